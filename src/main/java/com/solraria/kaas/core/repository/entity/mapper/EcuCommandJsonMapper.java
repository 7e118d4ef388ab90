/*
 * Turns SharedDeviceEcuCommand objects into EcuCommandJson objects by copying the device id and
 * encoded command, and drops null entries along the way. The class holds no state, so its
 * Parcelable support writes nothing and creates a new mapper when read back.
 */
package com.solraria.kaas.core.repository.entity.mapper;

import javax.inject.Inject;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.repository.entity.SharedDeviceEcuCommand;
import com.solraria.kaas.core.repository.net.pojo.EcuCommandJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class EcuCommandJsonMapper implements Parcelable {

    @Inject
    public EcuCommandJsonMapper() {

    }

    public static List<EcuCommandJson> toJsons(Collection<SharedDeviceEcuCommand> ecuCommand) {

        // An empty collection gives an empty list, and output order follows input order; a null
        // collection fails in the for-each loop.
        List<EcuCommandJson> jsons = new ArrayList<>();
        // Declared outside the loop, so the else branch must reset it to null; otherwise a null
        // element would add the previous element's object a second time.
        EcuCommandJson json = null;
        for (SharedDeviceEcuCommand cDevice : ecuCommand) {
            if (cDevice != null) {
                json = new EcuCommandJson();
                json.setSharedDeviceId(cDevice.getSharedDeviceId());
                json.setEncodedCommand(cDevice.getEncodedCommand());
            } else {
                json = null;
            }
            if (json != null) {
                jsons.add(json);
            }
        }
        return jsons;
    }

    public static final Creator<EcuCommandJsonMapper> CREATOR = new Creator() {
        public EcuCommandJsonMapper createFromParcel(Parcel parcel) {
            return new EcuCommandJsonMapper((byte) 0);
        }

        public EcuCommandJsonMapper[] newArray(int i) {
            return new EcuCommandJsonMapper[i];
        }
    };

    protected EcuCommandJsonMapper(byte b) {

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}
