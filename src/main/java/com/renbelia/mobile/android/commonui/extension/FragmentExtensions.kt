package com.renbelia.mobile.android.commonui.extension

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.renbelia.mobile.android.common.ui.widgets.YotiButton
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made on first use after the view exists and dropped when the view
 * is destroyed.
 */
fun <T : ViewBinding> Fragment.viewBindingLazy(bind: () -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            binding ?: bind().also {
                binding = it
                thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
            }

        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }
    }

fun Fragment.isCameraPermissionGranted(): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

/** Hides the button's progress after a short delay, so a quick load does not flicker. */
fun YotiButton.hideProgressWithDelay(delayMillis: Long = 300L) {
    Handler(Looper.getMainLooper()).postDelayed({ hideProgress() }, delayMillis)
}
