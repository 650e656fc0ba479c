/*
 * Loads the customer's stored cards whenever a PaymentListInitItems request is pushed into the
 * states subject, and turns each card into an adapter item. Requests travel from states to
 * prepareInitItems, which calls paymentUseCase.customerStoredCreditCards(). Progress goes to
 * prepareListLiveData as Loading, then Success or ErrorState. Both the states subscription and
 * every request subscription are kept in the inherited compositeDisposable.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView

import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.IContextProvider
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.SingleLiveEvent
import com.velmeren.shared.app.base.State
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.domain.PaymentUseCase
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentMethodExtrasModel
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentViewModel
import com.velmeren.shared.app.ui.myBelrozo.payment.detectCardStatus
import com.velmeren.shared.app.ui.myBelrozo.payment.detectCardType
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentExtraTypes
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.listAdapter.PaymentExtrasAdapterItem
import com.thecircle.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class PaymentListViewModel constructor(
    contextProvider: IContextProvider,
    paymentUseCase: PaymentUseCase,
    component: ApplicationComponent
) : PaymentViewModel(contextProvider, paymentUseCase, component) {
    /**
     * Each request posts Loading first, then either Success with the mapped items or ErrorState
     * with the thrown error.
     */
    val prepareListLiveData = SingleLiveEvent<State<List<PaymentExtrasAdapterItem>>>()

    /**
     * PublishSubject does not replay, so only requests emitted after the init subscription reach
     * prepareInitItems.
     */
    val states: PublishSubject<PaymentListInitItems> = PublishSubject.create()

    init {
        subscribeToStates()
    }

    /**
     * The when has a single branch because the subject only carries PaymentListInitItems.
     */
    private fun subscribeToStates() = compositeDisposable.add(
        states.subscribe { state ->
            when (state) {
                is PaymentListInitItems -> prepareInitItems(state)
            }
        }
    )

    /**
     * Every emission starts a separate request, so several requests can overlap and all post to
     * the same live data.
     */
    private fun prepareInitItems(state: PaymentListInitItems) {
        // doOnSubscribe posts Loading before the use case fetch begins.
        compositeDisposable.add(
            paymentUseCase.customerStoredCreditCards()
                .doOnSubscribe { prepareListLiveData.postValue(Loading()) }
                .map { cards ->
                    cards.map { card ->
                        val cardIcon =
                            when (state.paymentListType) {
                                // Any other list type falls to the else branch and gets 0 as its
                                // icon.
                                PaymentExtraTypes.CREDIT_CARD -> R.drawable.ic_payments_card_account
                                PaymentExtraTypes.BANK_ACCOUNT -> R.drawable.ic_payments_bank_account
                                else -> 0
                            }

                        // The chosen string resource id is resolved to text through
                        // contextProvider.localizeStr.
                        val cardTitle =
                            when (state.paymentListType) {
                                PaymentExtraTypes.CREDIT_CARD -> R.string.add_payment_selection_credit_card
                                PaymentExtraTypes.BANK_ACCOUNT -> R.string.add_payment_selection_debit_card
                                else -> 0
                            }.let { contextProvider.localizeStr(it) }

                        // Null brand or hint values become empty strings before methodInfo
                        // combines them into the subtitle.
                        val cardInfo = methodInfo(
                            card.brandName.orEmpty(),
                            card.accountHint.orEmpty()
                        )

                        val cardToken = card.token

                        // A month of "3" and a year of "2027" format as "03.2027". A null or
                        // non-numeric part is passed as null, and Formatter prints that part as
                        // "null".
                        val cardExpDate = "%02d.%04d".format(
                            Locale.getDefault(),
                            card.expiryMonth?.toIntOrNull(),
                            card.expiryYear?.toIntOrNull()
                        )

                        val cardType = card.brandName.detectCardType()

                        val cardStatus = card.state.detectCardStatus()

                        // Every item starts unselected, and whether selection is shown comes from
                        // the request.
                        val cardIsSelected = false

                        val showSelection = state.showSelection

                        val item = PaymentMethodExtrasModel(
                            icon = cardIcon,
                            title = cardTitle,
                            paymentExtraTypes = state.paymentListType,
                            subtitle = cardInfo,
                            methodToken = cardToken,
                            date = cardExpDate,
                            cardType = cardType,
                            status = cardStatus,
                            showSelection = showSelection,
                            selected = cardIsSelected
                        )
                        PaymentExtrasAdapterItem(item)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ prepareListLiveData.postValue(Success(it)) },
                    { prepareListLiveData.postValue(ErrorState(it)) }
                )
        )
    }
}
