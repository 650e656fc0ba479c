/*
 * Builds a RegistrationViewModel for injection by taking a LoginUseCase and the ILocalUser from
 * their providers and passing both to PresentersModule.registrationViewModel. The static
 * registrationViewModel does only that call, for callers already holding both objects.
 */
package com.velmeren.shared.app.di.modules;

import com.velmeren.shared.app.domain.LoginUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.ui.registration.RegistrationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentersModule_RegistrationViewModelFactory
    implements Factory<RegistrationViewModel> {
  private final PresentersModule module;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<ILocalUser> localUserProvider;

  /**
   * The login use case and local user are kept as providers. The user is read at each get and not
   * fixed when the factory is made.
   */
  public PresentersModule_RegistrationViewModelFactory(
      PresentersModule module,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ILocalUser> localUserProvider) {
    this.module = module;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // The login use case provider is asked before the local user provider. If it throws, the local
    // user is never looked up.
    return registrationViewModel(
        module, loginUseCaseProvider.get(), localUserProvider.get());
  }

  public static PresentersModule_RegistrationViewModelFactory create(
      PresentersModule module,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ILocalUser> localUserProvider) {
    return new PresentersModule_RegistrationViewModelFactory(
        module, loginUseCaseProvider, localUserProvider);
  }

  public static RegistrationViewModel registrationViewModel(
      PresentersModule instance, LoginUseCase luc, ILocalUser user) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.registrationViewModel(luc, user));
  }
}
