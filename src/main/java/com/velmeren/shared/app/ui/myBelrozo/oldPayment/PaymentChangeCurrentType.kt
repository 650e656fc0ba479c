/*
 * Shows a screen where the user picks which stored payment method is active and can open screens
 * to add or change credit card or bank account data. The presenter is injected in onCreate, bound
 * to this view in onViewCreated and released in onDestroyView. A PaymentResponse read from the
 * arguments sets the labels and is passed on to the selection dialog and the add or change
 * fragments. Choosing a dialog entry shows a spinner and asks the presenter to switch methods. The
 * presenter answers through the view callbacks, which run a Command that hides the spinner and
 * shows a success or error dialog.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment

import android.graphics.PorterDuff
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.base.toCrashlyticsAndLogout
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse
import com.velmeren.shared.app.presenters.PaymentChangeCurrentTypePresenter
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.velmeren.shared.app.views.PaymentChangeCurrentTypeView
import com.common.android.utils.extensions.color
import com.common.android.utils.extensions.hideViewsCompletely
import com.common.android.utils.extensions.showViews
import com.common.android.utils.interfaces.Command
import com.thecircle.R

import common.android.utils.localization.localizeWith
import common.android.utils.ui.components.CustomDialog
import common.android.utils.ui.createErrorDialog
import common.android.utils.ui.createSuccessDialog

import javax.inject.Inject

import net.kibotu.android.recyclerviewpresenter.OnItemClickListener

class PaymentChangeCurrentType : BaseFragment(), PaymentChangeCurrentTypeView {

    /**
     * Filled by the injection in onCreate, which runs before onViewCreated calls setPresenter, so
     * it is ready when first used.
     */
    @Inject
    lateinit var mPaymentChangeCurrentTypePresenter: PaymentChangeCurrentTypePresenter

    /**
     * Kept so the item click handler can dismiss the dialog; each chooseActivePayment call
     * replaces it with a new instance.
     */
    private var dialogFragmentPaymentType: PaymentTypeDialog? = null

    /**
     * Set only when the arguments hold a PaymentResponse under its class's canonical name, so
     * every use goes through a null-safe call.
     */
    private var paymentResponse: PaymentResponse? = null
    /**
     * Found on the root view in setUpLoadingSpinner, not in this fragment's own layout; it is
     * shown before a switch request and hidden in showAlert.
     */
    private var spinningLoadingIndicatorLayout: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(ApplicationComponent::class.java).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setPresenter()
        setUpLoadingSpinner(view)

        // The parcelable is looked up under the same key used when this screen forwards the
        // response to other fragments.
        if (arguments != null && arguments!!.getParcelable<PaymentResponse>(PaymentResponse::class.java.canonicalName) != null) {
            paymentResponse = arguments!!.getParcelable(PaymentResponse::class.java.canonicalName)

            // Both a click and gaining focus open the chooser, so moving focus onto the field also
            // shows the dialog.
            requireView().findViewById<AppCompatEditText>(R.id.paymentActiveSelection).setOnClickListener { chooseActivePayment() }
            requireView().findViewById<AppCompatEditText>(R.id.paymentActiveSelection).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus)
                    chooseActivePayment()
            }
        } else {
            // With no payment data the field gets no listeners, and hiding the triangle removes
            // the hint that it can be tapped.
            requireView().findViewById<AppCompatImageView>(R.id.paymentActiveSelectionTriangle).visibility = View.GONE
        }

        requireView().findViewById<AppCompatEditText>(R.id.paymentActiveSelection).setText(
                localization(if (paymentResponse?.insertPaymentData?.paymentType == "creditcard") R.string.select_active_payment_title_credit_card else R.string.select_active_payment_title_debit_card)
        )

        // The label reads "change" when a card number exists and "add" otherwise; a missing
        // response also gives "add".
        requireView()
                .findViewById<AppCompatButton>(R.id.buttonCreditCard)
                .setText(localization(if (paymentResponse?.creditCardData?.cardNumber != null) R.string.select_active_payment_button_change else R.string.select_active_payment_button_add))
        // The same rule applies to the bank account, but it checks for an IBAN.
        requireView()
                .findViewById<AppCompatButton>(R.id.buttonDebit)
                .setText(
                        localization(if (paymentResponse?.bankAccountData?.accountIBAN != null)
                            R.string.select_active_payment_button_change else R.string.select_active_payment_button_add))

        // Only the type "directdebitingsystem" selects the debit title; "creditcard", any other
        // value or null data shows the credit card title.
        requireView().findViewById<AppCompatEditText>(R.id.paymentActiveSelection).setText(
                localization(if (paymentResponse?.insertPaymentData?.paymentType == "directdebitingsystem") R.string.select_active_payment_title_debit_card else R.string.select_active_payment_title_credit_card)
        )

        requireView()
                .findViewById<AppCompatButton>(R.id.buttonCreditCard)
                .setOnClickListener { changeOrAddCreditCardData() }

        requireView()
                .findViewById<AppCompatButton>(R.id.buttonDebit)
                .setOnClickListener { changeOrAddDebitCardData() }
    }

    override fun localize() {
        // The title view belongs to the activity, and both the activity and the view may be
        // missing, so both lookups are null-safe.
        lifecycleActivity?.let {
            it.findViewById<TextView>(butterknife.R.id.title)?.localizeWith(R.string.select_active_payment_title)
        }

        requireView().findViewById<AppCompatTextView>(R.id.hint).localizeWith(R.string.select_active_payment_sub_title)
        requireView().findViewById<AppCompatTextView>(R.id.subTitle).localizeWith(R.string.select_active_payment_hint)
        requireView().findViewById<AppCompatTextView>(R.id.buttonCreditCardTitle).localizeWith(R.string.select_active_payment_title_credit_card)
        requireView().findViewById<AppCompatTextView>(R.id.buttonDebitCardTitle).localizeWith(R.string.select_active_payment_title_debit_card)
    }

    override fun getTitle(): String {
        return localization(R.string.screen_title_select_active_payment)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_payment_change_current_type
    }

    private fun setPresenter() {
        mPaymentChangeCurrentTypePresenter.setView(this)
    }

    /**
     * The presenter is released while this view still exists, before the base class tears it down.
     */
    override fun onDestroyView() {
        mPaymentChangeCurrentTypePresenter.onDestroy()
        super.onDestroyView()
    }

    private fun changeOrAddCreditCardData() {
        val fragment = PaymentAddCreditCardFragment()
        // The current response is forwarded under the same key; with no response the new fragment
        // gets no arguments.
        paymentResponse?.let {
            val bundle = Bundle()
            bundle.putParcelable(PaymentResponse::class.java.canonicalName, it)
            fragment.arguments = bundle
        }
        // The fragment is put on the back stack, so pressing back returns to this selection
        // screen.
        addFragmentByAddingToBackstack(requireActivity(), fragment)
    }

    private fun changeOrAddDebitCardData() {
        val fragment = PaymentAddDebitCardFragment()
        paymentResponse?.let {
            val bundle = Bundle()
            bundle.putParcelable(PaymentResponse::class.java.canonicalName, it)
            fragment.arguments = bundle
        }
        addFragmentByAddingToBackstack(requireActivity(), fragment)
    }

    private fun chooseActivePayment() {
        dialogFragmentPaymentType = PaymentTypeDialog()

        // The anonymous listener passes each dialog click to onItemClickedActivePaymentTypeDialog.
        dialogFragmentPaymentType?.onItemClickListener = object : OnItemClickListener<String> {
            override fun onItemClick(item: String, v: View, position: Int) {
                onItemClickedActivePaymentTypeDialog(item, v)
            }
        }

        // The dialog gets the same response as this screen under the same key; with none it gets
        // no arguments.
        paymentResponse?.let {
            val bundle = Bundle()
            bundle.putParcelable(PaymentResponse::class.java.canonicalName, it)
            dialogFragmentPaymentType?.arguments = bundle
        }
        dialogFragmentPaymentType?.show(childFragmentManager, dialogFragmentPaymentType?.tag)
    }

    /**
     * Handles click on an item/entry within the payment type selection dialog.
     * @param item The text representation of the clicked payment type item.
     * @param view The view that was clicked.
     */
    private fun onItemClickedActivePaymentTypeDialog(item: String, view: View) {
        // Clicks on views that are not a TextView return at once, so the dialog stays open.
        if (view !is TextView) return
        // This branch acts only when the item matches the localized debit entry and differs from
        // the field's current text, so choosing the entry already shown starts no request.
        if (item == localization(R.string.add_payment_selection_debit_card) &&
                item != requireView().findViewById<AppCompatEditText>(R.id.paymentActiveSelection).text.toString()) {
            // The spinner stays visible until the presenter's callback reaches showAlert.
            showViews(spinningLoadingIndicatorLayout)

            // The field shows the new method before the presenter answers.
            requireView().findViewById<AppCompatEditText>(R.id.paymentActiveSelection).localizeWith(R.string.select_active_payment_title_debit_card)
            // The Command is passed to the presenter and comes back through
            // onPaymentMethodChangedToBank.
            mPaymentChangeCurrentTypePresenter.setBankAccountAsPaymentMethod(object : Command<PaymentResponse> {
                override fun execute(paymentResponse: PaymentResponse) {
                    showAlert(paymentResponse)
                }
            })
        }
        // The credit card branch follows the same rule as the debit branch above.
        if (item == localization(R.string.add_payment_selection_credit_card) &&
                item != requireView().findViewById<AppCompatEditText>(R.id.paymentActiveSelection).text.toString()) {
            requireView().findViewById<AppCompatEditText>(R.id.paymentActiveSelection).localizeWith(R.string.select_active_payment_title_credit_card)
            showViews(spinningLoadingIndicatorLayout)

            mPaymentChangeCurrentTypePresenter.setCreditCardAsPaymentMethod(object : Command<PaymentResponse> {
                override fun execute(paymentResponse: PaymentResponse) {
                    showAlert(paymentResponse)
                }
            })
        }

        // The dialog closes for every TextView click, whether or not a request was started.
        dialogFragmentPaymentType?.dismiss()
    }

    private fun showAlert(paymentResponse: PaymentResponse) {
        hideViewsCompletely(spinningLoadingIndicatorLayout)

        // A missing errorNo counts as 0. Only 1014 shows the error dialog; 0 or any other number
        // shows success.
        val errorNo = paymentResponse.error.errorNo ?: 0
        if (errorNo != 1014) {
            val dialog: CustomDialog = createSuccessDialog(localization(R.string.change_payment_dialog_success), null)
            dialog.setOkClickListener { dialog.dismiss() }
                    .show()
        } else {
            val dialog: CustomDialog = createErrorDialog(localization(R.string.change_payment_dialog_error))
            dialog.setOkClickListener { dialog.dismiss() }
                    .show()
        }
    }

    /**
     * The views are found on the root view and cast directly, so a missing id or a different view
     * type throws here.
     */
    private fun setUpLoadingSpinner(view: View) {
        (view.rootView.findViewById<View>(R.id.payment_in_progress_text) as TextView).text = localization(R.string.payment_in_progress)
        spinningLoadingIndicatorLayout = view.rootView.findViewById<View>(R.id.spinning_loading_indicator_layout) as RelativeLayout

        val animationView = view.rootView.findViewById<View>(R.id.spinning_loading_indicator) as ImageView
        // The background is set from spinning_animation, so the cast below depends on that
        // drawable being an AnimationDrawable.
        animationView.setBackgroundResource(R.drawable.spinning_animation)

        (animationView.background as AnimationDrawable)
                .apply {
                    // The frames are tinted with the primary color and the animation starts once;
                    // the layout's visibility alone decides whether the spinner is seen.
                    setColorFilter(color(R.color.primary), PorterDuff.Mode.SRC_ATOP)
                    start()
                }
    }

    /**
     * The presenter's success callback runs the Command given when the request started, which ends
     * in showAlert.
     */
    override fun onPaymentMethodChangedToBank(onSuccess: Command<PaymentResponse>, response: PaymentResponse) {
        onSuccess.execute(response)
    }

    /**
     * The credit card callback works the same way as the bank callback above.
     */
    override fun onPaymentMethodChangedToCreditCard(onSuccess: Command<PaymentResponse>, response: PaymentResponse) {
        onSuccess.execute(response)
    }

    /**
     * A failure from either switch request goes to toCrashlyticsAndLogout.
     */
    override fun onPaymentMethodChangeFailed(error: Exception) {
        toCrashlyticsAndLogout(error)
    }
}
