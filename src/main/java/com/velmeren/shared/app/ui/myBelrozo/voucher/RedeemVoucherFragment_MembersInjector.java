/*
 * A Dagger MembersInjector that fills the two injected fields of RedeemVoucherFragment from the
 * providers given at construction. injectMembers first sets the base-class app-boy field through
 * GeneralBaseFragment_MembersInjector.injectAppBoy and then sets the presenter. The static create
 * and inject methods let callers build the injector or set a single field without keeping an
 * instance.
 */
package com.velmeren.shared.app.ui.myBelrozo.voucher;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.RedeemVoucherPresenter;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemVoucherFragment_MembersInjector implements MembersInjector<RedeemVoucherFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RedeemVoucherPresenter> mRedeemVoucherPresenterProvider;

  public RedeemVoucherFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<RedeemVoucherPresenter> mRedeemVoucherPresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mRedeemVoucherPresenterProvider = mRedeemVoucherPresenterProvider;
  }

  public static MembersInjector<RedeemVoucherFragment> create(Provider<Appboy> appBoyProvider,
      Provider<RedeemVoucherPresenter> mRedeemVoucherPresenterProvider) {
    return new RedeemVoucherFragment_MembersInjector(appBoyProvider, mRedeemVoucherPresenterProvider);
  }

  @Override
  public void injectMembers(RedeemVoucherFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    // Takes the presenter from its provider each time a fragment is injected.
    injectMRedeemVoucherPresenter(instance, mRedeemVoucherPresenterProvider.get());
  }

  public static void injectMRedeemVoucherPresenter(RedeemVoucherFragment instance,
      RedeemVoucherPresenter mRedeemVoucherPresenter) {
    // Writes straight to the package-private field, which is why this class lives in the
    // fragment's package.
    instance.mRedeemVoucherPresenter = mRedeemVoucherPresenter;
  }
}
