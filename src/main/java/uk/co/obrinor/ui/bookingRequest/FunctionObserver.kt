package uk.co.obrinor.ui.bookingRequest

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] that passes every value it receives to [function]. It is equal to any other
 * function-adapting observer that wraps the same function.
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit
): Observer<T>, FunctionAdapter {

    /**
     * Called when a new event has been sent to the observer.
     * @param t the value passed to the function
     */
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * @param other the object that needs an equality assessment.
     * @return `Boolean` whether both observers wrap the same function.
     */
    override fun equals(other: Any?): Boolean {
        // The handler classes here keep default equality, so two wrappers match only when they
        // wrap the very same handler instance.
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * @return `Int` hashcode of the wrapped function
     */
    override fun hashCode(): Int {
        // Hashes the wrapped function so observers that compare equal also hash alike.
        return getFunctionDelegate().hashCode()
    }

}
