/*
 * Turns a GetRtcSyncJsonResponse into an RtcSyncPrivate. It passes the response's ECU message JSON
 * through EncodedCommandMapper to get an entity, then through EcuMessageEntityMapper to get a
 * domain message. Both mapper calls are static, so the injected mappers act only as Parcelable
 * state, written and read in the same order.
 */
package com.solraria.kaas.core.repository.net.mapper;

import javax.inject.Inject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solraria.kaas.core.EcuMessagePrivate;
import com.solraria.kaas.core.repository.RtcSyncPrivate;
import com.solraria.kaas.core.repository.entity.mapper.EcuMessageEntityMapper;
import com.solraria.kaas.core.repository.net.response.GetRtcSyncJsonResponse;

import javax.inject.Singleton;

@Singleton
public class RtcSyncData implements Parcelable {
    @NonNull
    private final EncodedCommandMapper command;
    @NonNull
    private final EcuMessageEntityMapper entity;

    @Inject
    public RtcSyncData(@NonNull EncodedCommandMapper command, @NonNull EcuMessageEntityMapper entity) {
        this.command = command;
        this.entity = entity;
    }

    @Nullable
    public RtcSyncPrivate toRtcSync(@Nullable GetRtcSyncJsonResponse dto) {
        RtcSyncPrivate entity = null;

        // A null response gives null; any other response yields an RtcSyncPrivate wrapping
        // whatever the two mappers return.
        if (dto != null) {
            EcuMessagePrivate message = EcuMessageEntityMapper.toEcuMessage(
                    EncodedCommandMapper.toEntity(dto.getEcuMessageJson()));

            entity = new RtcSyncPrivate(message);
        }

        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the reading constructor: command first, then entity.
        dest.writeParcelable(this.command, flags);
        dest.writeParcelable(this.entity, flags);
    }

    protected RtcSyncData(Parcel in) {
        // Reads back in writing order, and each class loader lets the Parcel find that mapper's
        // CREATOR.
        this.command = in.readParcelable(EncodedCommandMapper.class.getClassLoader());
        this.entity = in.readParcelable(EcuMessageEntityMapper.class.getClassLoader());
    }

    public static final Creator<RtcSyncData> CREATOR = new Creator<RtcSyncData>() {
        @Override
        public RtcSyncData createFromParcel(Parcel source) {
            return new RtcSyncData(source);
        }

        @Override
        public RtcSyncData[] newArray(int size) {
            return new RtcSyncData[size];
        }
    };
}
