/*
 * Creates QmailViewerFragment objects: get() constructs the fragment empty, sets its Appboy field
 * through the base fragment's injector, then sets mPresenter through
 * QmailViewerFragment_MembersInjector, so it shares setters with the members-injector path.
 */
package com.velmeren.shared.app.ui.qmail.viewer;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QmailViewerFragment_Factory implements Factory<QmailViewerFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<QmailViewerContract.Presenter> mPresenterProvider;

  public QmailViewerFragment_Factory(
      Provider<Appboy> appBoyProvider,
      Provider<QmailViewerContract.Presenter> mPresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public QmailViewerFragment get() {
    // The base-class field is filled before the subclass presenter; both come from providers
    // resolved on this call, so each fragment gets whatever its providers return at that moment.
    QmailViewerFragment instance = newInstance();
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    QmailViewerFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static QmailViewerFragment_Factory create(
      Provider<Appboy> appBoyProvider,
      Provider<QmailViewerContract.Presenter> mPresenterProvider) {
    return new QmailViewerFragment_Factory(appBoyProvider, mPresenterProvider);
  }

  public static QmailViewerFragment newInstance() {
    return new QmailViewerFragment();
  }
}
