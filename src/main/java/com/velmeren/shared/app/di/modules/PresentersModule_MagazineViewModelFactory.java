/*
 * Builds a MagazineViewModel for injection, passing only the ApplicationComponent from its
 * provider to PresentersModule.magazineViewModel. The static magazineViewModel does the same for a
 * caller that already holds the component.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.ui.magazine.MagazineViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_MagazineViewModelFactory
    implements Factory<MagazineViewModel> {
  private final PresentersModule module;

  private final Provider<ApplicationComponent> componentProvider;

  public PresentersModule_MagazineViewModelFactory(
      PresentersModule module, Provider<ApplicationComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public MagazineViewModel get() {
    // The component is fetched through a provider on each get and not held directly by the
    // factory.
    return magazineViewModel(module, componentProvider.get());
  }

  public static PresentersModule_MagazineViewModelFactory create(
      PresentersModule module, Provider<ApplicationComponent> componentProvider) {
    return new PresentersModule_MagazineViewModelFactory(module, componentProvider);
  }

  public static MagazineViewModel magazineViewModel(
      PresentersModule instance, ApplicationComponent component) {
    // Throws NullPointerException if the module returns null, so get yields a non-null view model
    // or fails.
    return Preconditions.checkNotNullFromProvides(instance.magazineViewModel(component));
  }
}
