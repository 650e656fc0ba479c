/*
 * Supplies the production schedulers: RxJava's shared computation and IO pools, and the Android
 * main thread for ui(), where view updates must run.
 */
package com.velmeren.shared.app.network.rx_java_schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider: BaseSchedulerProvider {
    override fun computation(): Scheduler  = Schedulers.computation()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()

    override fun io(): Scheduler = Schedulers.io()
}
