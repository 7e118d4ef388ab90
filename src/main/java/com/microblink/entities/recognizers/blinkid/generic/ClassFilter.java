/*
 * Parcelable predicate that returns a boolean for a given non-null ClassInfo.
 */
package com.microblink.entities.recognizers.blinkid.generic;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.microblink.entities.recognizers.blinkid.generic.classinfo.ClassInfo;

public interface ClassFilter extends Parcelable {
    boolean classFilter(@NonNull ClassInfo info);
}
