/*
 * Glide calls both hooks during its initialisation. Only registerComponents does work, and it
 * reaches ContextHelper through SafeOkHttpClient at that moment, so the shared context must
 * already be set for the certificate to apply.
 */
package com.velmeren.shared;

import android.content.Context;

import java.io.InputStream;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

/**
 * Glide module: Glide loads images through the app's TLS client. applyOptions leaves Glide's defaults unchanged.
 */
public class SafeOkHttpGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // The client is built once here and shared by every Glide URL load; replace drops the
        // existing GlideUrl loaders first.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(SafeOkHttpClient.getSafeOkHttpClient().build()));
    }
}
