/*
 * Forwards lifecycle callbacks into an RxJava stream: each annotated method logs its event and
 * pushes it into subscriber for observers to react to.
 */
package com.velmeren.shared.app.base

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.subjects.PublishSubject

class ForegroundLifecycleObserver : LifecycleObserver {
    /**
     * A PublishSubject delivers only events emitted after subscription, so late subscribers miss
     * earlier ones; ON_DESTROY is never forwarded.
     */
    val subscriber: PublishSubject<Lifecycle.Event> = PublishSubject.create()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppCreated() {
        Log.d(ForegroundLifecycleObserver::class.java.simpleName, "onAppCreated() called")
        subscriber.onNext(Lifecycle.Event.ON_CREATE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStarted() {
        Log.d(ForegroundLifecycleObserver::class.java.simpleName, "onAppStarted() called")
        subscriber.onNext(Lifecycle.Event.ON_START)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResumed() {
        Log.d(ForegroundLifecycleObserver::class.java.simpleName, "onAppResumed() called")
        subscriber.onNext(Lifecycle.Event.ON_RESUME)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppPaused() {
        Log.d(ForegroundLifecycleObserver::class.java.simpleName, "onAppPaused() called")
        subscriber.onNext(Lifecycle.Event.ON_PAUSE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStopped() {
        Log.d(ForegroundLifecycleObserver::class.java.simpleName, "onAppStopped() called")
        subscriber.onNext(Lifecycle.Event.ON_STOP)
    }
}
