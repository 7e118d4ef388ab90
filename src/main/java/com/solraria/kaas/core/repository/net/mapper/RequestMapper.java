/*
 * Turns the middleware's RTC sync answer into an RtcSyncPrivate holding the shared device id and
 * the encoded clock message. Only those two fields are copied; the code and message inherited from
 * BaseResponse are dropped. The mapper carries no state, so parcelling it writes nothing.
 */
package com.solraria.kaas.core.repository.net.mapper;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.solraria.kaas.core.repository.RtcSyncPrivate;
import com.solraria.kaas.core.repository.net.response.GetRtcSyncJsonResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps the middleware's RTC sync answer to {@link RtcSyncPrivate}.
 */
@Singleton
public class RequestMapper implements Parcelable {

    @Inject
    public RequestMapper() {
    }

    /**
     * A null answer maps to null rather than to an empty object, so callers must check the result.
     */
    @Nullable
    public RtcSyncPrivate toRtcSync(@Nullable GetRtcSyncJsonResponse dto) {
        if (dto == null) {
            return null;
        }
        RtcSyncPrivate rtcSync = new RtcSyncPrivate();
        rtcSync.setSharedDeviceId(dto.getSharedDeviceId());
        rtcSync.setEncodedMessage(dto.getEncodedMessage());
        return rtcSync;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<RequestMapper> CREATOR = new Creator<RequestMapper>() {
        @Override
        public RequestMapper createFromParcel(Parcel in) {
            return new RequestMapper();
        }

        @Override
        public RequestMapper[] newArray(int size) {
            return new RequestMapper[size];
        }
    };
}
