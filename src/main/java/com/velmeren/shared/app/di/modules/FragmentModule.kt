/*
 * Provides the bank-account and credit-card payment-details fragments.
 */
package com.velmeren.shared.app.di.modules

import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount.PaymentBankDetailsFragment
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard.PaymentCardDetailsFragment

import dagger.Module
import dagger.Provides

@Module
class FragmentModule {

    /**
     * Provide PaymentBankDetailsFragment.
     *
     * @return PaymentBankDetailsFragment
     */
    @Provides
    fun paymentBankDetailsFragment() : PaymentBankDetailsFragment {
        // Unscoped, so every injection constructs a new fragment with no arguments, and no
        // instance is shared between injection sites.
        return PaymentBankDetailsFragment()
    }

    /**
     * Provide PaymentCardDetailsFragment.
     *
     * @return PaymentCardDetailsFragment
     */
    @Provides
    fun paymentCardDetailsFragment() : PaymentCardDetailsFragment {
        // Same rule: each injection gets a fresh card-details fragment.
        return PaymentCardDetailsFragment()
    }
}
