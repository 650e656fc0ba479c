/*
 * Injects an ExpertListFragment with the same six values its base class takes, plus a
 * ForegroundLifecycleObserver. injectMembers takes a value from each provider and hands it to the
 * matching static method. It reuses the base injector's methods for inherited fields and its own
 * injectLifecycleObserver for the one field declared on ExpertListFragment. Assignment follows the
 * class hierarchy: the general base fragment's field first, then ExpertListFragmentBase's, then
 * this class's.
 */
package com.velmeren.shared.app.ui.expertsList;

import com.velmeren.shared.app.base.ForegroundLifecycleObserver;
import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.logger.ILoggerx;
import com.velmeren.shared.app.presenters.ExpertListPresenter;
import com.velmeren.shared.app.ui.introduction.IntroductionFragment;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;
import common.android.utils.localization.Localise;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertListFragment_MembersInjector implements MembersInjector<ExpertListFragment> {
  private final Provider<Appboy> appBoyProvider;

  private final Provider<ExpertListPresenter> expertListPresenterProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<IntroductionFragment> introductionFragmentProvider;

  private final Provider<Localise> localiseProvider;

  private final Provider<ILoggerx> loggerProvider;

  /**
   * The only provider without a counterpart in the base class injector.
   */
  private final Provider<ForegroundLifecycleObserver> lifecycleObserverProvider;

  public ExpertListFragment_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<ExpertListPresenter> expertListPresenterProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<IntroductionFragment> introductionFragmentProvider,
      Provider<Localise> localiseProvider,
      Provider<ILoggerx> loggerProvider,
      Provider<ForegroundLifecycleObserver> lifecycleObserverProvider) {
    this.appBoyProvider = appBoyProvider;
    this.expertListPresenterProvider = expertListPresenterProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.introductionFragmentProvider = introductionFragmentProvider;
    this.localiseProvider = localiseProvider;
    this.loggerProvider = loggerProvider;
    this.lifecycleObserverProvider = lifecycleObserverProvider;
  }

  /**
   * Takes the base injector's six providers in the same order, with the lifecycle observer
   * provider last.
   */
  public static MembersInjector<ExpertListFragment> create(
      Provider<Appboy> appBoyProvider,
      Provider<ExpertListPresenter> expertListPresenterProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<IntroductionFragment> introductionFragmentProvider,
      Provider<Localise> localiseProvider,
      Provider<ILoggerx> loggerProvider,
      Provider<ForegroundLifecycleObserver> lifecycleObserverProvider) {
    return new ExpertListFragment_MembersInjector(
        appBoyProvider,
        expertListPresenterProvider,
        mEventBusProvider,
        introductionFragmentProvider,
        localiseProvider,
        loggerProvider,
        lifecycleObserverProvider);
  }

  @Override
  public void injectMembers(ExpertListFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    ExpertListFragmentBase_MembersInjector.injectExpertListPresenter(instance, expertListPresenterProvider.get());
    ExpertListFragmentBase_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    ExpertListFragmentBase_MembersInjector.injectIntroductionFragment(instance, introductionFragmentProvider.get());
    ExpertListFragmentBase_MembersInjector.injectLocalise(instance, localiseProvider.get());
    ExpertListFragmentBase_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectLifecycleObserver(instance, lifecycleObserverProvider.get());
  }

  /**
   * Public and static like the base methods, so an injector for a further subclass could reuse it.
   */
  public static void injectLifecycleObserver(
      ExpertListFragment instance, ForegroundLifecycleObserver lifecycleObserver) {
    instance.lifecycleObserver = lifecycleObserver;
  }
}
