/*
 * Injects the single CallbackDateHelper dependency into a TimeslotsAdapter. The stored provider is
 * queried each time injectMembers runs, and the static setter writes the adapter's field directly.
 */
package com.velmeren.shared.app.ui.expertCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeslotsAdapter_MembersInjector implements MembersInjector<TimeslotsAdapter> {
  private final Provider<CallbackDateHelper> mCallbackDateHelperProvider;

  public TimeslotsAdapter_MembersInjector(Provider<CallbackDateHelper> mCallbackDateHelperProvider) {
    this.mCallbackDateHelperProvider = mCallbackDateHelperProvider;
  }

  public static MembersInjector<TimeslotsAdapter> create(
      Provider<CallbackDateHelper> mCallbackDateHelperProvider) {
    return new TimeslotsAdapter_MembersInjector(mCallbackDateHelperProvider);
  }

  @Override
  public void injectMembers(TimeslotsAdapter instance) {
    injectMCallbackDateHelper(instance, mCallbackDateHelperProvider.get());
  }

  /**
   * Usable without a provider when a helper is already at hand; the adapter's field is written
   * directly, so it cannot be private.
   */
  public static void injectMCallbackDateHelper(TimeslotsAdapter instance,
      CallbackDateHelper mCallbackDateHelper) {
    instance.mCallbackDateHelper = mCallbackDateHelper;
  }
}
