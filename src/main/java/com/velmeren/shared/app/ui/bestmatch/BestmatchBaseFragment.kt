/*
 * Keeps the toolbar hidden while a best-match fragment is visible. onResume hides it at once and
 * again 500 ms later through an Rx timer, onPause disposes that timer, and onDestroy shows the
 * toolbar again. The timer's Disposable is the only state these lifecycle methods share.
 */
package com.velmeren.shared.app.ui.bestmatch

import android.os.Bundle
import android.view.View
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

abstract class BestmatchBaseFragment : BaseFragment() {

    /**
     * lateinit, so onPause and onDestroy check isInitialized before disposing.
     */
    private lateinit var disp: Disposable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    abstract override fun localize()

    override fun onResume() {
        super.onResume()
        showToolbar(false)

        // Hide the toolbar again after a short delay
        disp = Single.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showToolbar(false)
                }, {
                    it.toCrashlyticsAndLogout()
                })
    }

    override fun onPause() {
        if (this::disp.isInitialized) {
            disp.dispose()
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the toolbar that onResume hid.
        showToolbar(true)
        if (this::disp.isInitialized) {
            disp.dispose()
        }
    }
}
