/*
 * Builds FileOpener objects that need no dependencies; every get() or newInstance() call returns a
 * new one.
 */
package com.velmeren.shared.app.ui.qmail.detailed.attachment_opener;

import dagger.internal.Factory;

public final class FileOpener_Factory implements Factory<FileOpener> {
  @Override
  public FileOpener get() {
    return newInstance();
  }

  public static FileOpener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileOpener newInstance() {
    return new FileOpener();
  }

  /**
   * Loaded on the first create() call, so the one shared factory is made lazily and only once.
   */
  private static final class InstanceHolder {
    private static final FileOpener_Factory INSTANCE = new FileOpener_Factory();
  }
}
