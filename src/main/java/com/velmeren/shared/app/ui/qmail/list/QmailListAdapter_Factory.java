/*
 * Builds QmailListAdapter objects from four injected dependencies. The factory keeps one provider
 * per constructor argument; get() asks each provider for a value and passes the four results to
 * newInstance(), which calls the adapter constructor. Whether two get() calls share an RxBus or a
 * QmailMapper depends on how those providers are bound, not on this class; the adapter itself is
 * new on every call.
 */
package com.velmeren.shared.app.ui.qmail.list;

import com.velmeren.shared.app.ui.qmail.QmailMapper;
import com.velmeren.shared.app.vibration.Vibration;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QmailListAdapter_Factory implements Factory<QmailListAdapter> {
  private final Provider<RxBus> mEventBusProvider;

  private final Provider<Vibration> mVibratorProvider;

  private final Provider<QmailMapper> mQmailMapperProvider;

  private final Provider<QmailListViewHelper> mQmailListViewHelperProvider;

  public QmailListAdapter_Factory(
      Provider<RxBus> mEventBusProvider,
      Provider<Vibration> mVibratorProvider,
      Provider<QmailMapper> mQmailMapperProvider,
      Provider<QmailListViewHelper> mQmailListViewHelperProvider) {
    this.mEventBusProvider = mEventBusProvider;
    this.mVibratorProvider = mVibratorProvider;
    this.mQmailMapperProvider = mQmailMapperProvider;
    this.mQmailListViewHelperProvider = mQmailListViewHelperProvider;
  }

  @Override
  public QmailListAdapter get() {
    // Providers are queried left to right in constructor order; if one throws, no adapter is built
    // and the later providers are not asked.
    return newInstance(
        mEventBusProvider.get(),
        mVibratorProvider.get(),
        mQmailMapperProvider.get(),
        mQmailListViewHelperProvider.get());
  }

  public static QmailListAdapter_Factory create(
      Provider<RxBus> mEventBusProvider,
      Provider<Vibration> mVibratorProvider,
      Provider<QmailMapper> mQmailMapperProvider,
      Provider<QmailListViewHelper> mQmailListViewHelperProvider) {
    return new QmailListAdapter_Factory(
        mEventBusProvider,
        mVibratorProvider,
        mQmailMapperProvider,
        mQmailListViewHelperProvider);
  }

  /**
   * Takes ready values instead of providers and forwards them, in the same positions, to the
   * adapter constructor.
   */
  public static QmailListAdapter newInstance(
      RxBus mEventBus,
      Vibration mVibrator,
      QmailMapper mQmailMapper,
      QmailListViewHelper mQmailListViewHelper) {
    return new QmailListAdapter(
        mEventBus,
        mVibrator,
        mQmailMapper,
        mQmailListViewHelper);
  }
}
