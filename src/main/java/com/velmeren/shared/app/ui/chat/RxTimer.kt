/*
 * Builds RxJava timer streams on the computation scheduler: a one-shot delay, an endless interval,
 * and an interval capped at a number of ticks.
 */
package com.velmeren.shared.app.ui.chat

import com.common.android.utils.logging.Logger

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class RxTimer {

    /**
     * Emits a single 0 after the delay and then completes. Errors are logged and still passed
     * downstream.
     */
    fun getTimerObservable(millisecondsToEnd: Long): Observable<Long> {
        return Observable.timer(millisecondsToEnd, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation()).doOnError {
                    Logger.e("RxTimer", "ERROR in getTimerObservable: ${it.message}")
                }
    }

    /**
     * Emits 0, 1, 2 and onward, once per period starting after the first period, and never
     * completes, so the subscriber must dispose it.
     */
    fun getInfinitRepeatingTimerObservable(repeatEveryXSeconds: Long): Observable<Long> {
        return Observable.interval(repeatEveryXSeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation()).doOnError {
                    Logger.e("RxTimer", "ERROR in getInfinitRepeatingTimerObservable: ${it.message}")
    }
    }

    /**
     * take counts emissions, not seconds. For example, a period of 2 with secondsToEnd 10 emits 0
     * through 9 over about 20 seconds and then completes.
     */
    fun getRepeatingTimerObservable(secondsToEnd: Long, periodOfRepeating: Long): Observable<Long> {
        return Observable.interval(periodOfRepeating, TimeUnit.SECONDS)
                .take(secondsToEnd)
                .subscribeOn(Schedulers.computation())
    }
}
