// Stand-in for the document recogniser's image results (com.microblink, served by no registry): the
// pictures a recognizer's result may carry, raw or JPEG-encoded.
package com.microblink.entities.recognizers.blinkid.imageresult

import com.microblink.image.Image

interface FullDocumentImageResult {
    val fullDocumentImage: Image?
}

interface CombinedFullDocumentImageResult {
    val fullDocumentFrontImage: Image?
    val fullDocumentBackImage: Image?
}

interface EncodedFullDocumentImageResult {
    val encodedFullDocumentImage: ByteArray?
}

interface FaceImageResult {
    val faceImage: Image?
}

interface EncodedFaceImageResult {
    val encodedFaceImage: ByteArray?
}
