/*
 * Serialises the files read from an e-passport chip into protobuf bytes through ProtoWriter.
 * FileEntry.encode writes one entry's fields, and the outer encode wraps each encoded entry as a
 * length-delimited field 1, in list order. Builders expose mutable public fields, and build()
 * moves them into final fields.
 */
package com.renbelia.mobile.android.documentcapture.id.data.remote.proto;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/**
 * Protocol buffer message of the files read from an e-passport chip:
 * {@code message MrtdLogicalDataStructure { repeated FileEntry file_entries = 1; }} with
 * {@code message FileEntry { int32 file_id = 1; bytes data = 2; }}.
 */
public final class MrtdLogicalDataStructure {

    public final List<FileEntry> fileEntries;

    private MrtdLogicalDataStructure(Builder builder) {
        // A null list becomes empty, so encode returns zero bytes. A non-null list is kept by
        // reference, so later changes to it also change what encode writes.
        this.fileEntries = builder.fileEntries == null ? Collections.emptyList() : builder.fileEntries;
    }

    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (FileEntry entry : fileEntries) ProtoWriter.bytes(out, 1, entry.encode());
        return out.toByteArray();
    }

    public static final class Builder {
        public List<FileEntry> fileEntries;

        public MrtdLogicalDataStructure build() {
            return new MrtdLogicalDataStructure(this);
        }
    }

    public static final class FileEntry {
        public final Integer fileId;
        public final ByteString data;

        private FileEntry(Builder builder) {
            this.fileId = builder.fileId;
            this.data = builder.data;
        }

        byte[] encode() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Only null skips a field, so a fileId of 0 is still written. Example: fileId 1 with
            // two data bytes encodes as 08 01 12 02, followed by the two bytes.
            if (fileId != null) {
                ProtoWriter.tag(out, 1, 0);
                ProtoWriter.varint(out, fileId);
            }
            if (data != null) ProtoWriter.bytes(out, 2, data.toByteArray());
            return out.toByteArray();
        }

        public static final class Builder {
            public Integer fileId;
            public ByteString data;

            public FileEntry build() {
                return new FileEntry(this);
            }
        }
    }
}
