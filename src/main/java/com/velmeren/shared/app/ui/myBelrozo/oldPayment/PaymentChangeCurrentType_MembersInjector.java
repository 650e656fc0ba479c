/*
 * Fills the injected members of a PaymentChangeCurrentType fragment from two Dagger providers: the
 * Appboy instance used by the base fragment, and the presenter. injectMembers asks each provider
 * for a value at the moment of injection. It assigns Appboy first, through the base fragment's
 * injector, and then the presenter.
 */
package com.velmeren.shared.app.ui.myBelrozo.oldPayment;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.PaymentChangeCurrentTypePresenter;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentChangeCurrentType_MembersInjector implements MembersInjector<PaymentChangeCurrentType> {
    private final Provider<Appboy> appBoyProvider;
    private final Provider<PaymentChangeCurrentTypePresenter> mPaymentChangeCurrentTypePresenterProvider;

    public PaymentChangeCurrentType_MembersInjector(Provider<Appboy> appBoyProvider,
            Provider<PaymentChangeCurrentTypePresenter> mPaymentChangeCurrentTypePresenterProvider) {
        this.appBoyProvider = appBoyProvider;
        this.mPaymentChangeCurrentTypePresenterProvider = mPaymentChangeCurrentTypePresenterProvider;
    }

    public static MembersInjector<PaymentChangeCurrentType> create(Provider<Appboy> appBoyProvider,
            Provider<PaymentChangeCurrentTypePresenter> mPaymentChangeCurrentTypePresenterProvider) {
        return new PaymentChangeCurrentType_MembersInjector(appBoyProvider, mPaymentChangeCurrentTypePresenterProvider);
    }

    @Override
    public void injectMembers(PaymentChangeCurrentType instance) {
        GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
        injectMPaymentChangeCurrentTypePresenter(instance, mPaymentChangeCurrentTypePresenterProvider.get());
    }

    /**
     * Static so other code can set the presenter alone. It writes the field directly, so the field
     * must stay visible from this package.
     */
    public static void injectMPaymentChangeCurrentTypePresenter(PaymentChangeCurrentType instance,
            PaymentChangeCurrentTypePresenter mPaymentChangeCurrentTypePresenter) {
        instance.mPaymentChangeCurrentTypePresenter = mPaymentChangeCurrentTypePresenter;
    }
}
