/*
 * Backs a pre-payment screen with three observable states: an expert's details, whether the user's
 * balance covers a chosen package, and the available payment methods. Each fetch method subscribes
 * to a use case, posts Loading when the subscription starts, then posts Success with the result or
 * ErrorState with the throwable. Every subscription is added to the inherited compositeDisposable.
 */
package com.velmeren.shared.app.ui.prePayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.SingleLiveEvent
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.domain.ExpertDetailsUseCase
import com.velmeren.shared.app.domain.FinanceDataUseCase
import com.velmeren.shared.app.domain.PaymentUseCase
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentInformation
import com.velmeren.shared.app.model.product.Package

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PrePaymentViewModel(
    override var expertDetailsUseCase: ExpertDetailsUseCase,
    private var financeDataUseCase: FinanceDataUseCase,
    private val paymentUseCase: PaymentUseCase
) : BaseViewModel() {

    private val _expertDetailsLiveData: MutableLiveData<State<ContentItemForDetails>> =
    MutableLiveData()
    internal val expertDetailsLiveData: LiveData<State<ContentItemForDetails>> = _expertDetailsLiveData

    private val _balanceLiveData: MutableLiveData<State<PackageSelectedWays>> = MutableLiveData()
    internal val balanceLiveData: LiveData<State<PackageSelectedWays>>
        get() = _balanceLiveData

    internal val fetchPaymentMethodsLiveData = SingleLiveEvent<State<PaymentInformation>>()


     /**
      * Loads details on the io scheduler and delivers them on the main thread; each call starts a
      * new subscription, so repeated calls can post interleaved states.
      */
     internal fun fetchExpertDetails(
        listingNo: String
    ) = compositeDisposable.add(
        expertDetailsUseCase.get(listingNo, 0)
            .doOnSubscribe { _expertDetailsLiveData.postValue(Loading()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _expertDetailsLiveData.postValue(Success(it))
            }) {
                _expertDetailsLiveData.postValue(ErrorState(it))
            }
    )

    /**
     * Maps each balance emission to one PackageSelectedWays value; a balance string that is not a
     * number counts as 0.0.
     */
    internal fun checkBalance(priceToCompare: Package) = compositeDisposable.add(
        financeDataUseCase.getBalance()
            .doOnSubscribe { _balanceLiveData.postValue(Loading()) }
            .map {
                // Compare the balance with the package price (negative or missing prices count as 0)
                val balance = it.toDoubleOrNull() ?: 0.0
                // Example: balance "50" and price 80 give 50.0 < 80.0, so NOT_ENOUGH; equal values
                // count as enough because the test is strict less-than.
                val price = priceToCompare.price?.let {
                    if (it.price < 0) {
                        0.0
                    } else {
                        it.price
                    }
                } ?: 0.0

                // A connectionPackageNo of 0 selects the per-minute results and any other value
                // selects the package results; the comparison is the same in both branches.
                if (priceToCompare.connectionPackageNo == 0) {
                    if (balance < price) PackageSelectedWays.PER_MINUTE_BALANCE_IS_NOT_ENOUGH
                    else PackageSelectedWays.PER_MINUTE_BALANCE_IS_ENOUGH
                } else {
                    if (balance < price) PackageSelectedWays.PACKAGE_BALANCE_IS_NOT_ENOUGH
                    else PackageSelectedWays.PACKAGE_BALANCE_IS_ENOUGH
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _balanceLiveData.postValue(Success(it))
            }) {
                _balanceLiveData.postValue(ErrorState(it))
            }
    )

    /**
     * No subscribeOn or observeOn is applied here, so threading follows the use case's stream.
     */
    internal fun fetchPaymentMethods() = compositeDisposable.add(
        paymentUseCase.fetchPaymentMethods().doOnSubscribe {
            fetchPaymentMethodsLiveData.postValue(Loading())
        }.subscribe({
            fetchPaymentMethodsLiveData.postValue(Success(it))
        }) {
            fetchPaymentMethodsLiveData.postValue(ErrorState(it))
        }
    )
}
