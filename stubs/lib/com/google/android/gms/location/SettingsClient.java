// Stand-in for Play services' location settings client (see LocationServices): it reads the
// device's location providers and Bluetooth adapter. Settings that meet the request (a usable
// location, and Bluetooth on when the request needs it) answer with their states; otherwise the
// check fails as Play services' does when the user can change them: RESOLUTION_REQUIRED, whose
// resolution opens the system's location settings.
package com.google.android.gms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Parcel;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    /** The request's "needs Bluetooth" field, as the request writes itself to a parcel. */
    private static final int NEED_BLE_FIELD = 3;

    private final Context context;

    public SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public SettingsClient(Activity activity) {
        this((Context) activity);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        BluetoothManager bluetooth = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetooth == null ? null : bluetooth.getAdapter();
        boolean gpsPresent = locations.getAllProviders().contains(LocationManager.GPS_PROVIDER);
        boolean networkPresent = locations.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
        LocationSettingsStates states = new LocationSettingsStates(
                gpsPresent && locations.isProviderEnabled(LocationManager.GPS_PROVIDER),
                networkPresent && locations.isProviderEnabled(LocationManager.NETWORK_PROVIDER),
                adapter != null && adapter.isEnabled(),
                gpsPresent, networkPresent, adapter != null);
        if (!states.isLocationUsable() || (needsBle(request) && !states.isBleUsable())) {
            PendingIntent settings = PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(
                    new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied", settings)));
        }
        LocationSettingsResponse response = new LocationSettingsResponse();
        response.setResult(new LocationSettingsResult(Status.RESULT_SUCCESS, states));
        return Tasks.forResult(response);
    }

    private static boolean needsBle(LocationSettingsRequest request) {
        Parcel parcel = Parcel.obtain();
        try {
            request.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == NEED_BLE_FIELD) {
                    return SafeParcelReader.readBoolean(parcel, header);
                }
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            return false;
        } finally {
            parcel.recycle();
        }
    }
}
