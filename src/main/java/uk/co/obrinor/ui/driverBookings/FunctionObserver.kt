package uk.co.obrinor.ui.driverBookings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.Function

// Wraps a function as a LiveData observer; two observers are equal when they wrap the same function
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?) =
        other is Observer<*> && (other as? FunctionAdapter)?.functionDelegate == functionDelegate

    /**
     * Must hash the same value equals compares, or equal observers would land in different hash
     * buckets.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
