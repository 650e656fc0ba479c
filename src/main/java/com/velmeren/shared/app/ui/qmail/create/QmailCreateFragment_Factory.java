/*
 * Builds a ready QmailCreateFragment. get() creates it with the no-argument constructor and then
 * sets its fields in parent-to-child order: the Appboy field through the general base injector,
 * the list presenter and adapter through BaseQmailFragment_MembersInjector, then the media player,
 * event bus and create presenter through QmailCreateFragment_MembersInjector. The six providers
 * are fixed at construction and each is queried once per get() call.
 */
package com.velmeren.shared.app.ui.qmail.create;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.sound.GeneralMediaPlayer;
import com.velmeren.shared.app.ui.qmail.BaseQmailFragment_MembersInjector;
import com.velmeren.shared.app.ui.qmail.list.QmailListAdapter;
import com.velmeren.shared.app.ui.qmail.list.QmailListContract;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QmailCreateFragment_Factory implements Factory<QmailCreateFragment> {
  /**
   * Three of these providers serve fields inherited from parent fragment types, and the other
   * three serve the fragment's own fields.
   */
  private final Provider<Appboy> appBoyProvider;

  private final Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider;

  private final Provider<QmailListAdapter> mAdapterProvider;

  private final Provider<GeneralMediaPlayer> mMediaPlayerProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<QmailCreateContract.Presenter> mPresenterProvider;

  public QmailCreateFragment_Factory(
      Provider<Appboy> appBoyProvider,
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

  @Override
  public QmailCreateFragment get() {
    // The constructor runs before any injection, so nothing in the fragment's constructor can rely
    // on the injected fields. They are only set by the time get() returns.
    QmailCreateFragment instance = newInstance();
    // These steps repeat QmailCreateFragment_MembersInjector.injectMembers inline, in the same
    // order. A field added to one path must also be added to the other, or fragments built here or
    // injected there will miss it.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    BaseQmailFragment_MembersInjector.injectMQmailListPresenter(instance, mQmailListPresenterProvider.get());
    BaseQmailFragment_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    QmailCreateFragment_MembersInjector.injectMMediaPlayer(instance, mMediaPlayerProvider.get());
    QmailCreateFragment_MembersInjector.injectMEventBus(instance, mEventBusProvider.get());
    QmailCreateFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static QmailCreateFragment_Factory create(
      Provider<Appboy> appBoyProvider,
      Provider<QmailListContract.QmailListPresenter> mQmailListPresenterProvider,
      Provider<QmailListAdapter> mAdapterProvider,
      Provider<GeneralMediaPlayer> mMediaPlayerProvider,
      Provider<RxBus> mEventBusProvider,
      Provider<QmailCreateContract.Presenter> mPresenterProvider) {
    return new QmailCreateFragment_Factory(appBoyProvider, mQmailListPresenterProvider, mAdapterProvider, mMediaPlayerProvider, mEventBusProvider, mPresenterProvider);
  }

  /**
   * Bare construction with no injection, callable without any providers. The result has every
   * injected field still unset.
   */
  public static QmailCreateFragment newInstance() {
    return new QmailCreateFragment();
  }
}
