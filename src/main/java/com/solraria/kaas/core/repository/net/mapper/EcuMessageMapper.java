/*
 * Maps ECU message JSON from the middleware into stored EcuMessage entities. toEntities walks a
 * collection through toEntity, which copies serial number, encoded message and shared device id
 * and turns the id into text. Both methods are static, so callers need no instance, though the
 * stateless class can still be injected and parcelled.
 */
package com.solraria.kaas.core.repository.net.mapper;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.solraria.kaas.core.repository.entity.EcuMessage;
import com.solraria.kaas.core.repository.net.pojo.EcuMessageJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps the middleware's ECU message JSON to {@link EcuMessage} entities.
 */
@Singleton
public class EcuMessageMapper implements Parcelable {

    @Inject
    public EcuMessageMapper() {
    }

    @Nullable
    public static EcuMessage toEntity(@Nullable EcuMessageJson dto) {
        if (dto == null) {
            return null;
        }
        EcuMessage entity = new EcuMessage();
        // String.valueOf stores the id as text whatever its type, so a numeric id of 42 becomes
        // "42".
        entity.setId(String.valueOf(dto.getId()));
        entity.setSerialNumber(dto.getSerialNumber());
        entity.setEncodedMessage(dto.getEncodedMessage());
        entity.setSharedDeviceId(dto.getSharedDeviceId());
        return entity;
    }

    /**
     * Tolerates missing input: a null collection gives an empty list, and null elements are
     * dropped because toEntity returns null for them, so [a, null, b] gives two entities.
     */
    public static List<EcuMessage> toEntities(@Nullable Collection<EcuMessageJson> dtos) {
        List<EcuMessage> entities = new ArrayList<>();
        if (dtos != null) {
            for (EcuMessageJson dto : dtos) {
                EcuMessage entity = toEntity(dto);
                if (entity != null) {
                    entities.add(entity);
                }
            }
        }
        return entities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<EcuMessageMapper> CREATOR = new Creator<EcuMessageMapper>() {
        @Override
        public EcuMessageMapper createFromParcel(Parcel in) {
            return new EcuMessageMapper();
        }

        @Override
        public EcuMessageMapper[] newArray(int size) {
            return new EcuMessageMapper[size];
        }
    };
}
