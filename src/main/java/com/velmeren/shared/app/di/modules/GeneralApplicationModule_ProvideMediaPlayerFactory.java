/*
 * Supplies an android.media.MediaPlayer from GeneralApplicationModule.provideMediaPlayer each time
 * get() is called.
 */
package com.velmeren.shared.app.di.modules;

import android.media.MediaPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralApplicationModule_ProvideMediaPlayerFactory implements Factory<MediaPlayer> {
  private final GeneralApplicationModule module;

  public GeneralApplicationModule_ProvideMediaPlayerFactory(GeneralApplicationModule module) {
    this.module = module;
  }

  @Override
  public MediaPlayer get() {
    // This class caches nothing, so whether callers share one MediaPlayer or each get their own
    // depends on the module method.
    return provideMediaPlayer(module);
  }

  public static GeneralApplicationModule_ProvideMediaPlayerFactory create(
      GeneralApplicationModule module) {
    return new GeneralApplicationModule_ProvideMediaPlayerFactory(module);
  }

  public static MediaPlayer provideMediaPlayer(GeneralApplicationModule instance) {
    // A null player triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayer());
  }
}
