/*
 * Runs an action on the Android main thread after a delay in seconds or milliseconds, using an
 * RxJava Completable timer on the computation scheduler. The receiver is never used, so any object
 * can call these functions. Errors are only logged, and disposing the returned Disposable before
 * the timer fires keeps the action from running.
 */
package com.velmeren.shared.app.base

import com.common.android.utils.logging.Logger
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

fun Any.doWithDelay(delayInSeconds: Long, action: () -> Unit): Disposable {
    return Completable.timer(delayInSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                action()
            }, {
                Logger.d("doWithDelay", "ERROR: ${it.message}")
            })
}

fun Any.doWithDelayMillisec(delayInMillseconds: Long, action: () -> Unit): Disposable {
    return Completable.timer(delayInMillseconds, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                action()
            }, {
                Logger.d("doWithDelay", "ERROR: ${it.message}")
            })
}

/**
 * doWithDelay and doWithDelayMillisec for callers that pass the receiver first: doWithDelay(this, 2) { ... }.
 */
@JvmName("doWithDelayOf")
fun doWithDelay(receiver: Any, delayInSeconds: Long, action: () -> Unit): Disposable = receiver.doWithDelay(delayInSeconds, action)

/**
 * Without JvmName these would compile to the same static signature as the extensions, which take
 * the receiver as their first parameter, and the JVM rejects duplicates.
 */
@JvmName("doWithDelayMillisecOf")
fun doWithDelayMillisec(receiver: Any, delayInMillseconds: Long, action: () -> Unit): Disposable =
    receiver.doWithDelayMillisec(delayInMillseconds, action)
