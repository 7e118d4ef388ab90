/*
 * Converts the core EcuCommandPrivate into the repository's EcuCommandEntity by copying the shared
 * device id and the encoded message, either for one object or for a whole collection. The
 * collection overload calls the single-item transform on each element and drops any null results.
 * The class has no fields, so its Parcelable side reads and writes nothing, and a parceled copy
 * behaves the same as a new instance.
 */
package com.solraria.kaas.core.repository.mapper;

import javax.inject.Inject;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.EcuCommandPrivate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class EcuCommandPrivateDataMapper implements Parcelable {

    /**
     * Reads nothing from the parcel, which matches writeToParcel writing nothing, since the mapper
     * holds no state.
     */
    protected EcuCommandPrivateDataMapper(Parcel in) {
    }

    public static final Creator<EcuCommandPrivateDataMapper> CREATOR = new Creator<EcuCommandPrivateDataMapper>() {
        @Override
        public EcuCommandPrivateDataMapper createFromParcel(Parcel in) {
            return new EcuCommandPrivateDataMapper(in);
        }

        @Override
        public EcuCommandPrivateDataMapper[] newArray(int size) {
            return new EcuCommandPrivateDataMapper[size];
        }
    };

    /**
     * Constructor used by dependency injection; the scope annotation on the class lets the
     * injector reuse one instance.
     */
    @Inject
    public EcuCommandPrivateDataMapper() {
    }

    /**
     * Transform a {@link EcuCommandPrivate} into an {@link com.solraria.kaas.core.repository.entity.EcuCommandEntity}.
     *
     * @param byteCommand Object to be transformed.
     * @return {@link com.solraria.kaas.core.repository.entity.EcuCommandEntity} if valid {@link EcuCommandPrivate} otherwise null.
     */
    public com.solraria.kaas.core.repository.entity.EcuCommandEntity transform(EcuCommandPrivate byteCommand) {
        // Starts as null so that a null input falls straight through to the return and yields null
        // rather than an entity.
        com.solraria.kaas.core.repository.entity.EcuCommandEntity ecuCommandEncoded = null;
        if (byteCommand != null) {
            ecuCommandEncoded = new com.solraria.kaas.core.repository.entity.EcuCommandEntity();
            ecuCommandEncoded.setSharedDeviceId(byteCommand.getSharedDeviceId());
            ecuCommandEncoded.setEncodedCommand(byteCommand.getEncodedMessage());
        }
        return ecuCommandEncoded;
    }

    /**
     * Transform a Collection of {@link EcuCommandPrivate} into a List of {@link com.solraria.kaas.core.repository.entity.EcuCommandEntity}.
     *
     * @param byteCommandCollection Objects to be transformed.
     * @return The transformed objects, without null results
     */
    public List<com.solraria.kaas.core.repository.entity.EcuCommandEntity> transform(Collection<EcuCommandPrivate> byteCommandCollection) {
        List<com.solraria.kaas.core.repository.entity.EcuCommandEntity> list = new ArrayList<>();

        // A null collection throws NullPointerException here, and an empty one gives an empty
        // list.
        for (EcuCommandPrivate byteCommand : byteCommandCollection) {
            com.solraria.kaas.core.repository.entity.EcuCommandEntity ecuCommandEncoded = transform(byteCommand);
            // Only null input elements produce null here, so the result can be shorter than the
            // input but keeps the input's iteration order.
            if (ecuCommandEncoded != null) {
                list.add(ecuCommandEncoded);
            }
        }

        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
