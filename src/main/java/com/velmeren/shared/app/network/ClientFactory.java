/*
 * Keeps one process-wide ClientFactory that is created lazily on first request. Construction asks
 * the application component to inject the cookie jar and builds a RequestFactory. logout clears
 * the stored cookies, if a jar was injected, and then puts the session into guest mode.
 */
package com.velmeren.shared.app.network;

import android.content.Context;

import com.velmeren.shared.app.VelmerenApplication;
import com.velmeren.shared.app.ui.login.Session;
import com.common.android.utils.ContextHelper;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;

import javax.inject.Inject;

public class ClientFactory {

	/**
	 * volatile, so a thread that reads it after creation sees the fully built factory.
	 */
	private static volatile ClientFactory instance;

	@Inject ClearableCookieJar mClearableCookieJar;
	private final RequestFactory mRequestFactory;

	private ClientFactory(final Context context) {
		VelmerenApplication.getApplicationComponent().inject(this);
		mRequestFactory = new RequestFactory();
	}

	public static ClientFactory getInstance() {
		// Returns null, without creating anything, while ContextHelper has no context.
		if (ContextHelper.getContext() == null) return null;
		return getInstance(ContextHelper.getContext());
	}

	public static ClientFactory getInstance(final Context context) {
		// The whole null check runs under the class lock, so two first callers cannot build two
		// factories.
		synchronized (ClientFactory.class) {
			if (instance == null) {
				instance = new ClientFactory(context.getApplicationContext());
			}
		}
		return instance;
	}

	public void logout() {
		if (mClearableCookieJar != null) {
			mClearableCookieJar.clear();
		}
		Session.instance.activateGuestMode();
	}
}
