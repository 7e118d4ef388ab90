package com.renbelia.mobile.android.documentcapture.id.data.remote.proto;

import java.io.ByteArrayOutputStream;
import okio.ByteString;

/**
 * Protocol buffer message of a document's chip, as it goes up with the upload:
 * {@code message Chip { ChipType type = 1; bytes data = 2; }}, data being the encoded
 * {@link MrtdLogicalDataStructure} for an e-passport.
 */
public final class Chip {

    public enum ChipType {
        UNKNOWN(0), MRTD_LDS(1);

        public final int value;

        ChipType(int value) {
            this.value = value;
        }
    }

    public final ChipType type;
    public final ByteString data;

    private Chip(Builder builder) {
        this.type = builder.type;
        this.data = builder.data;
    }

    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (type != null && type != ChipType.UNKNOWN) {
            ProtoWriter.tag(out, 1, 0);
            ProtoWriter.varint(out, type.value);
        }
        if (data != null) ProtoWriter.bytes(out, 2, data.toByteArray());
        return out.toByteArray();
    }

    public static final class Builder {
        public ChipType type;
        public ByteString data;

        public Chip build() {
            return new Chip(this);
        }
    }
}
