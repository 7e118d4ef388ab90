// Stand-in for the Google Maps SDK's marker images (see maps/SupportMapFragment).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Unlike the Maps SDK's factory, it needs no map initialization first.
 */
public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0f;
    public static final float HUE_BLUE = 240f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image, HUE_RED);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, hue);
    }
}
