// Stand-in for the Google Maps SDK's map controls settings (see SupportMapFragment).
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * Starts true here, but the SDK's zoom controls start disabled.
     */
    private boolean zoomControlsEnabled = true;
    private boolean mapToolbarEnabled = true;

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
