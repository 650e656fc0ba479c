/*
 * Receives md and paRes from page JavaScript through handleTokens and passes them to callback,
 * dropping repeat calls for a while after an accepted one.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.interception

import android.content.Context
import android.webkit.JavascriptInterface
import com.common.android.utils.logging.Logger
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WebAppInterface(private val context: Context,
                      val callback: (md: String?, paRes: String?) -> Unit
) {
    private var disp: Disposable = Disposables.disposed()
    /**
     * Written both by the JavaScript bridge thread calling handleTokens and by the main thread
     * when the timer resets it.
     */
    @Volatile
    private var triggered = false

    @JavascriptInterface
    fun handleTokens(md: String?, paRes: String?) {
            Logger.d(WebAppInterface::class.java.simpleName, "handleTokens received")
            // Check and set happen under the lock, so two concurrent calls cannot both run
            // callback; callback runs on the caller's thread while the lock is held.
            synchronized(this) {
                if (!triggered) {
                    triggered = true
                    callback.invoke(md, paRes)
                }
            }

            // Allow the callback to fire again after a short delay
            disp = Completable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Every call starts its own timer, so the flag clears 2000 ms after the
                    // accepted call, whatever later calls arrive.
                    triggered = false
                }) {
                    it.printStackTrace()
                }
    }
}
