/*
 * Fills StepCountryFragment's injected fields from four providers. The Appboy instance, the base
 * step fragment's event bus and the validation presenter go through the base classes' injectors. A
 * separate RxBus provider fills the mEventBus field declared in StepCountryFragment itself. Each
 * injectMembers call invokes get() on every provider.
 */
package com.velmeren.shared.app.ui.registration.pages;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.presenters.ValidationPresenters;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepCountryFragment_MembersInjector implements MembersInjector<StepCountryFragment> {
    private final Provider<Appboy> appBoyProvider;

    private final Provider<RxBus> mEventBusProvider;

    private final Provider<ValidationPresenters> mValidationPresenterProvider;

    /**
     * Separate from mEventBusProvider: that one feeds the base step fragment's injector, while
     * this one feeds injectMEventBus below.
     */
    private final Provider<RxBus> mCountryEventBusProvider;

    public StepCountryFragment_MembersInjector(Provider<Appboy> appBoyProvider,
                                               Provider<RxBus> mEventBusProvider,
                                               Provider<ValidationPresenters> mValidationPresenterProvider, Provider<RxBus> mCountryEventBusProvider) {
        this.appBoyProvider = appBoyProvider;
        this.mEventBusProvider = mEventBusProvider;
        this.mValidationPresenterProvider = mValidationPresenterProvider;
        this.mCountryEventBusProvider = mCountryEventBusProvider;
    }

    public static MembersInjector<StepCountryFragment> create(
            Provider<Appboy> appBoyProvider,
            Provider<RxBus> mEventBusProvider,
            Provider<ValidationPresenters> mValidationPresenterProvider, Provider<RxBus> mCountryEventBusProvider) {
        return new StepCountryFragment_MembersInjector(
                appBoyProvider, mEventBusProvider, mValidationPresenterProvider, mCountryEventBusProvider);
    }

    @Override
    public void injectMembers(StepCountryFragment instance) {
        // Base-class fields are filled first and this class's own field last.
        GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
        BaseStepFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
        BaseStepFragment_MembersInjector.injectMValidationPresenter(instance, mValidationPresenterProvider.get());
        injectMEventBus(instance, mCountryEventBusProvider.get());
    }

    public static void injectMEventBus(StepCountryFragment instance, RxBus eventBus) {
        instance.mEventBus = eventBus;
    }
}
