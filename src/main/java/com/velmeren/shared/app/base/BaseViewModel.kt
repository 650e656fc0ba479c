/*
 * Base ViewModel that holds injected collaborators and the subscription containers, and offers
 * thread-switching helpers. Its collaborators are lateinit, so they must be assigned before first
 * use, or access throws UninitializedPropertyAccessException. RxJava 2 disposables and RxJava 1
 * subscriptions are kept in separate containers, and both are cleared together in onCleared. The
 * helpers wrap a lambda so that work is subscribed on a background scheduler and delivered on the
 * main thread.
 */
package com.velmeren.shared.app.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

import com.velmeren.shared.app.domain.ExpertDetailsUseCase
import com.velmeren.shared.app.domain.ExpertListingsUseCase
import com.velmeren.shared.app.logger.ILoggerx
import com.velmeren.shared.app.logger.Loggerx
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails

import common.android.utils.analytics.IAdjustHelper
import common.android.utils.analytics.IEventTracker

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import rx.subscriptions.CompositeSubscription

open class BaseViewModel : ViewModel(), LifecycleObserver {
    @JvmField
    protected val mTAG = javaClass.simpleName
    protected var logger : ILoggerx? =
        Loggerx()

    internal open lateinit var localUser: ILocalUser


    internal lateinit var adjustHelper: IAdjustHelper

    internal lateinit var eventTracker: IEventTracker

    internal open lateinit var contextProvider: IContextProvider
    fun tag(): String {
        return javaClass.simpleName
    }

    protected open lateinit var expertListingsUseCase: ExpertListingsUseCase

    protected open lateinit var expertDetailsUseCase: ExpertDetailsUseCase

    @JvmField
    protected val compositeDisposable = CompositeDisposable()
    protected val subscriptions = CompositeSubscription()

    /**
     * The Int listing number is turned into a String for the use case. Subscribers receive the
     * details on the Android main thread.
     */
    protected fun fetchExpertDetailsObservable(listingNo: Int, productTypeParentGroup: Int): Observable<ContentItemForDetails> {
        return expertDetailsUseCase.get(listingNo.toString(), productTypeParentGroup)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun onCleared() {
        super.onCleared()

        // Clearing instead of disposing leaves both containers reusable, so subscriptions can
        // still be added after forceOnCleared.
        compositeDisposable.clear()
        subscriptions.clear()
    }

    /**
     * This runs the same cleanup on demand, outside the ViewModel lifecycle.
     */
    fun forceOnCleared() {
        onCleared()
    }

    /**
     * Single.just emits the lambda without calling it, so io only covers the emission. If the
     * subscriber invokes the lambda in onSuccess, the work runs on the main thread.
     */
    protected fun getSingleIoMain(action: () -> Unit): Single<() -> Unit> {
        return Single.just(action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    protected fun getSingleComputationMain(action: () -> Unit): Single<() -> Unit> {
        return Single.just(action)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    protected fun getObservableIoMain(action: () -> Unit): Observable<() -> Unit> {
        return Observable.just(action)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    protected fun getObservableComputationMain(action: () -> Unit): Observable<() -> Unit> {
        return Observable.just(action)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
