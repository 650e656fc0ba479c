/*
 * Dagger factory that builds a new GeneralMediaPlayer on every get() call through newInstance(),
 * while create() hands out one shared factory instance held lazily in the nested holder class.
 */
package com.velmeren.shared.app.sound;

import dagger.internal.Factory;

public final class GeneralMediaPlayer_Factory implements Factory<GeneralMediaPlayer> {
  @Override
  public GeneralMediaPlayer get() {
    return newInstance();
  }

  public static GeneralMediaPlayer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeneralMediaPlayer newInstance() {
    return new GeneralMediaPlayer();
  }

  private static final class InstanceHolder {
    private static final GeneralMediaPlayer_Factory INSTANCE = new GeneralMediaPlayer_Factory();
  }
}
