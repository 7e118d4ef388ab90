/*
 * Builds an Intent for the activity class named by the launch input, then maps that activity's
 * result code and extras back into a sealed result: success with chip data, aborted, or unknown.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.nfc

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureLauncherInput
import androidx.activity.result.contract.ActivityResultContract

internal class NfcCaptureContract : ActivityResultContract<FeatureLauncherInput, NfcCaptureContract.CaptureResult>() {

    override fun createIntent(context: Context, input: FeatureLauncherInput): Intent {
        return Intent(context, input.activityClass.java)
    }

    // A result code of 1 marks a capture aborted by the NFC screen
    override fun parseResult(resultCode: Int, intent: Intent?): CaptureResult {
        // Any code other than RESULT_OK or RESULT_FIRST_USER, RESULT_CANCELED included, gives
        // Unknown.
        return when (resultCode) {
            // A successful result without a matching map extra throws instead of returning an
            // empty success. The safe cast can check only the outer Map type, so the Int and
            // ByteArray element types are not verified.
            Activity.RESULT_OK -> CaptureResult.Success(
                chipData = intent?.getSerializableExtra("com.renbelia.mobile.android.yotisdkcore.feature.nfc.CHIP_DATA") as? Map<Int, ByteArray>
                    ?: throw IllegalArgumentException(
                        "ChipData extra must be provided as a result for successful NFC capture"
                    )
            )
            Activity.RESULT_FIRST_USER -> CaptureResult.Aborted
            else -> CaptureResult.Unknown
        }
    }

    sealed class CaptureResult {
        data class Success(val chipData: Map<Int, ByteArray>) : CaptureResult()
        object Unknown : CaptureResult()
        object Aborted : CaptureResult()
    }
}
