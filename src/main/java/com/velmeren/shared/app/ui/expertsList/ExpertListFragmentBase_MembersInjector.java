/*
 * Sets the injected fields of an ExpertListFragmentBase from six providers. The constructor or
 * create() stores the providers. injectMembers then takes one value from each provider in a fixed
 * order and assigns it, starting with the base class's field through
 * GeneralBaseFragment_MembersInjector.injectAppBoy. The static inject methods each assign one
 * field and are public, so a subclass's injector can reuse them, as
 * ExpertListFragment_MembersInjector does.
 */
package com.velmeren.shared.app.ui.expertsList;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.logger.ILoggerx;
import com.velmeren.shared.app.presenters.ExpertListPresenter;
import com.velmeren.shared.app.ui.introduction.IntroductionFragment;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;
import common.android.utils.localization.Localise;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertListFragmentBase_MembersInjector
    implements MembersInjector<ExpertListFragmentBase> {
  /**
   * Providers are stored, not resolved, so no value is obtained until injectMembers runs.
   */
  private final Provider<Appboy> appBoyProvider;

  private final Provider<ExpertListPresenter> expertListPresenterProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<IntroductionFragment> introductionFragmentProvider;

  private final Provider<Localise> localiseProvider;

  private final Provider<ILoggerx> loggerProvider;

  public ExpertListFragmentBase_MembersInjector(
      Provider<Appboy> appBoyProvider,
      Provider<ExpertListPresenter> expertListPresenterProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<IntroductionFragment> introductionFragmentProvider,
      Provider<Localise> localiseProvider,
      Provider<ILoggerx> loggerProvider) {
    this.appBoyProvider = appBoyProvider;
    this.expertListPresenterProvider = expertListPresenterProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.introductionFragmentProvider = introductionFragmentProvider;
    this.localiseProvider = localiseProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static factory returning the same injector the constructor builds, with the providers kept in
   * the same order.
   */
  public static MembersInjector<ExpertListFragmentBase> create(
      Provider<Appboy> appBoyProvider,
      Provider<ExpertListPresenter> expertListPresenterProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<IntroductionFragment> introductionFragmentProvider,
      Provider<Localise> localiseProvider,
      Provider<ILoggerx> loggerProvider) {
    return new ExpertListFragmentBase_MembersInjector(
        appBoyProvider,
        expertListPresenterProvider,
        mEventBusProvider,
        introductionFragmentProvider,
        localiseProvider,
        loggerProvider);
  }

  @Override
  public void injectMembers(ExpertListFragmentBase instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    injectExpertListPresenter(instance, expertListPresenterProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectIntroductionFragment(instance, introductionFragmentProvider.get());
    injectLocalise(instance, localiseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field has to stay visible to this package for
   * this to compile.
   */
  public static void injectExpertListPresenter(
      ExpertListFragmentBase instance, ExpertListPresenter expertListPresenter) {
    instance.expertListPresenter = expertListPresenter;
  }

  public static void injectMEventBus(ExpertListFragmentBase instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectIntroductionFragment(
      ExpertListFragmentBase instance, IntroductionFragment introductionFragment) {
    instance.introductionFragment = introductionFragment;
  }

  public static void injectLocalise(ExpertListFragmentBase instance, Localise localise) {
    instance.localise = localise;
  }

  public static void injectLogger(ExpertListFragmentBase instance, ILoggerx logger) {
    instance.logger = logger;
  }
}
