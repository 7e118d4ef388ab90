// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, served only by JitPack): asks
// for runtime permissions and emits whether all were granted. Permissions already held are
// granted at once; others are requested through the fragment's activity and the answer is read
// back when the activity returns to the front.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

public class RxPermissions {
    static final int REQUEST_CODE = 42;

    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            boolean all = true;
            for (String permission : permissions) all &= isGranted(permission);
            if (!all) {
                Activity activity = fragment.requireActivity();
                activity.requestPermissions(permissions, REQUEST_CODE);
                all = true;
                for (String permission : permissions) all &= isGranted(permission);
            }
            return all;
        });
    }
}
