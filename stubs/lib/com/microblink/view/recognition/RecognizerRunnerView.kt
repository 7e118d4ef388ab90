// Stand-in for the document recogniser's camera view (com.microblink, served by no registry): it
// runs its recognizers over the camera only once a licence key was accepted (MicroblinkSDK), and
// no key ever is here, so creating it fails as an unlicensed recogniser's view does.
package com.microblink.view.recognition

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.microblink.InvalidLicenceKeyException
import com.microblink.MicroblinkSDK
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle

class RecognizerRunnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Called with the results of the recognizers once a document was recognised. */
    fun interface ScanResultListener {
        fun onScanningDone(results: List<Recognizer.Result>)
    }

    var recognizerBundle: RecognizerBundle? = null
    var scanResultListener: ScanResultListener? = null

    /** Opens the camera for the bundle's recognizers; refused without an accepted licence key. */
    fun create() {
        checkNotNull(recognizerBundle) { "No recognizers to run" }
        if (!MicroblinkSDK.isLicensed) throw InvalidLicenceKeyException("The recogniser is not licensed")
    }

    fun destroy() {
        recognizerBundle = null
        scanResultListener = null
    }
}
