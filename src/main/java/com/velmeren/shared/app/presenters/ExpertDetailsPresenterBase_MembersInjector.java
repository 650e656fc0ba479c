/*
 * Fills the five injectable fields of an ExpertDetailsPresenterBase from Provider instances
 * captured at construction. A caller builds the injector with create or the constructor, then
 * calls injectMembers on an object that already exists. Each call asks every provider for a value
 * again, so whether instances are shared depends only on what the providers return. The public
 * static inject methods each assign one field directly. ExpertDetailsPresenter_Factory and
 * ExpertDetailsPresenter_MembersInjector also call them, so the target fields must stay reachable
 * from this package.
 */
package com.velmeren.shared.app.presenters;

import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.NmdsUseCase;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertDetailsPresenterBase_MembersInjector
    implements MembersInjector<ExpertDetailsPresenterBase> {
  private final Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  private final Provider<ExpertListingsUseCase> expertListingsUseCaseProvider;

  private final Provider<NmdsUseCase> nmdsUseCaseProvider;

  private final Provider<ICustomApolloClient> customApolloClientProvider;

  private final Provider<ILocalUser> localUserProvider;

  public ExpertDetailsPresenterBase_MembersInjector(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<NmdsUseCase> nmdsUseCaseProvider,
      Provider<ICustomApolloClient> customApolloClientProvider,
      Provider<ILocalUser> localUserProvider) {
    this.expertDetailsUseCaseProvider = expertDetailsUseCaseProvider;
    this.expertListingsUseCaseProvider = expertListingsUseCaseProvider;
    this.nmdsUseCaseProvider = nmdsUseCaseProvider;
    this.customApolloClientProvider = customApolloClientProvider;
    this.localUserProvider = localUserProvider;
  }

  public static MembersInjector<ExpertDetailsPresenterBase> create(
      Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider,
      Provider<ExpertListingsUseCase> expertListingsUseCaseProvider,
      Provider<NmdsUseCase> nmdsUseCaseProvider,
      Provider<ICustomApolloClient> customApolloClientProvider,
      Provider<ILocalUser> localUserProvider) {
    return new ExpertDetailsPresenterBase_MembersInjector(
        expertDetailsUseCaseProvider,
        expertListingsUseCaseProvider,
        nmdsUseCaseProvider,
        customApolloClientProvider,
        localUserProvider);
  }

  /**
   * Fields are set in a fixed order: details use case, listings use case, NmdsUseCase, Apollo
   * client, local user. If a provider throws, the sequence stops there. The fields before it stay
   * assigned and the ones after it are left untouched.
   */
  @Override
  public void injectMembers(ExpertDetailsPresenterBase instance) {
    injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    injectExpertListingsUseCase(instance, expertListingsUseCaseProvider.get());
    injectNmdsUseCase(instance, nmdsUseCaseProvider.get());
    injectCustomApolloClient(instance, customApolloClientProvider.get());
    injectLocalUser(instance, localUserProvider.get());
  }

  /**
   * This is static so that subclass injectors and factories can set this superclass field without
   * building an instance of this injector. There is no null check, so a null argument is stored as
   * given.
   */
  public static void injectExpertDetailsUseCase(ExpertDetailsPresenterBase instance,
      ExpertDetailsUseCase expertDetailsUseCase) {
    instance.expertDetailsUseCase = expertDetailsUseCase;
  }

  public static void injectExpertListingsUseCase(ExpertDetailsPresenterBase instance,
      ExpertListingsUseCase expertListingsUseCase) {
    instance.expertListingsUseCase = expertListingsUseCase;
  }

  public static void injectNmdsUseCase(ExpertDetailsPresenterBase instance,
      NmdsUseCase nmdsUseCase) {
    instance.nmdsUseCase = nmdsUseCase;
  }

  public static void injectCustomApolloClient(ExpertDetailsPresenterBase instance,
      ICustomApolloClient customApolloClient) {
    instance.customApolloClient = customApolloClient;
  }

  public static void injectLocalUser(ExpertDetailsPresenterBase instance, ILocalUser localUser) {
    instance.localUser = localUser;
  }
}
