/*
 * Dagger factory for Vibration. get pulls a Context from the provider on every call and hands it
 * to newInstance, so each call constructs a new Vibration.
 */
package com.velmeren.shared.app.vibration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Vibration_Factory implements Factory<Vibration> {
	private final Provider<Context> contextProvider;

	public Vibration_Factory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public Vibration get() {
		return newInstance(contextProvider.get());
	}

	public static Vibration_Factory create(Provider<Context> contextProvider) {
		return new Vibration_Factory(contextProvider);
	}

	public static Vibration newInstance(Context context) {
		return new Vibration(context);
	}
}
