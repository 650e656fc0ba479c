/*
 * Supplies an ExpertListViewAdapter by calling the module's no-argument expertListViewAdapter on
 * each get(). Whether callers share one adapter or get a new one each time depends on that module
 * method.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.ui.expertsList.ExpertListViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BestmatchModule_ExpertListViewAdapterFactory implements Factory<ExpertListViewAdapter> {
  private final BestmatchModule module;

  public BestmatchModule_ExpertListViewAdapterFactory(BestmatchModule module) {
    this.module = module;
  }

  @Override
  public ExpertListViewAdapter get() {
    return expertListViewAdapter(module);
  }

  public static BestmatchModule_ExpertListViewAdapterFactory create(BestmatchModule module) {
    return new BestmatchModule_ExpertListViewAdapterFactory(module);
  }

  public static ExpertListViewAdapter expertListViewAdapter(BestmatchModule instance) {
    // A null adapter from the module throws here rather than being handed on.
    return Preconditions.checkNotNullFromProvides(instance.expertListViewAdapter());
  }
}
