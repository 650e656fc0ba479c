/*
 * Supplies QmailViewerPresenter objects built around one VelmerenApiRepo, which is the presenter's
 * only constructor argument.
 */
package com.velmeren.shared.app.ui.qmail.viewer;

import com.velmeren.shared.app.networking.VelmerenApiRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new QmailViewerPresenter around whatever VelmerenApiRepo the provider returns
 * at that moment.
 */
public final class QmailViewerPresenter_Factory implements Factory<QmailViewerPresenter> {
  /**
   * Held as a provider, so the repository is resolved on each get() call and not when the factory
   * is built.
   */
  private final Provider<VelmerenApiRepo> mVelmerenApiRepoProvider;

  public QmailViewerPresenter_Factory(Provider<VelmerenApiRepo> mVelmerenApiRepoProvider) {
    this.mVelmerenApiRepoProvider = mVelmerenApiRepoProvider;
  }

  @Override
  public QmailViewerPresenter get() {
    return newInstance(mVelmerenApiRepoProvider.get());
  }

  public static QmailViewerPresenter_Factory create(
      Provider<VelmerenApiRepo> mVelmerenApiRepoProvider) {
    return new QmailViewerPresenter_Factory(mVelmerenApiRepoProvider);
  }

  /**
   * Skips the provider and wraps a repository that has already been obtained; it makes the same
   * constructor call that get() uses.
   */
  public static QmailViewerPresenter newInstance(VelmerenApiRepo mVelmerenApiRepo) {
    return new QmailViewerPresenter(mVelmerenApiRepo);
  }
}
