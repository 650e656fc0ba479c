/*
 * Supplies a QmailListFragment by calling QmailModule.qmailListFragment, which needs no
 * dependencies. The module's result must pass a non-null check before it is returned.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.ui.qmail.list.QmailListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QmailModule_QmailListFragmentFactory implements Factory<QmailListFragment> {
  private final QmailModule module;

  public QmailModule_QmailListFragmentFactory(QmailModule module) {
    this.module = module;
  }

  /**
   * No fragment is kept here, so each call asks the module again.
   */
  @Override
  public QmailListFragment get() {
    return qmailListFragment(module);
  }

  public static QmailModule_QmailListFragmentFactory create(QmailModule module) {
    return new QmailModule_QmailListFragmentFactory(module);
  }

  public static QmailListFragment qmailListFragment(QmailModule module) {
    // A null return from the module throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.qmailListFragment());
  }
}
