/*
 * Base activity that logs each lifecycle callback and owns a CompositeDisposable for subscriptions
 * added by subclasses, disposing all of them when the activity is destroyed.
 */
package uk.co.obrinor.ui

import android.os.Bundle

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import uk.co.obrinor.utilities.MyFunctions

abstract class GeneralBaseActivity : Hilt_GeneralBaseActivity() {

    private var compositeDisposable = CompositeDisposable()

    open fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MyFunctions.printLog(localClassName, "onCreate", false)
        // A disposed CompositeDisposable disposes anything added to it at once, so a new one is
        // made before subclass code in onCreate can add subscriptions.
        if(compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        MyFunctions.printLog(localClassName, "onDestroy", false)
        // Disposed before super.onDestroy so subscriptions stop before the rest of teardown runs.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onStop() {
        MyFunctions.printLog(localClassName, "onStop", false)
        super.onStop()
    }

    override fun onPause() {
        MyFunctions.printLog(localClassName, "onPause", false)
        super.onPause()
    }

    override fun onStart() {
        MyFunctions.printLog(localClassName, "onStart", false)
        super.onStart()
    }

    override fun onResume() {
        MyFunctions.printLog(localClassName, "onResume", false)
        super.onResume()
    }
}
