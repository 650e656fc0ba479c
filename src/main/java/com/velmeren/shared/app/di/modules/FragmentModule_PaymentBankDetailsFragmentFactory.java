/*
 * Supplies a PaymentBankDetailsFragment by calling the module's no-argument
 * paymentBankDetailsFragment on each get(). Whether a new fragment is made per call depends on the
 * module.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount.PaymentBankDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_PaymentBankDetailsFragmentFactory implements Factory<PaymentBankDetailsFragment> {
  private final FragmentModule module;

  public FragmentModule_PaymentBankDetailsFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public PaymentBankDetailsFragment get() {
    return paymentBankDetailsFragment(module);
  }

  public static FragmentModule_PaymentBankDetailsFragmentFactory create(FragmentModule module) {
    return new FragmentModule_PaymentBankDetailsFragmentFactory(module);
  }

  public static PaymentBankDetailsFragment paymentBankDetailsFragment(FragmentModule instance) {
    // A null fragment from the module throws here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.paymentBankDetailsFragment());
  }
}
