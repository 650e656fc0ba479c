/*
 * Supplies a PaymentCardDetailsFragment by calling the module's no-argument
 * paymentCardDetailsFragment on each get(). Whether a new fragment is made per call depends on the
 * module.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard.PaymentCardDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_PaymentCardDetailsFragmentFactory implements Factory<PaymentCardDetailsFragment> {
  private final FragmentModule module;

  public FragmentModule_PaymentCardDetailsFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public PaymentCardDetailsFragment get() {
    return paymentCardDetailsFragment(module);
  }

  public static FragmentModule_PaymentCardDetailsFragmentFactory create(FragmentModule module) {
    return new FragmentModule_PaymentCardDetailsFragmentFactory(module);
  }

  public static PaymentCardDetailsFragment paymentCardDetailsFragment(FragmentModule instance) {
    // A null fragment from the module throws here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.paymentCardDetailsFragment());
  }
}
