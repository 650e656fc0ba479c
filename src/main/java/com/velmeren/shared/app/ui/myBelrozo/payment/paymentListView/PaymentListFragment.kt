/*
 * Lists the payment methods of one PaymentExtraTypes and either returns the tapped one to the
 * caller or opens its card details. instance() packs the type and an optional selection flag into
 * arguments; setArguments copies the type into listType, and onCreate sends a PaymentListInitItems
 * request into viewModel.states. Results arrive through prepareListLiveData, observed once the
 * view exists: a non-empty list fills the DiffAdapter, an empty one opens a blank card details
 * screen. Bus events subscribed in onStart open card details from the toolbar icon or repeat the
 * request on UPDATE_DATA.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.velmeren.shared.app.base.ErrorState
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.Loading
import com.velmeren.shared.app.base.Success
import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.base.adapter.DiffAdapter
import com.velmeren.shared.app.common.viewBinding
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentMethodExtrasModel
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.chat.RightToolbarHelperInterfaces
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard.PaymentCardDetailsFragment
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView.listAdapter.PaymentListBinder
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentExtraTypes
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.listAdapter.PaymentExtrasAdapterItem
import com.velmeren.shared.app.ui.qmail.list.LinearLayoutManagerWrapper
import com.common.android.utils.ui.recyclerView.DividerItemDecoration
import com.thecircle.R
import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import de.belrozo.app.databinding.FragmentPaymentListBinding

class PaymentListFragment : BaseFragment(),
    RightToolbarHelperInterfaces.RightestIconBtn {

    /**
     * Stays UNDEFINED unless arguments carry a type; updateCardList sends whatever value it holds.
     */
    var listType = PaymentExtraTypes.UNDEFINED

    internal lateinit var eventBus: RxBus
    /**
     * Set by injection in onCreate and also handed to BaseFragment as baseViewModel.
     */
    internal lateinit var viewModel: PaymentListViewModel

    private val binding: FragmentPaymentListBinding by viewBinding(FragmentPaymentListBinding::bind)

    /**
     * Built with the fragment, before arguments or view exist; its click handler reads arguments
     * only when an item is tapped.
     */
    private val adapter = DiffAdapter(
        listOf(
            PaymentListBinder {
                // In selection mode the tapped item goes back to the caller as a fragment result
                // and this screen is popped; otherwise only credit card items react and other
                // types do nothing.
                if (arguments?.getBoolean(SHOW_SELECTION) == true) {
                    setFragmentResult("SELECTED_CARD_KEY", bundleOf("SELECTED_CARD_KEY" to it))
                    getLifecycleActivity()?.onBackPressed()
                } else if (it.paymentExtraTypes == PaymentExtraTypes.CREDIT_CARD) {
                    changeFragmentByAddingToBackstack(
                        getLifecycleActivity(),
                        PaymentCardDetailsFragment.instance().apply {
                            // Stored under the class simpleName, the key
                            // PaymentCardDetailsFragment.setArguments reads; an item that is not a
                            // PaymentMethodExtrasModel leaves the bundle empty and the details
                            // screen gets a null model.
                            arguments = Bundle().apply { (it as? PaymentMethodExtrasModel)?.let { paymentMethodExtrasModel ->
                                putParcelable(
                                    PaymentMethodExtrasModel::class.java.simpleName,
                                    paymentMethodExtrasModel
                                )
                            } }
                        })
                }
            }
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, which reads the lateinit viewModel.
        getComponent(ApplicationComponent::class.java).inject(this)
        baseViewModel = viewModel
        // The request is sent before any view exists; its result is handled once subscribeLiveData
        // observes in onViewCreated.
        updateCardList()
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // The key is the enum class's simpleName, matching instance(); the unchecked cast throws
        // ClassCastException if another Serializable sits under that key.
        args?.getSerializable(PaymentExtraTypes::class.java.simpleName)?.let {
            listType = it as PaymentExtraTypes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        subscribeLiveData()
    }

    override fun onStart() {
        super.onStart()
        // Subscribes on every start and stores the result in the base class's eventBusDisposable,
        // replacing any earlier value.
        subscribeEventBus()
    }

    override fun localize() {
        binding.paymentListTitle.text =
            Extensions.localization(this, R.string.select_creditcard_descr)
    }

    override fun setFonts() {
        binding.run {
            super.setFonts()
            ViewExtensions.setFont(
                listOf(paymentListTitle),
                FontType.REGULAR_AUTO_SPECIAL.font
            )
        }
    }

    override fun getTitle(): String =
        Extensions.localization(this, R.string.select_creditcard)

    private fun subscribeLiveData() {
        viewModel.prepareListLiveData.observe(viewLifecycleOwner, {
            // The progress bar shows only in the Loading state and is hidden for every other
            // state.
            binding.progress.progressBar.isVisible = it is Loading
            when (it) {
                is Success -> handleListResponse(it.data)
                is ErrorState -> Extensions.toCrashlyticsAndLogout(it.throwable)
                else -> Unit
            }
        })
    }

    private fun handleListResponse(response: List<PaymentExtrasAdapterItem>) {
        // An empty result opens card details with no arguments, so that screen has a null model
        // and showSidebar 0.
        if (response.isEmpty()) changeFragmentByAddingToBackstack(
            getLifecycleActivity(),
            PaymentCardDetailsFragment.instance()
        )
        else
            adapter.swapData(response)
    }

    private fun setupList() {
        binding.paymentList.apply {
            // Inside apply, adapter is the RecyclerView's property, hence this@PaymentListFragment
            // for the field; the null check keeps the layout manager and divider from being added
            // twice to one view, while a recreated view starts with null and is set up again.
            if (adapter == null) {
                adapter = this@PaymentListFragment.adapter

                layoutManager = LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false)
                addItemDecoration(DividerItemDecoration(context, R.drawable.divider_horizontal)
                    .showFirstDivider(true)
                    .showLastDivider(true)
                )
            }
        }
    }

    override fun getLayout(): Int = R.layout.fragment_payment_list

    private fun subscribeEventBus() {
        eventBusDisposable = eventBus.subscribeBus(
            successCallback = { event ->
                when (event) {
                    // IS_PREPAYMENT is copied from this fragment's arguments, false when absent;
                    // instance() never sets it. The bundle holds no model, so the details screen's
                    // paymentExtraModel becomes null.
                    BusEvents.RIGHTEST_ICON_TOOLBAR -> changeFragmentByAddingToBackstack(
                        getLifecycleActivity(),
                        PaymentCardDetailsFragment.instance().apply {
                            arguments = Bundle().apply {
                                putBoolean(
                                    "IS_PREPAYMENT",
                                    this@PaymentListFragment.arguments?.getBoolean("IS_PREPAYMENT") ?: false
                                )
                            }
                        })
                    BusEvents.UPDATE_DATA -> {
                        // Repeats the load with the current listType and selection flag.
                        updateCardList()
                    }
                    else -> {
                    }
                }
            })
    }

    private fun updateCardList() {
        viewModel.states.onNext(
            PaymentListInitItems(
                paymentListType = listType,
                showSelection = arguments?.getBoolean(SHOW_SELECTION)
            )
        )
    }

    companion object {

        /**
         * Key for the selection flag, written by instance() and read by the click handler and
         * updateCardList.
         */
        private const val SHOW_SELECTION = "SHOW_SELECTION"

        /**
         * A null showSelection leaves the key out, which later reads as false; the type is stored
         * under its class simpleName for setArguments.
         */
        fun instance(paymentListType: PaymentExtraTypes, showSelection: Boolean? = false) =
            PaymentListFragment().apply {
                arguments =
                    Bundle().apply {
                        showSelection?.let {
                            putBoolean(SHOW_SELECTION, it)
                        }
                        putSerializable(
                            paymentListType::class.java.simpleName,
                            paymentListType
                        )
                    }
            }
    }
}
