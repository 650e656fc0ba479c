/*
 * Creates QmailListFragment objects and fills their injected fields. The fragment is built through
 * its no-argument constructor, then get() sets four fields one after another: the Appboy value
 * through GeneralBaseFragment_MembersInjector, the presenter and adapter through
 * BaseQmailFragment_MembersInjector, and finally the fragment's own event bus. Because the setters
 * come from the members-injector classes, this path and
 * QmailListFragment_MembersInjector.injectMembers fill the same fields in the same order.
 */
package com.velmeren.shared.app.ui.qmail.list;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.qmail.BaseQmailFragment_MembersInjector;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QmailListFragment_Factory implements Factory<QmailListFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider;

  private final Provider<QmailListAdapter> mAdapterProvider;

  private final Provider<RxBus> mEventBusProvider;

  public QmailListFragment_Factory(
      Provider<Appboy> appBoyProvider,
      Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider,
      Provider<QmailListAdapter> mAdapterProvider,
      Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mQmailListPresenterProvider = mQmailListPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  @Override
  public QmailListFragment get() {
    // The instance exists before any dependency is resolved; if a provider throws partway, the
    // half-filled fragment is dropped rather than returned.
    QmailListFragment instance = newInstance();
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseQmailFragment_MembersInjector.injectMQmailListPresenter(
        instance, mQmailListPresenterProvider.get());
    BaseQmailFragment_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    QmailListFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    return instance;
  }

  public static QmailListFragment_Factory create(
      Provider<Appboy> appBoyProvider,
      Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider,
      Provider<QmailListAdapter> mAdapterProvider,
      Provider<RxBus> mEventBusProvider) {
    return new QmailListFragment_Factory(
        appBoyProvider,
        mQmailListPresenterProvider,
        mAdapterProvider,
        mEventBusProvider);
  }

  /**
   * Returns a bare fragment with none of the four fields that get() sets.
   */
  public static QmailListFragment newInstance() {
    return new QmailListFragment();
  }
}
