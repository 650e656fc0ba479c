package com.velmeren.shared.app.ui.expertsList;

import dagger.internal.Factory;

/**
 * Dagger factory for ExpertListViewAdapter. The event bus is set afterwards by the members
 * injector.
 */
public final class ExpertListViewAdapter_Factory implements Factory<ExpertListViewAdapter> {
  private static final ExpertListViewAdapter_Factory INSTANCE = new ExpertListViewAdapter_Factory();

  @Override
  public ExpertListViewAdapter get() {
    return newInstance();
  }

  public static ExpertListViewAdapter_Factory create() {
    return INSTANCE;
  }

  public static ExpertListViewAdapter newInstance() {
    return new ExpertListViewAdapter();
  }
}
