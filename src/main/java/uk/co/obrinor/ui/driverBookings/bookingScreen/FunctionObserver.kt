/*
 * Forwards every value LiveData delivers, null included, straight into the wrapped function.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to a LiveData Observer; equality follows the wrapped function
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
   override fun getFunctionDelegate(): Function<*> {
      return this.function;
   }

   override fun equals(other: Any?): Boolean {
      // Equality only holds against observers that also expose a function delegate, and then
      // compares the delegates, so two wrappers around one bound reference count as the same
      // observer.
      if (other is Observer<*> && other is FunctionAdapter) {
         return this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate();
      } else {
         return false;
      }
   }

   override fun hashCode(): Int {
      return this.getFunctionDelegate().hashCode();
   }

   override fun onChanged(t: Any?) {
      this.function.invoke(t);
   }
}
