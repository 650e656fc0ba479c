/*
 * Shows the card payment details screen: a localized header, an optional sidebar fragment and a
 * toolbar action that opens the prepayment screen. A PaymentMethodExtrasModel arrives through
 * setArguments, is written into saved state and read back in onViewCreated under the same key. The
 * bus subscription opens in onStart and closes in onStop, and any event it delivers acts as a
 * press of the rightmost toolbar icon. On each resume the sidebar is filled when the SHOW_SIDEBAR
 * argument equals the menu id.
 */
package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard

import android.os.Bundle
import android.view.View
import com.velmeren.shared.app.base.Extensions
import com.velmeren.shared.app.base.FontType
import com.velmeren.shared.app.base.ViewExtensions
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.payment.newPaymentModels.paymentMethods.PaymentMethodExtrasModel
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.ui.chat.RightToolbarHelperInterfaces
import com.thecircle.R
import common.android.utils.events.RxBus
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_payment_card_details.*

class PaymentCardDetailsFragment : BaseFragment(),
    RightToolbarHelperInterfaces.RightestIconBtn {

    // Never assigned in this class, so it must be set before onStart reads it; onCreate's inject
    // call runs first, otherwise Kotlin throws UninitializedPropertyAccessException.
    internal lateinit var eventBus: RxBus
    // Stays null until onViewCreated, then becomes 0 when there are no arguments.
    private var showSidebar: Int? = null
    private var paymentExtraModel: PaymentMethodExtrasModel? = null
    private var busDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        getComponent(ApplicationComponent::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a saved model replaces the one from setArguments; with no saved state the argument
        // value stays.
        savedInstanceState
            ?.getParcelable<PaymentMethodExtrasModel>(PaymentMethodExtrasModel::class.java.simpleName)
            ?.let { paymentExtraModel = it }
        showSidebar =
            this.arguments?.getInt(RightToolbarHelperInterfaces.PaymentExtraUniqueArguments.SHOW_SIDEBAR.name)
                ?: 0
    }

    override fun onStart() {
        // The event value is ignored, and errors are swallowed by the empty handler.
        busDisposable = eventBus.subscribeBus({ rightestIconPressed() }, {})
        super.onStart()
    }

    override fun onStop() {
        // Released here, as each start subscribes again.
        busDisposable?.dispose()
        super.onStop()
    }

    override fun setArguments(args: Bundle?) {
        // Called with null args this clears the model, since the safe call yields null.
        paymentExtraModel =
            args?.getParcelable(PaymentMethodExtrasModel::class.java.simpleName)
        super.setArguments(args)
    }

    override fun localize() {
        val paymentCardFormHeader =
            Extensions.localization(this, R.string.invoice_option_header)
        tv_payment_card_description.text = paymentCardFormHeader
    }

    override fun setFonts() {
        ViewExtensions.setFont(
            listOf(tv_payment_card_description),
            FontType.REGULAR_AUTO_SPECIAL.font
        )
        super.setFonts()
    }

    override fun onResume() {
        // Runs on every resume, so the sidebar container gets a fresh PaymentCardSidebarFragment
        // each time the screen comes back.
        updateSidebarContent()
        super.onResume()
    }

    private fun updateSidebarContent() {
        // Both fragmentManager and the activity must be non-null, so nothing happens while the
        // fragment is detached.
        if (showSidebar == R.id.menu_payment_extra_right) {
            fragmentManager?.let {
                getLifecycleActivity()?.let { activity ->
                    replaceFragment(
                        activity,
                        PaymentCardSidebarFragment.instance(),
                        R.id.bottom_sidebar_fragment_container,
                        false
                    )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        paymentExtraModel?.let {
            outState.putParcelable(PaymentMethodExtrasModel::class.java.simpleName, it)
        }
    }

    // Reads OPEN_PAYMENT_RENEWAL from arguments, false when the key or the bundle is missing, and
    // pushes the prepayment screen onto the back stack.
    override fun rightestIconPressed() =
        changeFragmentByAddingToBackstack(
            getLifecycleActivity(),
            PaymentCardPrepaymentFragment
                .instance(
                    arguments?.getBoolean(
                        RightToolbarHelperInterfaces.PaymentExtraUniqueArguments.OPEN_PAYMENT_RENEWAL.name,
                        false
                    )?.let { it } ?: false))

    override fun getLayout(): Int = R.layout.fragment_payment_card_details

    override fun getTitle(): String =
        Extensions.localization(this, R.string.title_screen_paymentextra_cards)

    companion object {
        // Returns a fragment with no arguments; assigning arguments afterwards goes through
        // setArguments above.
        fun instance(): PaymentCardDetailsFragment = PaymentCardDetailsFragment()
    }

}
