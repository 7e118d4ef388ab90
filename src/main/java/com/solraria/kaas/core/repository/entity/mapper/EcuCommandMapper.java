/*
 * Converts EcuCommandSummary records into EcuMessagePrivate objects by copying the id, shared
 * device id, serial number and encoded message. The list method passes each element through the
 * single-item method and keeps only non-null results, so the output can be shorter than the input.
 * The Parcelable support carries no data and rebuilds an empty mapper.
 */
package com.solraria.kaas.core.repository.entity.mapper;

import javax.inject.Inject;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.EcuMessagePrivate;
import com.solraria.kaas.core.repository.entity.EcuCommandSummary;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class EcuCommandMapper implements Parcelable {

    @Inject
    public EcuCommandMapper() {

    }

    public static EcuMessagePrivate toEcuMessage(EcuCommandSummary ecuCommand) {

        // Stays null for a null input, which toEcuMessages relies on to skip that element.
        EcuMessagePrivate ecuMessage = null;

        if (ecuCommand != null) {

            ecuMessage = new EcuMessagePrivate();
            ecuMessage.setId(ecuCommand.getId());
            ecuMessage.setSharedDeviceId(ecuCommand.getSharedDeviceId());
            ecuMessage.setSerialNumber(ecuCommand.getSerialNumber());
            ecuMessage.setEncodedMessage(ecuCommand.getEncodedMessage());

        }

        return ecuMessage;
    }

    public List<EcuMessagePrivate> toEcuMessages(Collection<EcuCommandSummary> ecuCommands) {

        // Empty input gives an empty list; for example, three summaries of which one is null give
        // two messages, in input order.
        List<EcuMessagePrivate> ecuMessages = new ArrayList<>();

        for (EcuCommandSummary ecuCommand : ecuCommands) {

            EcuMessagePrivate ecuMessage = toEcuMessage(ecuCommand);
            if (ecuMessage != null) {
                ecuMessages.add(ecuMessage);
            }
        }

        return ecuMessages;
    }

    public static final Creator<EcuCommandMapper> CREATOR = new Creator() {
        public EcuCommandMapper createFromParcel(Parcel parcel) {
            return new EcuCommandMapper((byte) 0);
        }

        public EcuCommandMapper[] newArray(int i) {
            return new EcuCommandMapper[i];
        }
    };

    protected EcuCommandMapper(byte b) {

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}
