/*
 * Loading indicator state with an optional message, hidden by default.
 */
package uk.co.obrinor.models.helpers.base

data class Loading(
    val loadingMessage: TextToDisplay? = null,
    val status: LoadingStatus = LoadingStatus.HIDE
) {
    enum class LoadingStatus {
        HIDE,
        SHOW
    }
}
