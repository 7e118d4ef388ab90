// Stand-in for the Google Maps SDK (play-services-maps), whose map is drawn by Google Play services,
// which a device here lacks: the map keeps its markers, camera and padding in memory. See GoogleMap.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
