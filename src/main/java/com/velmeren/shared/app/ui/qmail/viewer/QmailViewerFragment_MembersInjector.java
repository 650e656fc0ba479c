/*
 * Injects dependencies into a QmailViewerFragment that already exists: injectMembers reads one
 * value from each of two providers and stores them, the Appboy field first through the base
 * fragment injector and the presenter second.
 */
package com.velmeren.shared.app.ui.qmail.viewer;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QmailViewerFragment_MembersInjector
    implements MembersInjector<QmailViewerFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<QmailViewerContract.Presenter> mPresenterProvider;

  public QmailViewerFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<QmailViewerContract.Presenter> mPresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QmailViewerFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<QmailViewerContract.Presenter> mPresenterProvider) {
    return new QmailViewerFragment_MembersInjector(appBoyProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(QmailViewerFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so QmailViewerFragment_Factory can reuse it; it assigns the field directly, which
   * requires mPresenter to be visible within this package, and stores null unchanged.
   */
  public static void injectMPresenter(
      QmailViewerFragment instance, QmailViewerContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
