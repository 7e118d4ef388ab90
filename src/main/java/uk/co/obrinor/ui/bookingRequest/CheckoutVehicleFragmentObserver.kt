/*
 * Wraps a one-argument function as a LiveData Observer whose identity is that function. onChanged
 * forwards each value, and equals and hashCode both come from the wrapped delegate.
 */
package uk.co.obrinor.ui.bookingRequest

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CheckoutVehicleFragmentObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        val thisFunction = getFunctionDelegate()
        // Equality crosses wrapper classes: any Observer that also exposes an equal delegate
        // matches, so two wrappers around one function count as one observer.
        return if (other is Observer<*> && other is FunctionAdapter) {
            return thisFunction == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
