/*
 * Fills the injected fields of a QmailListFragment that has already been constructed.
 * injectMembers pulls one value from each of its four providers and writes them through the base
 * fragments' setters first, then sets the fragment's own event bus field via injectMEventBus. The
 * static injectMEventBus is also called by QmailListFragment_Factory, so both ways of building a
 * fragment go through one setter.
 */
package com.velmeren.shared.app.ui.qmail.list;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.qmail.BaseQmailFragment_MembersInjector;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QmailListFragment_MembersInjector implements MembersInjector<QmailListFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider;

  private final Provider<QmailListAdapter> mAdapterProvider;

  private final Provider<RxBus> mEventBusProvider;

  public QmailListFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider,
      Provider<QmailListAdapter> mAdapterProvider,
      Provider<RxBus> mEventBusProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mQmailListPresenterProvider = mQmailListPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<QmailListFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider,
      Provider<QmailListAdapter> mAdapterProvider,
      Provider<RxBus> mEventBusProvider) {
    return new QmailListFragment_MembersInjector(
        appBoyProvider,
        mQmailListPresenterProvider,
        mAdapterProvider,
        mEventBusProvider);
  }

  @Override
  public void injectMembers(QmailListFragment instance) {
    // The order follows the class hierarchy: fields set for the base fragments come before the
    // subclass field; calling injectMembers again overwrites all four with fresh provider values.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseQmailFragment_MembersInjector.injectMQmailListPresenter(
        instance, mQmailListPresenterProvider.get());
    BaseQmailFragment_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Writes the field directly, so mEventBus must be visible within this package; a null argument
   * is stored as it is.
   */
  public static void injectMEventBus(QmailListFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
