/*
 * Supplies a QmailViewerFragment to Dagger by calling QmailModule.qmailViewerFragment(). get()
 * needs no other dependencies. create() builds the factory, and the static qmailViewerFragment()
 * calls the module method directly.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.ui.qmail.viewer.QmailViewerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QmailModule_QmailViewerFragmentFactory implements Factory<QmailViewerFragment> {
  private final QmailModule module;

  public QmailModule_QmailViewerFragmentFactory(QmailModule module) {
    this.module = module;
  }

  @Override
  public QmailViewerFragment get() {
    return qmailViewerFragment(module);
  }

  public static QmailModule_QmailViewerFragmentFactory create(QmailModule module) {
    return new QmailModule_QmailViewerFragmentFactory(module);
  }

  public static QmailViewerFragment qmailViewerFragment(QmailModule instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.qmailViewerFragment());
  }
}
