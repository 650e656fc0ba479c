/*
 * Provides the Qmail list view contract by calling QmailModule.qmailContractView with no
 * dependencies. The module's result must pass a non-null check before it is returned.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.ui.qmail.list.QmailListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QmailModule_QmailContractViewFactory implements Factory<QmailListContract.QmailListView> {
  private final QmailModule module;

  public QmailModule_QmailContractViewFactory(QmailModule module) {
    this.module = module;
  }

  @Override
  public QmailListContract.QmailListView get() {
    // No view is kept, so each call asks the module for its view again.
    return qmailContractView(module);
  }

  public static QmailModule_QmailContractViewFactory create(QmailModule module) {
    return new QmailModule_QmailContractViewFactory(module);
  }

  public static QmailListContract.QmailListView qmailContractView(QmailModule module) {
    // A NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.qmailContractView());
  }
}
