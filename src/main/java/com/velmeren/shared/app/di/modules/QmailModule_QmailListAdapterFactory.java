/*
 * Supplies a QmailListAdapter. It resolves an RxBus, a Vibration, a QmailMapper and a
 * QmailListViewHelper from their providers and passes them to QmailModule.qmailListAdapter. get()
 * delegates to the static qmailListAdapter, and both routes apply the non-null check to the
 * module's result.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.ui.qmail.QmailMapper;
import com.velmeren.shared.app.ui.qmail.list.QmailListAdapter;
import com.velmeren.shared.app.ui.qmail.list.QmailListViewHelper;
import com.velmeren.shared.app.vibration.Vibration;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QmailModule_QmailListAdapterFactory implements Factory<QmailListAdapter> {
  private final QmailModule module;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<Vibration> mVibratorProvider;

  private final Provider<QmailMapper> mQmailMapperProvider;

  private final Provider<QmailListViewHelper> mQmailListViewHelperProvider;

  public QmailModule_QmailListAdapterFactory(QmailModule module,
      Provider<RxBus> mEventBusProvider, Provider<Vibration> mVibratorProvider,
      Provider<QmailMapper> mQmailMapperProvider,
      Provider<QmailListViewHelper> mQmailListViewHelperProvider) {
    this.module = module;
    this.mEventBusProvider = mEventBusProvider;
    this.mVibratorProvider = mVibratorProvider;
    this.mQmailMapperProvider = mQmailMapperProvider;
    this.mQmailListViewHelperProvider = mQmailListViewHelperProvider;
  }

  /**
   * The event bus is resolved first, then the vibration, the mapper and the view helper. No
   * adapter is kept, so every call invokes the module again.
   */
  @Override
  public QmailListAdapter get() {
    return qmailListAdapter(module, mEventBusProvider.get(), mVibratorProvider.get(), mQmailMapperProvider.get(), mQmailListViewHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same four providers in the same order.
   */
  public static QmailModule_QmailListAdapterFactory create(QmailModule module,
      Provider<RxBus> mEventBusProvider, Provider<Vibration> mVibratorProvider,
      Provider<QmailMapper> mQmailMapperProvider,
      Provider<QmailListViewHelper> mQmailListViewHelperProvider) {
    return new QmailModule_QmailListAdapterFactory(module, mEventBusProvider, mVibratorProvider, mQmailMapperProvider, mQmailListViewHelperProvider);
  }

  public static QmailListAdapter qmailListAdapter(QmailModule module, RxBus eventBus,
      Vibration vibration, QmailMapper mapper, QmailListViewHelper helper) {
    // The module receives the values positionally: event bus, vibration, mapper, helper. A null
    // result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.qmailListAdapter(eventBus, vibration, mapper, helper));
  }
}
