/*
 * Loads expert details, the user profile and payment-method data on a background thread and hands
 * the results to the main thread. Details are published through a LiveData as Loading, Success or
 * ErrorState, while profile, payment and promotion results go to the attached view. setView must
 * run before any load call, since it creates the disposable container; without it the load methods
 * still subscribe but return null, and nothing can cancel the request. onDestroy drops the view
 * and disposes pending work, so late results reach no view.
 */
package com.velmeren.shared.app.presenters

import androidx.lifecycle.MutableLiveData
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.domain.ExpertDetailsUseCase
import com.velmeren.shared.app.domain.PaymentUseCase
import com.velmeren.shared.app.domain.UserUseCase
import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.model.promotion.Promotion
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.views.BaseExpertCallView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class BaseExpertCallPresenter(
    private val velmerenApiRepo: VelmerenApiRepo,
    private val expertDetailsUseCase: ExpertDetailsUseCase,
    private val userUseCase: UserUseCase,
    private val paymentUseCase: PaymentUseCase
) : Presenter, VelmerenApiRepo.PromotionsCallback {

    /**
     * postValue is used throughout, so updates can come from any thread, including the one where
     * doOnSubscribe runs.
     */
    var detailsLoadedLiveData = MutableLiveData<State<ContentItemForDetails>>()

    private var view: BaseExpertCallView? = null
    private var mSubscriptions: CompositeSubscription? = null
    private var disposables: CompositeDisposable? = null

    fun setView(view: BaseExpertCallView?) {
        this.view = view
        // Fresh containers are created here; the load methods add to disposables, while
        // mSubscriptions is only unsubscribed in onDestroy.
        mSubscriptions = CompositeSubscription()
        disposables = CompositeDisposable()
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        // Requests still in flight are disposed here, so their results are not delivered.
        view = null
        mSubscriptions?.unsubscribe()
        disposables?.dispose()
    }

    fun loadExpertDetails(listingNo: String, productTypeProductGrp: Int): Boolean? {
        val expertDetailsRequest = expertDetailsUseCase.get(listingNo, productTypeProductGrp)
            .doOnSubscribe {
                detailsLoadedLiveData.postValue(Loading())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    detailsLoadedLiveData.postValue(Success(it))
                },
                Consumer {
                    detailsLoadedLiveData.postValue(ErrorState(it))
                }
            )

        // Returns the result of add: true when tracked, null when setView has not run; after
        // onDestroy the container is disposed, so add disposes the new request at once and returns
        // false.
        return disposables?.add(expertDetailsRequest)
    }

    fun loadProfile(): Boolean? {
         val loadProfileRequest = userUseCase.loadProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    onProfileLoaded(it)
                },
                Consumer {
                    // The Throwable is wrapped in a new Exception so it fits the view's
                    // Exception-typed callback.
                    onProfileFailedToLoad(java.lang.Exception(it))
                }
            )
         return disposables?.add(loadProfileRequest)
    }

    fun getPaymentData(callback: Runnable): Boolean? {
        val paymentDataRequest = paymentUseCase
            .fetchPaymentMethods()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Payment data counts as present when either a card number or an IBAN is
                // non-empty; for example, an empty card number with an IBAN set gives true, and a
                // null response gives false.
                val hasPaymentData =
                    it?.creditCardInformation?.primaryAccountNumber.isNullOrEmpty().not() ||
                        it?.bankInformation?.iban.isNullOrEmpty().not()

                // The callback is handed to the view unchanged on both success and failure.
                onPaymentDetailsReceived(callback, hasPaymentData)
            }, {
                onPaymentDetailsFailedToRecieve(callback, it)
            })
        return disposables?.add(paymentDataRequest)
    }

    private fun onProfileLoaded(userProfile: UserProfile) {
        view?.onProfileLoaded(userProfile)
    }

    private fun onProfileFailedToLoad(networkError: Exception) {
        view?.onProfileFailedToLoad(networkError)
    }

    private fun onPaymentDetailsReceived(callback: Runnable, hasPaymentData: Boolean) {
        view?.onPaymentDetailsReceived(callback, hasPaymentData)
    }

    private fun onPaymentDetailsFailedToRecieve(callback: Runnable, throwable: Throwable) {
        view?.onPaymentDetailsFailedToRecieve(callback, throwable)
    }

    /**
     * Promotion results arrive through the repository callback interface and are forwarded only if
     * a view is attached.
     */
    override fun onPromotionsLoaded(response: List<Promotion>) {
        view?.onPromotionsLoaded(response)
    }

    override fun onPromotionsFailedToLoad(networkError: Exception) {
        view?.onPromotionsFailedToLoad(networkError)
    }

    fun isExpertInReaderList(expertDetails: ContentItemForDetails?): Boolean {
        return velmerenApiRepo.isExpertInReaderList(expertDetails)
    }
}
