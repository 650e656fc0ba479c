/*
 * Shows the user's bank-account and credit-card payment rows, plus a list of extra payment
 * actions, and lets the user change which method is active. Injection happens in onCreate. The
 * extras list and three LiveData observers are wired in onViewCreated. onStart attaches click
 * listeners and requests the payment methods. Responses come back through the observers, which
 * redraw the rows, show a result dialog and refetch, or pick a card screen to open. The public
 * editModeEnabled flag, toggled by editMode(), decides whether a row tap opens a detail screen or
 * selects that row's radio button.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.adapter.DiffAdapter
import com.velmeren.shared.app.base.isEmpty
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.ActivePaymentType
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentInformation
import com.velmeren.shared.app.model.payment.newPaymentModels.prepayment.CustomerStoredCreditCard
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.chat.RightToolbarHelperInterfaces
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount.PaymentBankAccountViewModel
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount.PaymentBankDetailsFragment
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard.PaymentCardDetailsFragment
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard.PaymentCreditCardViewModel
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView.PaymentListFragment
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.listAdapter.PaymentListWithPriceBinder
import com.velmeren.shared.app.ui.myBelrozo.payment.topUp.PaymentTopUpFragment
import com.velmeren.shared.app.ui.qmail.list.LinearLayoutManagerWrapper
import com.common.android.utils.ui.recyclerView.DividerItemDecoration

import common.android.utils.ui.createErrorDialog
import common.android.utils.ui.createSuccessDialog

import com.thecircle.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_payment_methods.*
import kotlinx.android.synthetic.main.fragment_payment_methods.view.*
import kotlinx.android.synthetic.main.row_payment_method.view.*

class PaymentMethodsFragment : BaseFragment(), RightToolbarHelperInterfaces.RightTextBtn {

    // Handles fetching and changing payment methods and builds the credential text for both rows;
    // it is also registered as the base view model in onCreate.
    @Inject internal lateinit var bankAccountViewModel: PaymentBankAccountViewModel
    // Used here only to load the customer's stored credit cards before navigating.
    @Inject internal lateinit var cardViewModel: PaymentCreditCardViewModel
    // Only a TOPUP extra reacts to a tap, opening the top-up screen with the tapped type as an
    // argument; every other extra type is ignored.
    private val adapter = DiffAdapter(listOf(PaymentListWithPriceBinder { item ->
        when (item.paymentExtraTypes) {
            PaymentExtraTypes.TOPUP -> {
                PaymentTopUpFragment().apply {
                    arguments = Bundle().apply {
                        // The argument key is PaymentExtraTypes' simple class name, so whoever
                        // reads these arguments has to use that same key.
                        putSerializable(PaymentExtraTypes::class.java.simpleName, item.paymentExtraTypes)
                    }
                }.also { changeFragmentByAddingToBackstack(lifecycleActivity, it) }
            }
            else -> Unit
        }
    }))

    // False means view mode, where row taps open detail screens. True means edit mode, where radio
    // buttons appear and a tap only selects a row.
    var editModeEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setBaseViewModel below, otherwise the lateinit view models would throw
        // on first access.
        getComponent(ApplicationComponent::class.java).run {
            inject(this@PaymentMethodsFragment)
        }
        setBaseViewModel(bankAccountViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupExtras()
        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and added
        // again when it is recreated.
        this.subscribeLiveData()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the listeners are replaced and the methods refetched, for
        // example after returning from a detail screen.
        clickListenerForMethods()

        setContent()
        this.bankAccountViewModel.fetchPaymentMethods()
    }

    override fun getTitle(): String = localization(R.string.screen_title_select_active_payment)

    override fun getLayout(): Int = R.layout.fragment_payment_methods

    override fun setFonts() {
        super.setFonts()
        setFont(listOf(paymentMethodsTitle, paymentListTitle), FontType.REGULAR_AUTO_SPECIAL.font)
        setFont(listOf(
                paymentMethodsBankAccount.paymentTitle,
                paymentMethodsCreditCard.paymentTitle
        ), FontType.MEDIUM_AUTO.font)
        setFont(listOf(
                paymentMethodsBankAccount.paymentCredentials,
                paymentMethodsCreditCard.paymentCredentials
        ), FontType.REGULAR_AUTO_SPECIAL.font)
    }

    override fun localize() {
        paymentListTitle.text = localization(R.string.payment_prepayment_subtitle)
        paymentMethodsTitle.text = localization(R.string.add_payment_sub_title)

        paymentMethodsBankAccount.paymentTitle.text = localization(R.string.add_payment_selection_debit_card)
        paymentMethodsCreditCard.paymentTitle.text = localization(R.string.add_payment_selection_credit_card)
    }

    private fun subscribeLiveData() {
        // The progress bar is visible only while Loading. Success redraws both rows, and
        // ErrorState goes to toCrashlyticsAndLogout.
        bankAccountViewModel.fetchPaymentMethodsLiveData
            .observe(viewLifecycleOwner, Observer { state ->
                progressBar?.visibility = if (state is Loading) View.VISIBLE else View.GONE
                if (state !is Loading) {
                    when (state) {
                        is Success -> handlePaymentMethodsResponse(state.data)
                        is ErrorState -> toCrashlyticsAndLogout(state.throwable)
                        else -> Unit
                    }
                }
            })

        // Emits the result of a change submitted when edit mode is left.
        bankAccountViewModel.changePaymentMethodLiveData
            .observe(viewLifecycleOwner, Observer { state ->
                progressBar?.visibility = if (state is Loading) View.VISIBLE else View.GONE
                if (state !is Loading) {
                    when (state) {
                        is Success -> handleActivePaymentMethode(state.data)
                        is ErrorState -> toCrashlyticsAndLogout(state.throwable)
                        else -> Unit
                    }
                }
            })

        // Emits after a credit-card row tap in view mode; a Success result decides which card
        // screen opens.
        cardViewModel.customerStoredCardsLiveData
                .observe(viewLifecycleOwner, Observer { state ->
                    progressBar?.visibility = if (state is Loading) View.VISIBLE else View.GONE
                    if (state !is Loading) {
                        when (state) {
                            is Success -> handleCustomerStoredCreditCards(state.data)
                            is ErrorState -> toCrashlyticsAndLogout(state.throwable)
                            else -> Unit
                        }
                    }
                })
    }

    private fun handleActivePaymentMethode(paymentResponse: PaymentResponse) {
        // Only errorNo 1014 produces the error dialog; any other value, whatever it is, shows the
        // success dialog.
        when (paymentResponse.error.errorNo) {
            1014 -> createErrorDialog(localization(R.string.change_payment_dialog_error))
            else -> createSuccessDialog(localization(R.string.change_payment_dialog_success), null)
        }.run {
            setOkClickListener { dismiss() }
        }.show()
        // Refetches whatever the dialog outcome, so the rows show the server's current active
        // method.
        bankAccountViewModel.fetchPaymentMethods()
    }

    private fun handlePaymentMethodsResponse(response: PaymentInformation) {
        // Ends true when either method exists. Card only: true. Bank only: the card-null branch
        // sets false, then the bank branch sets true. Neither: false.
        var hasPaymentionformation = false
        // Any active type other than CREDIT_CARD marks the bank row as the selected one.
        val isCardActivePayment = response.activePaymentType == ActivePaymentType.CREDIT_CARD

        response.creditCardInformation?.let {
            changeViewStates(isCardActivePayment, paymentMethodsCreditCard, bankAccountViewModel.prepareTextOfCardCredentials(it))
            hasPaymentionformation = true
        }
        if (response.creditCardInformation == null) {
            // A missing card clears the row: no check icon, hidden credentials, radio unchecked.
            changeViewStates(false, paymentMethodsCreditCard, null, false)
            hasPaymentionformation = false
        }

        response.bankInformation?.let {
            changeViewStates(!isCardActivePayment, paymentMethodsBankAccount, bankAccountViewModel.prepareTextOfBankCredentials(it))
            hasPaymentionformation = true
        }
        if (response.bankInformation == null) {
            changeViewStates(false, paymentMethodsBankAccount, null, false)
            hasPaymentionformation = response.creditCardInformation != null
        }
        // The toolbar's right icon is hidden while the user has no stored payment method.
        dummyDrawer?.toolbar?.rightIconLayout?.visibility = if (hasPaymentionformation) View.VISIBLE else View.GONE
    }

    private fun setupExtras() {
        paymentList?.apply {
            this.adapter = this@PaymentMethodsFragment.adapter
            layoutManager = LinearLayoutManagerWrapper(this.context, LinearLayoutManager.VERTICAL, false)
            // Dividers are drawn before the first and after the last item as well as between
            // items.
            addItemDecoration(DividerItemDecoration(this.context, R.drawable.divider_horizontal).showFirstDivider(true).showLastDivider(true))
        }
        adapter.swapData(bankAccountViewModel.prepareExtras())
    }
    // selectedPayment drives the check icon and credentials in view mode; selected drives the
    // radio button and icon highlight in edit mode. In edit mode the credentials text is left
    // untouched.
    private fun changeViewStates(selectedPayment: Boolean, view: View, credentialsTxt: String?, selected: Boolean = true) {
        makeTransitionAnimation(paymentMethodsRoot)
        view.paymentRadioButton.visibility = if (editModeEnabled) View.VISIBLE else View.GONE

        when (editModeEnabled) {
            true -> {
                view.paymentSelectedIcon.visibility = View.GONE
                view.paymentRadioButton.isChecked = selected
                view.paymentIcon.isSelected = selected
            }
            false -> {
                view.apply {
                    paymentSelectedIcon.visibility = if (selectedPayment) View.VISIBLE else View.GONE
                    paymentCredentials.apply {
                        // A null or empty credentials string hides the line rather than showing a
                        // blank.
                        visibility = if (credentialsTxt != null && !credentialsTxt.isEmpty()) View.VISIBLE else View.GONE
                        text = credentialsTxt
                    }
                    paymentIcon.isSelected = selectedPayment
                }
            }
        }

        // The navigation arrow shows only in view mode, since taps there open detail screens.
        view.paymentArrowRight.visibility =  if (editModeEnabled) View.GONE else View.VISIBLE
    }

    private fun setContent() {
        // When DebugMenu.isCircle() is true, the bank row is hidden and only the card row can be
        // used.
        if (DebugMenu.isCircle()) {
            paymentMethodsBankAccount.visibility = View.GONE
        }

        paymentMethodsBankAccount.paymentIcon.setImageResource(R.drawable.ic_payments_bank_account)
        paymentMethodsCreditCard.paymentIcon.setImageResource(R.drawable.ic_payments_card_account)
    }

    fun editMode() {
        // Called when the toolbar action is used; each call flips between view and edit mode.
        editModeEnabled = !editModeEnabled

        when (editModeEnabled) {
            false -> {
                // Leaving edit mode submits the checked row, bank first; if neither radio is
                // checked, nothing is sent.
                when {
                    paymentMethodsBankAccount.paymentRadioButton.isChecked -> bankAccountViewModel.setBankAccountAsPaymentMethod()
                    paymentMethodsCreditCard.paymentRadioButton.isChecked -> bankAccountViewModel.setCreditCardAsPaymentMethod()
                }
            }
            else -> Unit
        }

        // Both rows are redrawn from the view model's stored state, so entering edit mode
        // pre-checks the currently active method, and leaving it shows that method until the
        // refetch arrives.
        changeViewStates(bankAccountViewModel.isBankActive(), paymentMethodsBankAccount, bankAccountViewModel.prepareTextOfBankCredentials(bankAccountViewModel.getBankPayment()), bankAccountViewModel.isBankActive())
        changeViewStates(bankAccountViewModel.isCardActive(), paymentMethodsCreditCard, bankAccountViewModel.prepareTextOfCardCredentials(bankAccountViewModel.getCardPayment()), bankAccountViewModel.isCardActive())
    }

    // Radio buttons in separate rows are not grouped, so single choice is kept by clearing both
    // before marking one.
    private fun deselectAll() {
        paymentMethodsCreditCard.apply {
            paymentRadioButton.isChecked = false
            paymentIcon.isSelected = false
        }
        paymentMethodsBankAccount.apply {
            paymentRadioButton.isChecked = false
            paymentIcon.isSelected = false
        }
    }

    private fun clickListenerForMethods() {
        // Called only in edit mode, so changeViewStates takes its edit branch and the false
        // selectedPayment value has no effect there.
        fun selectRb(creditCard: Boolean) {
            val credentialsTxt = when {
                creditCard -> bankAccountViewModel.prepareTextOfCardCredentials(bankAccountViewModel.getCardPayment())
                else -> bankAccountViewModel.prepareTextOfBankCredentials(bankAccountViewModel.getBankPayment())
            }

            deselectAll()
            changeViewStates(false, when {
                creditCard -> paymentMethodsCreditCard
                else -> paymentMethodsBankAccount
            }, credentialsTxt,true)
        }

        // In view mode a bank row tap opens bank details; the radio button itself reacts only in
        // edit mode.
        paymentMethodsBankAccount?.apply {
            setOnClickListener {
                when {
                    editModeEnabled -> selectRb(false)
                    else -> changeFragmentByAddingToBackstack(lifecycleActivity, PaymentBankDetailsFragment.instance())
                }
            }
            paymentRadioButton.setOnClickListener {
                when {
                    editModeEnabled -> selectRb(false)
                }
            }
        }

        paymentMethodsCreditCard?.apply {
            // In view mode navigation waits for the stored-card fetch;
            // handleCustomerStoredCreditCards then picks the screen.
            setOnClickListener { _ ->
                when {
                    editModeEnabled -> selectRb(true)
                    else -> cardViewModel.fetchCustomerStoredCreditCards()
                }
            }
            paymentRadioButton.setOnClickListener {
                when {
                    editModeEnabled -> selectRb(true)
                }
            }
        }
    }

    private fun handleCustomerStoredCreditCards(customerTokenList: List<CustomerStoredCreditCard>) = changeFragmentByAddingToBackstack(
            lifecycleActivity, customerTokenList.let {
        // With no stored cards the add-card details screen opens; otherwise the card list opens
        // with the CREDIT_CARD type.
        if (it.isEmpty()) PaymentCardDetailsFragment.instance() else PaymentListFragment.instance(PaymentExtraTypes.CREDIT_CARD)
    }
    )
}
