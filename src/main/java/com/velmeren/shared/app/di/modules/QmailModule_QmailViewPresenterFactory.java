/*
 * Supplies the Qmail viewer presenter by resolving a VelmerenApiRepo and passing it to
 * QmailModule.qmailViewPresenter. get() and the static qmailViewPresenter share that one module
 * call and its non-null check.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.ui.qmail.viewer.QmailViewerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QmailModule_QmailViewPresenterFactory implements Factory<QmailViewerContract.Presenter> {
  private final QmailModule module;

  /**
   * This is the only dependency the viewer presenter takes. It is resolved on each get() call and
   * not when the factory is built.
   */
  private final Provider<VelmerenApiRepo> mVelmerenApiRepoProvider;

  public QmailModule_QmailViewPresenterFactory(QmailModule module,
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider) {
    this.module = module;
    this.mVelmerenApiRepoProvider = mVelmerenApiRepoProvider;
  }

  /**
   * The repo is resolved and the module called on every call, because no presenter is kept.
   */
  @Override
  public QmailViewerContract.Presenter get() {
    return qmailViewPresenter(module, mVelmerenApiRepoProvider.get());
  }

  public static QmailModule_QmailViewPresenterFactory create(QmailModule module,
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider) {
    return new QmailModule_QmailViewPresenterFactory(module, mVelmerenApiRepoProvider);
  }

  public static QmailViewerContract.Presenter qmailViewPresenter(QmailModule module,
      VelmerenApiRepo apiRepo) {
    // A null return from the module throws a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.qmailViewPresenter(apiRepo));
  }
}
