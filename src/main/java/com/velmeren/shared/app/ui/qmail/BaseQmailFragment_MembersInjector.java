/*
 * Fills the dependency fields of a BaseQmailFragment that already exists. injectMembers pulls one
 * value from each of three providers and writes each value straight into the fragment. The Appboy
 * field belongs to a parent type, so GeneralBaseFragment_MembersInjector sets it first. The two
 * static inject methods then set the list presenter and the adapter, and the subclass injectors
 * and factories in this document call those methods directly.
 */
package com.velmeren.shared.app.ui.qmail;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.qmail.list.QmailListAdapter;
import com.velmeren.shared.app.ui.qmail.list.QmailListContract;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseQmailFragment_MembersInjector implements MembersInjector<BaseQmailFragment> {

  /**
   * Providers are held rather than values. get() is called on each one every time injectMembers
   * runs, so each injected fragment receives whatever the provider hands out at that moment.
   */
  private final Provider<Appboy> appBoyProvider;
  private final Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider;
  private final Provider<QmailListAdapter> mAdapterProvider;

  public BaseQmailFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider,
      Provider<QmailListAdapter> mAdapterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mQmailListPresenterProvider = mQmailListPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<BaseQmailFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider,
      Provider<QmailListAdapter> mAdapterProvider) {
    return new BaseQmailFragment_MembersInjector(appBoyProvider,
        mQmailListPresenterProvider,
        mAdapterProvider);
  }

  @Override
  public void injectMembers(BaseQmailFragment instance) {
    // The parent-type field is written before this type's own fields, which matches the order the
    // subclass injectors use.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMQmailListPresenter(instance, mQmailListPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Plain field assignment with no null check. The field must stay non-private because this class
   * writes it from outside BaseQmailFragment.
   */
  public static void injectMQmailListPresenter(BaseQmailFragment instance,
      QmailListContract.QmailListPresenter mQmailListPresenter) {
    instance.mQmailListPresenter = mQmailListPresenter;
  }

  public static void injectMAdapter(BaseQmailFragment instance, QmailListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
