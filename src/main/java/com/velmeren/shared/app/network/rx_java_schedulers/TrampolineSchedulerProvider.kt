/*
 * Returns the trampoline scheduler for every kind, so work runs on the subscribing thread in queue
 * order and chains behave synchronously.
 */
package com.velmeren.shared.app.network.rx_java_schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class TrampolineSchedulerProvider: BaseSchedulerProvider {
    override fun computation(): Scheduler = Schedulers.trampoline()

    override fun ui(): Scheduler = Schedulers.trampoline()

    override fun io(): Scheduler = Schedulers.trampoline()
}
