// Stand-in for the document recogniser's machine-readable-zone types (com.microblink, served by no
// registry): the zone's text read from a travel document, whether it parsed and its check digits
// held; and the kinds of document a zone names.
package com.microblink.entities.recognizers.blinkid.mrtd

class MrzResult(
    val mrzText: String,
    val isMrzParsed: Boolean,
    val isMrzVerified: Boolean
)

enum class MrtdDocumentType {
    MRTD_TYPE_UNKNOWN, MRTD_TYPE_IDENTITY_CARD, MRTD_TYPE_PASSPORT, MRTD_TYPE_DL
}
