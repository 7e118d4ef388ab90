// Stand-in for the Google Maps SDK's marker on a map (see maps/SupportMapFragment).
package com.google.android.gms.maps.model;

/**
 * Its position stays fixed, while the Maps SDK's marker can be moved.
 */
public final class Marker {
    private final LatLng position;
    private BitmapDescriptor icon;
    private Object tag;
    private float zIndex;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor descriptor) {
        icon = descriptor;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
