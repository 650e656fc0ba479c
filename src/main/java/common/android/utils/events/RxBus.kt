/*
 * Event bus built on a single PublishSubject. send pushes any object to the current subscribers,
 * and subscribeBus delivers only BusEvents instances, on the Android main thread. Events sent
 * before a subscription starts are not replayed.
 */
package common.android.utils.events

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class RxBus {

    private val bus = PublishSubject.create<Any>()

    fun send(o: Any) {
        bus.onNext(o)
    }

    fun toObserverable(): Observable<Any> = bus

    fun subscribeBus(
            function: ((ex: Throwable) -> Unit)? = null,
            successCallback: (event: BusEvents) -> Unit
    ): Disposable {
        // The caller must keep the returned Disposable and dispose it to stop delivery.
        return toObserverable().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    if (event is BusEvents){
                        // Objects of other types reach the subscription but are dropped silently.
                        successCallback.invoke(event)
                    }
                }, { ex ->
                    function?.invoke(ex)
                })
    }

}
