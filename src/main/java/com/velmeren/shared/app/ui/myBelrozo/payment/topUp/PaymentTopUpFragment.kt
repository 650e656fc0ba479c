/*
 * Lets the user pick a top-up amount and then starts the card payment for it. After the view is
 * built, the fragment asks the view model for packages and shows them in a list, while a number
 * picker offers custom amounts. Either choice stores the amount in paymentAmount and, for the
 * TOPUP type, asks for the stored cards. That answer opens either the card list or the card
 * details screen. A card picked on the list comes back as a fragment result and is charged
 * paymentAmount. The charge's outcome shows an error dialog or sends a balance update on the event
 * bus.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.topUp

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.base.CustomNumberPicker
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.adapter.DiffAdapter
import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.setFont
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.logger.Loggerx
import com.velmeren.shared.app.model.expert.expertNewModels.addCurrency
import com.velmeren.shared.app.model.payment.newPaymentModels.CardStatusTypes
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentMethodExtrasModel
import com.velmeren.shared.app.model.payment.newPaymentModels.prepayment.CustomerStoredCreditCard
import com.velmeren.shared.app.model.payment.newPaymentModels.topUp.PaymentPackageModel
import com.velmeren.shared.app.model.payment.newPaymentModels.CreditCardAuthorizationResult
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import common.android.utils.ui.DialogFactory
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard.PaymentCardDetailsFragment
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView.PaymentListFragment
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentExtraTypes
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.listAdapter.PaymentListWithPriceBinder
import com.velmeren.shared.app.ui.qmail.list.LinearLayoutManagerWrapper
import com.common.android.utils.logging.Logger
import com.common.android.utils.ui.recyclerView.DividerItemDecoration
import com.thecircle.R
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import de.belrozo.app.databinding.FragmentPaymentTopupBinding
import javax.inject.Inject

class PaymentTopUpFragment : BaseFragment() {

    companion object {
        /**
         * Bundle key used both for saved instance state and for the amount handed to the card
         * details screen.
         */
        const val AMOUNT_TO_PAY = "AMOUNT_TO_PAY"
        const val IS_PREPAYMENT = "IS_PREPAYMENT"
    }

    override fun getLayout(): Int = R.layout.fragment_payment_topup

    @Inject
    internal lateinit var viewModel: PaymentExtrasViewModel

    @Inject
    internal lateinit var logger: Loggerx

    @Inject
    internal lateinit var eventBus: RxBus

    /**
     * Last amount the user chose, 0.0 until a package or picker value is picked. It is saved
     * across recreation and is read again when a selected card comes back.
     */
    private var paymentAmount: Double = 0.0

    /**
     * Set only in setArguments. If it is still uninitialised when paymentProcess reads it, Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentType: PaymentExtraTypes

    /**
     * Only clicks on PaymentPackageModel rows act; clicks on any other model bound by this binder
     * are ignored.
     */
    private val adapter = DiffAdapter(
        listOf(
            PaymentListWithPriceBinder { model ->
                if (model is PaymentPackageModel) {
                    Logger.d(this.javaClass.simpleName, "selected payment Package: $model")
                    paymentAmount = model.price
                    paymentProcess()
                }
            }
        )
    )

    private var _binding: FragmentPaymentTopupBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before viewModel is handed to the base class on the next line.
        getComponent(ApplicationComponent::class.java).inject(this)
        baseViewModel = viewModel
        // Falls back to the current value when the key is absent, so a fresh start keeps 0.0.
        savedInstanceState?.let { paymentAmount = it.getDouble(AMOUNT_TO_PAY, paymentAmount) }
        // Registered once per fragment instance in onCreate, not per view, so a card result is
        // received even if the view was recreated meanwhile.
        listenToSelectedCard()
    }

    /**
     * Reads the type under its class's simple name when arguments are set. A bundle without a
     * PaymentExtraTypes there leaves paymentType unchanged.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        (args?.get(PaymentExtraTypes::class.java.simpleName) as? PaymentExtraTypes)
            ?.let { paymentType = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentPaymentTopupBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)

        initViews()
        subscribeLiveData()
        // Sent after the observers are attached, so the package result is handled by this view.
        viewModel.states.onNext(PaymentExtrasPreparePackages)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the chosen amount so the card result can still be charged the right sum after
        // recreation.
        outState.putDouble(AMOUNT_TO_PAY, paymentAmount)
    }

    override fun setFonts() = with(binding) {
        super.setFonts()
        setFont(listOf(
            paymentTopUpTitle,
            paymentTopUpCustomSumTitle,
            paymentTopUpCustomHint
        ), FontType.REGULAR_AUTO_SPECIAL.font)
        setFont(listOf(paymentTopUpCustomText), FontType.REGULAR_AUTO.font)
    }

    override fun localize() = with(binding) {
        paymentTopUpTitle.text = localization(R.string.topup_packages_title)
        paymentTopUpCustomSumTitle.text = localization(R.string.topup_custom_sum_title)
        paymentTopUpCustomHint.text = localization(R.string.topup_custom_sum_hint)
        // The custom-amount label starts at zero with the currency added.
        paymentTopUpCustomText.text = "0.00".addCurrency()
    }

    override fun getTitle(): String = localization(R.string.payment_prepayment_top_up)

    /**
     * All four observers share one progress bar: Loading shows it, and any other state hides it,
     * so the last state emitted decides. Every ErrorState is passed to toCrashlyticsAndLogout.
     */
    private fun subscribeLiveData() {
        viewModel.packagesLiveData.observe(viewLifecycleOwner) { state ->
            binding.paymentTopupProgress.progressBar.isVisible = state is Loading
            if (state !is Loading) {
                when (state) {
                    is Success -> adapter.swapData(state.data)
                    is ErrorState -> state.throwable.toCrashlyticsAndLogout()
                    else -> {}
                }
            }
        }

        // Only errors are handled here; successful payment-method data is not used by this
        // fragment.
        viewModel.paymentMethodsLiveData.observe(viewLifecycleOwner) { state ->
            binding.paymentTopupProgress.progressBar.isVisible = state is Loading
            if (state !is Loading) {
                when (state) {
                    is ErrorState -> state.throwable.toCrashlyticsAndLogout()
                    else -> {}
                }
            }
        }

        viewModel.storedCardsLiveData.observe(viewLifecycleOwner) { state ->
            binding.paymentTopupProgress.progressBar.isVisible = state is Loading
            if (state !is Loading) {
                when (state) {
                    is Success -> creditCardFragmentHandle(state.data)
                    is ErrorState -> state.throwable.toCrashlyticsAndLogout()
                    else -> {}
                }
            }
        }

        // An AUTHORISED result sends UPDATE_BALANCE with true so listeners can refresh the
        // balance. Any other result shows the generic error dialog.
        viewModel.payByDefaultCreditCardLiveData.observe(viewLifecycleOwner) { state ->
            binding.paymentTopupProgress.progressBar.isVisible = state is Loading
            if (state !is Loading) {
                when (state) {
                    // A refused payment comes without GraphQL errors: it shows the failure.
                    is Success -> if (state.data.result != CreditCardAuthorizationResult.AUTHORISED) DialogFactory.createErrorDialog().show()
                        else eventBus.send(BusEvents.UPDATE_BALANCE.setData(true))
                    is ErrorState -> state.throwable.toCrashlyticsAndLogout()
                    else -> {}
                }
            }
        }
    }

    private fun initViews() = with(binding) {
        paymentTopupList.adapter = adapter
        paymentTopupList.layoutManager =
            LinearLayoutManagerWrapper(paymentTopupList.context, RecyclerView.VERTICAL, false)

        paymentTopupList.addItemDecoration(
            DividerItemDecoration(
                paymentTopupList.context,
                R.drawable.divider_horizontal
            )
                .showFirstDivider(true)
                .showLastDivider(true)
        )

        // Opens the number picker for a custom amount instead of a package.
        paymentTopUpCustomSelector.setOnClickListener { showAlertDialog() }
    }

    private fun showAlertDialog() {
        // The picker reports an index, so labels and values must come from this same list in the
        // same order. For example, index 2 selects items[2] and shows its label.
        val items: List<Double> = viewModel.prepareNumberPickerItems(false)
        CustomNumberPicker(layoutInflater,
            { itemSelectedIndex ->
                val selectedItem = items[itemSelectedIndex]
                Logger.d(
                    this.javaClass.simpleName,
                    "onPositiveButtonClick, selected item #: $itemSelectedIndex that equals value: $selectedItem"
                )
                paymentAmount = selectedItem
                paymentProcess()
            },
            { Logger.d(this.javaClass.simpleName, "onNegativeButtonClick") },
            items.map { "$it".addCurrency() }
        )
            .setPositiveButtonName(R.string.input_view_button_title_done)
            .setNegativeButtonName(R.string.input_view_button_title_cancel)
            .show()
    }

    /**
     * Only TOPUP starts the stored-card lookup. For other types a selection just updates
     * paymentAmount.
     */
    private fun paymentProcess() {
        when (paymentType) {
            PaymentExtraTypes.TOPUP -> viewModel.states.onNext(CustomerStoredCreditCards)
            else -> {}
        }
    }

    // Pays with a stored card if a valid one exists, otherwise opens the card details screen
    private fun creditCardFragmentHandle(cards: List<CustomerStoredCreditCard>?): BaseFragment {
        // A null or empty list gives false. One card whose state equals CardStatusTypes.VALID.type
        // is enough, whatever the other cards are.
        val isClientHaveValidCard =
            cards?.any { it.state == CardStatusTypes.VALID.type } == true
        return if (isClientHaveValidCard) {
            logger.d(
                PaymentTopUpFragment::class.java.simpleName,
                "A card is successfully added. Let's pay!"
            )
            // No amount is passed to the card list; the charge uses paymentAmount when that screen
            // returns SELECTED_CARD_KEY.
            PaymentListFragment.instance(PaymentExtraTypes.CREDIT_CARD, true)
                .also {
                    // The safe call adds the prepayment flag only if instance() already created an
                    // arguments bundle.
                    it.arguments?.putBoolean(IS_PREPAYMENT, true)
                    it.changeFragmentByAddingToBackstack(activity, it)
                }
        } else {
            logger.d(
                PaymentTopUpFragment::class.java.simpleName,
                "Need to add new card with instant payment by provided to args amount of money"
            )
            PaymentCardDetailsFragment.instance()
                .apply {
                    // Replaces any arguments with the amount and the prepayment flag, so the
                    // details screen can pay right after the card is added.
                    arguments = Bundle().apply {
                        putDouble(AMOUNT_TO_PAY, paymentAmount)
                        putBoolean(IS_PREPAYMENT, true)
                    }
                }
                .also { it.changeFragmentByAddingToBackstack(activity, it) }
        }
    }

    private fun listenToSelectedCard() {
        // Expects a PaymentMethodExtrasModel under the same key. A missing model or a null
        // methodToken sends nothing, so no payment starts.
        setFragmentResultListener("SELECTED_CARD_KEY") { requestKey, bundle ->
            val paymentMethodModel: PaymentMethodExtrasModel? =
                bundle.getParcelable("SELECTED_CARD_KEY")
            if (paymentMethodModel != null && requestKey == "SELECTED_CARD_KEY") {
                paymentMethodModel.methodToken?.let { token ->
                    viewModel.states.onNext(
                        PayBySelectedCreditCard(
                            token,
                            paymentAmount
                        )
                    )
                }
            }
        }
    }
}
