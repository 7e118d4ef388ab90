package uk.co.obrinor.ui.driverBookings

import androidx.lifecycle.m0_2
import kotlin.jvm.internal.n_2
import ps.g_2

// Wraps a function as a LiveData observer; two observers are equal when they wrap the same function
internal class FunctionObserver<T>(private val function: (T) -> Unit) : m0_2<T>, n_2 {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override val functionDelegate: g_2<*>
        get() = function

    override fun equals(other: Any?) =
        other is m0_2<*> && (other as? n_2)?.functionDelegate == functionDelegate

    /**
     * Must hash the same value equals compares, or equal observers would land in different hash
     * buckets.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
