/*
 * Builds a ready QmailDetailsFragment. get() constructs it with no arguments and then fills its
 * fields from five providers, parent types first. The Appboy field goes through the general base
 * injector, the list presenter and adapter through BaseQmailFragment_MembersInjector, and the
 * event bus and details presenter through QmailDetailsFragment_MembersInjector. Unlike the create
 * fragment, this fragment has no media player dependency.
 */
package com.velmeren.shared.app.ui.qmail.detailed;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.qmail.BaseQmailFragment_MembersInjector;
import com.velmeren.shared.app.ui.qmail.list.QmailListAdapter;
import com.velmeren.shared.app.ui.qmail.list.QmailListContract;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QmailDetailsFragment_Factory implements Factory<QmailDetailsFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider;

  private final Provider<QmailListAdapter> mAdapterProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<QmailDetailsContract.QmailDetailsPresenter> mPresenterProvider;

  public QmailDetailsFragment_Factory(
      Provider<Appboy> appBoyProvider,
      Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider,
      Provider<QmailListAdapter> mAdapterProvider, Provider<RxBus> mEventBusProvider,
      Provider<QmailDetailsContract.QmailDetailsPresenter> mPresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mQmailListPresenterProvider = mQmailListPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public QmailDetailsFragment get() {
    // The constructor runs before any injection, so the injected fields are only set by the time
    // get() returns.
    QmailDetailsFragment instance = newInstance();
    // Same order as QmailDetailsFragment_MembersInjector.injectMembers, written inline. Keep the
    // two lists in step whenever a dependency is added or removed.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseQmailFragment_MembersInjector.injectMQmailListPresenter(instance, mQmailListPresenterProvider.get());
    BaseQmailFragment_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    QmailDetailsFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    QmailDetailsFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static QmailDetailsFragment_Factory create(
      Provider<Appboy> appBoyProvider,
      Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider,
      Provider<QmailListAdapter> mAdapterProvider, Provider<RxBus> mEventBusProvider,
      Provider<QmailDetailsContract.QmailDetailsPresenter> mPresenterProvider) {
    return new QmailDetailsFragment_Factory(appBoyProvider, mQmailListPresenterProvider, mAdapterProvider, mEventBusProvider, mPresenterProvider);
  }

  /**
   * Constructs the fragment without touching any provider. The returned fragment has every
   * injected field unset.
   */
  public static QmailDetailsFragment newInstance() {
    return new QmailDetailsFragment();
  }
}
