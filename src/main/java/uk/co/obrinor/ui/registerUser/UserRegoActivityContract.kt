package uk.co.obrinor.ui.registerUser

interface UserRegoActivityContract {
    fun changePrimaryButtonText(text: String)
    fun changePrimaryButtonEnabledStatus(isEnabled: Boolean)
    /**
     * Implementations must accept a null position.
     */
    fun updateProgressBar(position: Float?)
    fun exitRegoProcess(exit: Boolean)
    fun chooseOwnerRego()
}
