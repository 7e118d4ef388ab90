/*
 * Holds only a private log tag string and has no methods.
 */
package com.renbelia.mobile.android.remote.exception;

public final class RemoteExceptionToEntityMapperKt {

    private static final String TAG = "RemoteExceptionToEntityMapper";

}
