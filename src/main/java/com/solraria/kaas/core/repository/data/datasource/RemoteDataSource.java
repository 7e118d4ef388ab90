/*
 * Singleton that keeps one RestApi and wraps it in a new RemoteDataStore on each
 * createRemoteDataStore call. Its Parcelable support writes and reads only that api.
 */
package com.solraria.kaas.core.repository.data.datasource;

import javax.inject.Inject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.repository.net.RestApi;

import javax.inject.Singleton;

@Singleton
public class RemoteDataSource implements Parcelable {

    private final RestApi api;

    @Inject
    public RemoteDataSource(@NonNull RestApi api) {
        this.api = api;
    }

    protected RemoteDataSource(Parcel in) {
        // Mirrors writeToParcel, and passing RestApi's class loader lets the parcel recreate the
        // api's concrete class.
        api = in.readParcelable(RestApi.class.getClassLoader());
    }

    public static final Creator<RemoteDataSource> CREATOR = new Creator<RemoteDataSource>() {
        @Override
        public RemoteDataSource createFromParcel(Parcel in) {
            return new RemoteDataSource(in);
        }

        @Override
        public RemoteDataSource[] newArray(int size) {
            return new RemoteDataSource[size];
        }
    };

    public final RemoteDataStore createRemoteDataStore() {
        return new RemoteDataStore(api);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(api, i);
    }
}
