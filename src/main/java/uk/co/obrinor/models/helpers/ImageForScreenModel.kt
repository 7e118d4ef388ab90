/*
 * Turns a list of HiyaImagesModel into screen slots and pads with empty placeholders so that at
 * least minCount slots exist.
 */
package uk.co.obrinor.models.helpers

data class ImageForScreenModel(
    val id: Long? = null,
    val url: String? = null,
    val currentPosition: Int,
    val isEmpty: Boolean = true
) {
    companion object {
        fun getImagesForScreenList(
            hiyaImagesList: List<HiyaImagesModel>,
            minCount: Int
        ): List<ImageForScreenModel> {
            // Each real image keeps its list index as currentPosition and shows its mediumCropped
            // URL.
            val returnList = hiyaImagesList.mapIndexed { index, hiyaImageModel ->
                ImageForScreenModel(
                    id = hiyaImageModel.id,
                    url = hiyaImageModel.mediumCropped,
                    currentPosition = index,
                    isEmpty = false
                )
            }
            // With minCount or more images the list comes back whole and untrimmed, so 5 images
            // with minCount 3 give 5 slots.
            if (returnList.size >= minCount) return returnList
            // Pad with empty placeholders up to minCount
            val fullList = mutableListOf<ImageForScreenModel>()
            fullList.addAll(returnList)
            // Placeholders carry on the numbering, so 2 images with minCount 4 add empty slots at
            // positions 2 and 3.
            for (i in returnList.size until minCount) {
                fullList.add(
                    ImageForScreenModel(
                        id = null,
                        url = null,
                        currentPosition = i,
                        isEmpty = true
                    )
                )
            }
            return fullList
        }
    }
}
