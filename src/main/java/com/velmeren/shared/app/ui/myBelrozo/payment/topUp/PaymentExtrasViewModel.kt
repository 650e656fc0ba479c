/*
 * Callers push PaymentExtrasStates into states, and the subscription made in init sends each of
 * the four handled subtypes to one PaymentUseCase call. Each call posts Loading when subscribed,
 * then Success or ErrorState to its own LiveData, so observers can follow each request. Every Rx
 * subscription is added to compositeDisposable. prepareNumberPickerItems is synchronous and
 * independent of the use case.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.topUp

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velmeren.shared.Currency
import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.SingleLiveEvent
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.domain.PaymentUseCase
import com.velmeren.shared.app.model.expert.expertNewModels.PriceExtensions
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentInformation
import com.velmeren.shared.app.model.payment.newPaymentModels.prepayment.AuthorizeStoredCreditCardPrepayment
import com.velmeren.shared.app.model.payment.newPaymentModels.prepayment.CustomerStoredCreditCard
import com.velmeren.shared.app.model.payment.newPaymentModels.topUp.PaymentPackageModel
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.listAdapter.PaymentExtrasAdapterItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

open class PaymentExtrasViewModel(private val paymentUseCase: PaymentUseCase) : BaseViewModel() {

    /**
     * Raw packages from the last successful fetch, kept next to the adapter items built from them.
     * It stays empty until then.
     */
    private var topupPackages: List<PaymentPackageModel> = emptyList()

    companion object {
        // Picker bounds in whole currency units; both ends are included.
        private const val MIN_SUM = 25
        private const val MAX_SUM = 250
        private const val STEP = 5
    }

    private val _packagesLiveData: MutableLiveData<State<List<PaymentExtrasAdapterItem>>> = MutableLiveData()
    internal val packagesLiveData: LiveData<State<List<PaymentExtrasAdapterItem>>> = _packagesLiveData

    private val _storedCardsLiveData: SingleLiveEvent<State<List<CustomerStoredCreditCard>>> = SingleLiveEvent()
    internal val storedCardsLiveData: SingleLiveEvent<State<List<CustomerStoredCreditCard>>> = _storedCardsLiveData

    private val _payByDefaultCreditCardLiveData: MutableLiveData<State<AuthorizeStoredCreditCardPrepayment>> = MutableLiveData()
    internal val payByDefaultCreditCardLiveData: LiveData<State<AuthorizeStoredCreditCardPrepayment>> = _payByDefaultCreditCardLiveData

    internal val paymentMethodsLiveData: SingleLiveEvent<State<PaymentInformation>> = SingleLiveEvent()

    /**
     * A PublishSubject replays nothing, so only states emitted after the init subscription are
     * handled. That subscription exists from construction onward.
     */
    internal val states = PublishSubject.create<PaymentExtrasStates>()

    init {
        subscribeToStates()
    }

    private fun subscribeToStates() = compositeDisposable.add(states
        .subscribe {
            // Dispatch runs on the emitting thread. Each emission starts a new independent
            // request, so repeated emissions start parallel calls.
            when (it) {
                is PaymentExtrasPreparePackages -> {
                    preparePackages()
                }
                is PaymentMethods -> {
                    fetchPaymentMethods()
                }
                is CustomerStoredCreditCards -> {
                    fetchCustomerStoredCreditCards()
                }
                is PayBySelectedCreditCard -> {
                    payBySelectedCreditCard(it)
                }
            }
        }
    )

    private fun preparePackages() = compositeDisposable.add(
        paymentUseCase.fetchTopupPackages()
            .doOnSubscribe {
                // This runs on the io thread because it sits above subscribeOn, so postValue is
                // used to reach observers.
                _packagesLiveData.postValue(Loading())
            }.map { list ->
                topupPackages = list

                // Each package becomes an item with the shared top-up icon and a title looked up
                // by converting its title text to a string resource id. Its price is passed both
                // raw and formatted; for example, price 25.0 is passed to addCurrency as "25.0".
                list.map {
                    PaymentExtrasAdapterItem(
                        PaymentPackageModel(
                            com.thecircle.R.drawable.ic_payments_top_up,
                            contextProvider.localizeStr(contextProvider.convertStringToStingResId(it.title)),
                            it.price,
                            PriceExtensions.addCurrency(it.price.toString())
                        )
                    )
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _packagesLiveData.postValue(Success(it))
            }, {
                _packagesLiveData.postValue(ErrorState(it))
            })
    )

    // Sums from MIN_SUM to MAX_SUM inclusive; debug builds also offer a minimal amount
    fun prepareNumberPickerItems(isDebug: Boolean = false): List<Double> {
        val minSum = MIN_SUM
        val maxSum = MAX_SUM
        val steps = 5

        val list = mutableListOf<Double>()

        if (isDebug) {
            // Added first so the minimal amount heads the list before the regular amounts.
            list.add(0.01)
        }

        // Example: 25, 30, …, 250 gives 46 amounts, or 47 in debug with 0.01 first. The loop stops
        // once i exceeds 250.
        var i = minSum
        while (i <= maxSum) {
            list.add(i.toDouble())
            i += steps
        }

        return list
    }

    private fun fetchPaymentMethods() = compositeDisposable.add(
        paymentUseCase.fetchPaymentMethods()
        .doOnSubscribe {
                // Posts Loading when subscribed, then the loaded PaymentInformation or the error
                // to the same event.
                paymentMethodsLiveData.postValue(Loading())
        }.subscribe({
                paymentMethodsLiveData.postValue(Success(it))
        }, {
                paymentMethodsLiveData.postValue(ErrorState(it))
        })
    )

    private fun fetchCustomerStoredCreditCards() = compositeDisposable.add(
        paymentUseCase.customerStoredCreditCards()
            .doOnSubscribe {
                _storedCardsLiveData.postValue(Loading())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                           // orEmpty maps a null result to an empty list, so Success always
                           // carries a non-null list.
                           _storedCardsLiveData.postValue(Success(it.orEmpty()))
        }, {
                _storedCardsLiveData.postValue(ErrorState(it))
        })
    )

    private fun payBySelectedCreditCard(paymentInfo: PayBySelectedCreditCard) {
        // The amount is sent with the user's currency code. It falls back to EUR when the currency
        // or its abbreviation is null; for example, 50.0 with no currency becomes Pair(50.0, EUR's
        // abbreviation).
        compositeDisposable.add(paymentUseCase.payByDefaultCreditCard(paymentInfo.cardToken, Pair(paymentInfo.paymentSum, localUser.getCurrency2()?.abbreviation ?: Currency.EUR.abbreviation))
            .doOnSubscribe {
                _payByDefaultCreditCardLiveData.postValue(Loading())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                           _payByDefaultCreditCardLiveData.postValue(Success(it))
        }, {
                _payByDefaultCreditCardLiveData.postValue(ErrorState(it))
        })
        )
    }
}
