/*
 * Gives subclasses a CompositeDisposable tied to the view lifecycle. Disposables added through
 * addDisposable are all disposed in onDestroyView, and onCreateView swaps in a new container when
 * the view is created again, for example after coming back from the back stack.
 */
package uk.co.obrinor.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
abstract class GeneralBaseFragment : Hilt_GeneralBaseFragment() {

    private var compositeDisposable = CompositeDisposable()

    /**
     * Adding between onDestroyView and the next onCreateView disposes the new item at once,
     * because the container is already disposed then.
     */
    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A disposed container cannot take new disposables, so start a fresh one
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        compositeDisposable.dispose()
        super.onDestroyView()
    }
}
