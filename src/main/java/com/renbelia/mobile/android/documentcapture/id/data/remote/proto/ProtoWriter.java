/*
 * Static helpers that append tags, varints and length-prefixed byte fields to a
 * ByteArrayOutputStream, which callers compose field by field.
 */
package com.renbelia.mobile.android.documentcapture.id.data.remote.proto;

import java.io.ByteArrayOutputStream;

/** Protocol buffer wire encoding of the fields the chip messages use (varint and length-delimited). */
final class ProtoWriter {

    private ProtoWriter() {
    }

    static void tag(ByteArrayOutputStream out, int field, int wireType) {
        varint(out, (field << 3) | wireType);
    }

    static void varint(ByteArrayOutputStream out, long value) {
        // Emits seven bits per byte, low bits first, and sets the high bit while more remain: 300
        // becomes AC 02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    static void bytes(ByteArrayOutputStream out, int field, byte[] value) {
        tag(out, field, 2);
        varint(out, value.length);
        out.write(value, 0, value.length);
    }
}
