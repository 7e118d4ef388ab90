/*
 * Checks and requests two runtime permissions, external-storage write and camera, and turns the
 * system's answer into a granted, denied or never-ask callback. The request code passed to the
 * system is the same int as the permission id. That lets onRequestPermissionsResult map a result
 * back to the permission it asked for without any stored state. The host must forward its own
 * permission result into onRequestPermissionsResult for the listener to hear anything. An instance
 * built without a listener can still check and request, but reports no results.
 */
package uk.co.obrinor.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class MyPermissionsUtil {

    /**
     * Used for self-permission checks and, when results arrive, as the start of the search for an
     * Activity that can answer the rationale question.
     */
    private Context mContext;
    /**
     * Optional; every callback is skipped when it is null.
     */
    private MyPermissionsListener mPermissionListener;

    public MyPermissionsUtil(Context context) {
        mContext = context;
    }

    public MyPermissionsUtil(Context context, MyPermissionsListener permissionListener) {
        mContext = context;
        mPermissionListener = permissionListener;
    }

    // Permission ids: 200 = external storage, 201 = camera
    boolean isPermissionGranted(int permissionId) {

        // Any id other than the two handled ones returns false rather than throwing, so callers
        // treat an unknown id as not granted.
        switch (permissionId) {
            case MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE:
                return ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            case MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA:
                return ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

            default:
                return false;
        }
    }


    /**
     * Requests a single permission from an Activity, passing the permission id as the request
     * code; an unknown id sends no request, so no result will ever arrive for it.
     */
    void askForPermission(int permissionId, Activity activity) {
        switch (permissionId) {
            case MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE:
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
                break;

            case MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA:
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                        MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA);
                break;
            default:
                break;
        }
    }

    /**
     * Same mapping as the Activity overload, but the request goes through the Fragment, so the
     * result is delivered to that Fragment's onRequestPermissionsResult.
     */
    void askForPermission(int permissionId, Fragment fragment) {
        switch (permissionId) {
            case MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE:
                fragment.requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
                break;

            case MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA:
                fragment.requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA);
                break;
            default:
                break;
        }
    }

    /**
     * Results for request codes other than the two permission ids are ignored. Only
     * grantResults[0] is read, because each request above asks for exactly one permission.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull int[] grantResults) {
        if (requestCode == MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE ||
                requestCode == MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA) {

            // An empty array, as delivered when the request is interrupted or cancelled, counts as
            // a plain denial, not never-ask.
            if (grantResults.length <= 0) {

                if (mPermissionListener != null) {
                    mPermissionListener.permissionDenied(requestCode);
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (mPermissionListener != null) {
                    mPermissionListener.permissionGranted(requestCode);
                }
            } else {
                // A denial for which the rationale may still be shown is a plain denial; any other
                // result that is neither empty nor granted is reported as never-ask.
                String permission = requestCode == MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE
                        ? Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.CAMERA;
                // A fragment's context is a wrapper round its activity.
                Context context = mContext;
                // Unwraps until an Activity or a context that is not a wrapper is reached. If no
                // Activity is found, for example with an application context, every non-empty
                // denial falls through to permissionNeverAsk.
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (mPermissionListener != null) {
                    if (context instanceof Activity && ActivityCompat.shouldShowRequestPermissionRationale(
                            (Activity) context, permission)) {
                        mPermissionListener.permissionDenied(requestCode);
                    } else {
                        mPermissionListener.permissionNeverAsk(requestCode);
                    }
                }
            }
        }
    }
}
