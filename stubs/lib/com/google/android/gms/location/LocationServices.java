// Stand-in for Play services location's entry point (play-services-location reaches the device's
// location through Google Play services, which these machines lack). It hands out the fused
// location client and the settings client the app calls, which answer from the device's own
// LocationManager and Bluetooth adapter (Robolectric's shadows under tests). The library's other
// classes (LocationRequest, LocationResult, the settings request, response and states) are the
// served ones.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
