/*
 * Provides a QmailMapper from QmailModule.qmailMapper, which needs no dependencies. The module's
 * result must pass a non-null check before it is returned.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.ui.qmail.QmailMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QmailModule_QmailMapperFactory implements Factory<QmailMapper> {
  private final QmailModule module;

  public QmailModule_QmailMapperFactory(QmailModule module) {
    this.module = module;
  }

  /**
   * Each call runs the module method afresh, since no mapper is kept here.
   */
  @Override
  public QmailMapper get() {
    return qmailMapper(module);
  }

  public static QmailModule_QmailMapperFactory create(QmailModule module) {
    return new QmailModule_QmailMapperFactory(module);
  }

  public static QmailMapper qmailMapper(QmailModule module) {
    // A null mapper from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.qmailMapper());
  }
}
