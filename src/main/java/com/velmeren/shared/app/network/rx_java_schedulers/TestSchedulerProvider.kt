/*
 * Routes all three kinds to one TestScheduler, so queued work runs only when the test advances its
 * virtual time.
 */
package com.velmeren.shared.app.network.rx_java_schedulers

import io.reactivex.schedulers.TestScheduler

class TestSchedulerProvider(private val scheduler: TestScheduler): BaseSchedulerProvider {
    override fun computation() = scheduler

    override fun ui() = scheduler

    override fun io() = scheduler
}
