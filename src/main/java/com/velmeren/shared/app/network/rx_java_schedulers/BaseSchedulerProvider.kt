/*
 * Names the three RxJava schedulers that code runs on, so providers can be swapped.
 */
package com.velmeren.shared.app.network.rx_java_schedulers

import io.reactivex.Scheduler

interface BaseSchedulerProvider {

    fun computation(): Scheduler

    fun io(): Scheduler

    fun ui(): Scheduler
    
}
