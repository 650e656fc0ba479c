/*
 * Injects dependencies into a QmailCreateFragment that has already been constructed. injectMembers
 * reads six providers and walks the type hierarchy from the top: the Appboy field through the
 * general base injector, the list presenter and adapter through the Qmail base injector, then this
 * fragment's own media player, event bus and create presenter. QmailCreateFragment_Factory also
 * calls the three static inject methods, so both paths write these fields the same way.
 */
package com.velmeren.shared.app.ui.qmail.create;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.sound.GeneralMediaPlayer;
import com.velmeren.shared.app.ui.qmail.BaseQmailFragment_MembersInjector;
import com.velmeren.shared.app.ui.qmail.list.QmailListAdapter;
import com.velmeren.shared.app.ui.qmail.list.QmailListContract;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QmailCreateFragment_MembersInjector implements MembersInjector<QmailCreateFragment> {

  private final Provider<Appboy> appBoyProvider;
  private final Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider;
  private final Provider<QmailListAdapter> mAdapterProvider;
  private final Provider<GeneralMediaPlayer> mMediaPlayerProvider;
  private final Provider<RxBus> mEventBusProvider;
  /**
   * This provider list mirrors the one in QmailCreateFragment_Factory, including the three
   * inherited dependencies, because injecting the subclass must also fill the fields of its parent
   * types.
   */
  private final Provider<QmailCreateContract.Presenter> mPresenterProvider;

  public QmailCreateFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider,
      Provider<QmailListAdapter> mAdapterProvider,
      Provider<GeneralMediaPlayer> mMediaPlayerProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<QmailCreateContract.Presenter> mPresenterProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mQmailListPresenterProvider = mQmailListPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mMediaPlayerProvider = mMediaPlayerProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QmailCreateFragment> create(Provider<Appboy> appBoyProvider,
      Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider,
      Provider<QmailListAdapter> mAdapterProvider,
      Provider<GeneralMediaPlayer> mMediaPlayerProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<QmailCreateContract.Presenter> mPresenterProvider) {
    return new QmailCreateFragment_MembersInjector(appBoyProvider,
        mQmailListPresenterProvider,
        mAdapterProvider,
        mMediaPlayerProvider,
        mEventBusProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(QmailCreateFragment instance) {
    // Parent fields are written before child fields. Each provider's get() runs here on every
    // call, so calling injectMembers again on the same fragment replaces all six fields with the
    // providers' current results.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseQmailFragment_MembersInjector.injectMQmailListPresenter(instance, mQmailListPresenterProvider.get());
    BaseQmailFragment_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    injectMMediaPlayer(instance, mMediaPlayerProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct write to a package-visible field of QmailCreateFragment with no null check. A null
   * argument simply leaves the field null.
   */
  public static void injectMMediaPlayer(QmailCreateFragment instance,
      GeneralMediaPlayer mMediaPlayer) {
    instance.mMediaPlayer = mMediaPlayer;
  }

  /**
   * Shared with QmailCreateFragment_Factory.get(), so any change here affects both the factory
   * path and the injector path.
   */
  public static void injectMEventBus(QmailCreateFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMPresenter(QmailCreateFragment instance,
      QmailCreateContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
