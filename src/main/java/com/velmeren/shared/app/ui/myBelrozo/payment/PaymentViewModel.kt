/*
 * Loads the user's payment information through PaymentUseCase and exposes it as LiveData states:
 * Loading, then Success or ErrorState. Card-related getters read the last Success value, so they
 * return null or false until fetchPaymentMethods has succeeded. Switching to card payment
 * publishes its outcome once through a SingleLiveEvent. Each Rx subscription is added to
 * compositeDisposable from BaseViewModel. Dependency injection runs in init, before any of these
 * calls.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment

import androidx.lifecycle.MutableLiveData
import com.velmeren.shared.app.base.BaseViewModel
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.IContextProvider
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.SingleLiveEvent
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.domain.PaymentUseCase
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.ActivePaymentType
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.CreditCardInformation
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentInformation
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentMethodExtrasModel
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentExtraTypes
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.listAdapter.PaymentExtrasAdapterItem
import com.adyen.clientencryption.IEncrypter
import com.thecircle.R
import kotlin.collections.listOf
import kotlin.text.takeLast

open class PaymentViewModel(
    override var contextProvider: IContextProvider,
    protected val paymentUseCase: PaymentUseCase,
    component: ApplicationComponent
) : BaseViewModel() {

    internal var encrypter: IEncrypter? = null

    internal val fetchPaymentMethodsLiveData = MutableLiveData<State<PaymentInformation>>()
    internal val changePaymentMethodLiveData = SingleLiveEvent<State<PaymentResponse>>()

    internal var key = ""

    init {
        component.inject(this)
    }

    internal fun getCardPayment(): CreditCardInformation? {
        // A safe cast is used because the LiveData may hold Loading or ErrorState, or no value
        // yet. Any of these gives null.
        return (fetchPaymentMethodsLiveData.value as? Success<PaymentInformation>)?.data?.creditCardInformation
    }

    internal fun isCardActive(): Boolean {
        return (fetchPaymentMethodsLiveData.value as? Success<PaymentInformation>)?.data?.activePaymentType == ActivePaymentType.CREDIT_CARD
    }




    /**
     * Loading is posted in doOnSubscribe, so observers see it before the result arrives. postValue
     * lets the callbacks run on any thread.
     */
    internal fun fetchPaymentMethods() = compositeDisposable.add(
        paymentUseCase.fetchPaymentMethods().doOnSubscribe {
            fetchPaymentMethodsLiveData.postValue(Loading())
        }.subscribe({
            fetchPaymentMethodsLiveData.postValue(Success(it))
        }, {
            fetchPaymentMethodsLiveData.postValue(ErrorState(it))
        })
    )

    internal fun setCreditCardAsPaymentMethod() = compositeDisposable.add(
        paymentUseCase.setCreditCardAsActivePaymentMethod().subscribe({
            changePaymentMethodLiveData.postValue(Success(it))
        }, {
            changePaymentMethodLiveData.postValue(ErrorState(it))
        })
    )

    /**
     * Returns null when there is no card or no account number. For example, issuer "visa" and a
     * number ending in 1111 give "visa: --- 1111". A number shorter than four digits is used
     * whole, and a missing issuer gives an empty prefix.
     */
    fun prepareTextOfCardCredentials(cardData: CreditCardInformation?) =
        cardData?.primaryAccountNumber?.takeLast(4)?.let { lastDigits ->
            methodInfo(cardData.issuer ?: "", lastDigits)
        }

    fun methodInfo(orgName: String, number: String) =
        "$orgName$TEXT_MIDDLE_PATTERN $number"

    /**
     * Always returns a single adapter item, the top-up extra, with its icon and a title localized
     * through contextProvider.
     */
    fun prepareExtras(): List<AdapterItem> {
        return listOf(
            PaymentExtrasAdapterItem(
                PaymentMethodExtrasModel(
                    R.drawable.ic_payments_top_up, contextProvider.localizeStr(R.string.payment_prepayment_top_up),
                    PaymentExtraTypes.TOPUP
                )
            )
        )
    }

    companion object {
        const val TEXT_MIDDLE_PATTERN = ": ---"
        const val SELECTED_CARD_KEY = "SELECTED_CARD_KEY"
        const val PAYMENT_TYPE_CREDIT_CARD = "creditcard"
    }

}
