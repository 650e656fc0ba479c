/*
 * Injects dependencies into a QmailDetailsFragment that has already been constructed.
 * injectMembers takes one value from each of five providers and assigns it, starting with the
 * Appboy and list fields of the parent fragment types and ending with this fragment's event bus
 * and details presenter. QmailDetailsFragment_Factory shares the two static inject methods, so
 * fragments built by the factory and fragments injected here get their own fields set the same
 * way.
 */
package com.velmeren.shared.app.ui.qmail.detailed;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.qmail.BaseQmailFragment_MembersInjector;
import com.velmeren.shared.app.ui.qmail.list.QmailListAdapter;
import com.velmeren.shared.app.ui.qmail.list.QmailListContract;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QmailDetailsFragment_MembersInjector implements MembersInjector<QmailDetailsFragment> {

  private final Provider<Appboy> appBoyProvider;
  private final Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider;
  private final Provider<QmailListAdapter> mAdapterProvider;
  private final Provider<RxBus> mEventBusProvider;
  /**
   * This details presenter type comes from QmailDetailsContract. It is separate from the list
   * presenter the parent type receives, and both fields are filled on every injection.
   */
  private final Provider<QmailDetailsContract.QmailDetailsPresenter> mPresenterProvider;

  public QmailDetailsFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider,
      Provider<QmailListAdapter> mAdapterProvider, Provider<RxBus> mEventBusProvider,
      Provider<QmailDetailsContract.QmailDetailsPresenter> mPresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mQmailListPresenterProvider = mQmailListPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QmailDetailsFragment> create(Provider<Appboy> appBoyProvider,
      Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider,
      Provider<QmailListAdapter> mAdapterProvider, Provider<RxBus> mEventBusProvider,
      Provider<QmailDetailsContract.QmailDetailsPresenter> mPresenterProvider) {
    return new QmailDetailsFragment_MembersInjector(appBoyProvider,
        mQmailListPresenterProvider,
        mAdapterProvider,
        mEventBusProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(QmailDetailsFragment instance) {
    // Inherited fields are written first. Each provider is consulted on every call, so reinjecting
    // the same fragment overwrites all five fields.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseQmailFragment_MembersInjector.injectMQmailListPresenter(instance, mQmailListPresenterProvider.get());
    BaseQmailFragment_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the field must remain visible to classes in
   * this package.
   */
  public static void injectMEventBus(QmailDetailsFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMPresenter(QmailDetailsFragment instance,
      QmailDetailsContract.QmailDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
