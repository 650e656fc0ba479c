/*
 * Provides a QmailListViewHelper by calling QmailModule.qmailListViewHelper with no dependencies.
 * The module's result must pass a non-null check before it is returned.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.ui.qmail.list.QmailListViewHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QmailModule_QmailListViewHelperFactory implements Factory<QmailListViewHelper> {
  private final QmailModule module;

  public QmailModule_QmailListViewHelperFactory(QmailModule module) {
    this.module = module;
  }

  /**
   * No helper is kept, so each call invokes the module method again.
   */
  @Override
  public QmailListViewHelper get() {
    return qmailListViewHelper(module);
  }

  public static QmailModule_QmailListViewHelperFactory create(QmailModule module) {
    return new QmailModule_QmailListViewHelperFactory(module);
  }

  public static QmailListViewHelper qmailListViewHelper(QmailModule module) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.qmailListViewHelper());
  }
}
