package uk.co.obrinor.ui.vehicleHandover

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.navigation.findNavController
import uk.co.obrinor.R
import uk.co.obrinor.navigation.navigateSafe

/**
 * Registered by the handover activity while its key screens are open. Bluetooth switched off
 * brings up the Bluetooth-required screen; switched on again, that screen is taken away.
 */
class BluetoothListener(private val activity: Activity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        val actionId = when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_OFF -> R.id.bluetoothRequiredScreinFragment
            BluetoothAdapter.STATE_ON -> R.id.removeBluetoothRequiredScreenFragment
            else -> return
        }
        activity.findNavController(R.id.flyHandoverFacsNavHostFragment).navigateSafe(actionId)
    }
}
