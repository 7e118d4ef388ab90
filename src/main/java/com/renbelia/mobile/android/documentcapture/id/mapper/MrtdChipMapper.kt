/*
 * Packs a map of file id to raw bytes into a Chip message of type MRTD_LDS. The map first becomes
 * an MrtdLogicalDataStructure with one FileEntry for each map entry. That structure is encoded to
 * bytes and stored as the chip's data.
 */
package com.renbelia.mobile.android.documentcapture.id.mapper

import com.renbelia.mobile.android.documentcapture.id.data.remote.proto.Chip
import com.renbelia.mobile.android.documentcapture.id.data.remote.proto.MrtdLogicalDataStructure
import com.renbelia.mobile.android.yotidocs.common.Mapper
import javax.inject.Inject
import okio.ByteString

class MrtdChipMapper @Inject constructor() : Mapper<Map<Int, ByteArray>, Chip> {

    override fun map(from: Map<Int, ByteArray>): Chip {
        return Chip.Builder().apply {
            type = Chip.ChipType.MRTD_LDS
            // The spread operator passes the encoded byte array as the vararg of ByteString.of,
            // because the builder field takes a ByteString.
            data = ByteString.of(*toLogicalDataStructure(from).encode())
        }.build()
    }

    private fun toLogicalDataStructure(
        map: Map<Int, ByteArray>
    ) = MrtdLogicalDataStructure.Builder().apply {
        // Entries follow the map's iteration order; an empty map gives a structure with no file
        // entries, which still encodes and becomes the chip data.
        fileEntries = map.map { entry ->
            MrtdLogicalDataStructure.FileEntry.Builder().apply {
                fileId = entry.key
                data = ByteString.of(*entry.value)
            }.build()
        }
    }.build()
}
