/*
 * Shows a help screen that explains a card's CVV, with one localized text for Visa-style cards and
 * another for American Express.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment

import android.view.WindowManager
import android.widget.TextView

import com.velmeren.shared.app.base.localization
import com.velmeren.shared.app.ui.baseFragments.BaseFragment
import com.thecircle.R

import common.android.utils.localization.Localization

class PaymentCVVHelperFragment : BaseFragment() {

    override fun getLayout() = R.layout.fragment_payment_cvv_helper

    /**
     * The title and the screen name are both taken from localized strings on each call.
     */
    override fun getTitle() = localization(R.string.optional_payment_credit_card_text_cvv)

    override fun getScreenName() = localization(R.string.gA_Screen_Name_What_Is_CVV)

    /**
     * Runs on every resume, so the soft keyboard is hidden again when the user comes back to this
     * screen.
     */
    override fun onResume() {
        super.onResume()
        lifecycleActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Calls requireView, so it must only run while the fragment's view exists; otherwise it
     * throws.
     */
    override fun localize() {
        Localization.localizeWith(requireView().findViewById<TextView>(de.belrozo.app.R.id.visaCvvDetails), R.string.cvv_what_is_text)
        Localization.localizeWith(requireView().findViewById<TextView>(de.belrozo.app.R.id.amexCvvDetails), R.string.cvv_amex_what_is_text)
    }
}
