/*
 * Lets registration screens change the shared primary button, update progress, and exit or switch
 * the flow.
 */
package uk.co.obrinor.ui.registerUser

interface UserRegoActivityContract {
    fun changePrimaryButtonText(text: String)
    fun changePrimaryButtonEnabledStatus(isEnabled: Boolean)
    fun updateProgressBar(progress: Float?)
    fun exitRegoProcess(wasRegister: Boolean)
    fun chooseOwnerRego()
}
