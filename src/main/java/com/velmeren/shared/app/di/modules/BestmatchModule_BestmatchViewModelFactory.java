/*
 * Builds a BestmatchViewModel. On each get(), it reads one value from each of three providers and
 * hands them, with the module, to the module's bestmatchViewModel method. A null result is
 * rejected by checkNotNullFromProvides. Whether repeated get() calls see the same repository, use
 * case or component depends on how those providers are scoped, not on this class.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.ui.bestmatch.BestmatchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BestmatchModule_BestmatchViewModelFactory implements Factory<BestmatchViewModel> {
  private final BestmatchModule module;

  private final Provider<VelmerenApiRepo> velmerenApiRepoProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  /**
   * Supplies the ApplicationComponent itself, so the module method can receive the whole graph as
   * an argument.
   */
  private final Provider<ApplicationComponent> appComponenProvider;

  public BestmatchModule_BestmatchViewModelFactory(BestmatchModule module,
      Provider<VelmerenApiRepo> velmerenApiRepoProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ApplicationComponent> appComponenProvider) {
    this.module = module;
    this.velmerenApiRepoProvider = velmerenApiRepoProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.appComponenProvider = appComponenProvider;
  }

  @Override
  public BestmatchViewModel get() {
    // Providers are read left to right, in the module method's parameter order. If the repository
    // provider throws, the other two are never asked.
    return bestmatchViewModel(module, velmerenApiRepoProvider.get(), expertListingsUseCaseProvider.get(), appComponenProvider.get());
  }

  public static BestmatchModule_BestmatchViewModelFactory create(BestmatchModule module,
      Provider<VelmerenApiRepo> velmerenApiRepoProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<ApplicationComponent> appComponenProvider) {
    // Equivalent to the constructor; no provider is read until get() runs.
    return new BestmatchModule_BestmatchViewModelFactory(module, velmerenApiRepoProvider, expertListingsUseCaseProvider, appComponenProvider);
  }

  /**
   * Static entry that lets a caller pass already resolved values directly, bypassing providers but
   * keeping the null check.
   */
  public static BestmatchViewModel bestmatchViewModel(BestmatchModule instance,
      VelmerenApiRepo velmerenApiRepo, ExpertListingsUseCase expertListingsUseCase,
      ApplicationComponent appComponen) {
    return Preconditions.checkNotNullFromProvides(instance.bestmatchViewModel(velmerenApiRepo, expertListingsUseCase, appComponen));
  }
}
