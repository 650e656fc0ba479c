/*
 * Fills a ChatFragment's dependency fields from five providers. The constructor or the static
 * create method keeps the providers, and injectMembers then calls get() on each one. It writes the
 * Appboy instance through the base fragment's injector, then sets the event bus, presenter, media
 * player and vibration fields in that order. Each static inject method writes one field, so it can
 * also be called on its own.
 */
package com.velmeren.shared.app.ui.chat;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.sound.GeneralMediaPlayer;
import com.velmeren.shared.app.vibration.Vibration;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * Source of the Appboy instance, which is set on the fragment through the base fragment's
   * injector rather than by this class.
   */
  private final Provider<Appboy> appBoyProvider;

  private final Provider<RxBus> mEventBusProvider;

  private final Provider<ChatContract.Presenter> mPresenterProvider;

  private final Provider<GeneralMediaPlayer> mMediaPlayerProvider;

  private final Provider<Vibration> mVibratorProvider;

  public ChatFragment_MembersInjector(Provider<Appboy> appBoyProvider,
      Provider<RxBus> mEventBusProvider, Provider<ChatContract.Presenter> mPresenterProvider,
      Provider<GeneralMediaPlayer> mMediaPlayerProvider, Provider<Vibration> mVibratorProvider) {
    this.appBoyProvider = appBoyProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mMediaPlayerProvider = mMediaPlayerProvider;
    this.mVibratorProvider = mVibratorProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<Appboy> appBoyProvider, Provider<RxBus> mEventBusProvider,
      Provider<ChatContract.Presenter> mPresenterProvider,
      Provider<GeneralMediaPlayer> mMediaPlayerProvider, Provider<Vibration> mVibratorProvider) {
    return new ChatFragment_MembersInjector(
        appBoyProvider,
        mEventBusProvider,
        mPresenterProvider,
        mMediaPlayerProvider,
        mVibratorProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // The Appboy field belongs to the base fragment, so it goes through that class's injector
    // before the chat-specific fields.
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
    // Each get() is called once for each injectMembers call; whether the value is new or shared
    // depends on how the provider is bound.
    injectMEventBus(instance, mEventBusProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMMediaPlayer(instance, mMediaPlayerProvider.get());
    injectMVibrator(instance, mVibratorProvider.get());
  }

  /**
   * Writes directly into the fragment's field, so that field must be visible from this package; a
   * null argument is stored as is.
   */
  public static void injectMEventBus(ChatFragment instance, RxBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMPresenter(ChatFragment instance, ChatContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMMediaPlayer(ChatFragment instance, GeneralMediaPlayer mMediaPlayer) {
    instance.mMediaPlayer = mMediaPlayer;
  }

  public static void injectMVibrator(ChatFragment instance, Vibration mVibrator) {
    instance.mVibrator = mVibrator;
  }
}
