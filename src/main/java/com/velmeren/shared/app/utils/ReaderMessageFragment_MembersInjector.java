/*
 * Dagger members injector that fills a ReaderMessageFragment's fields. injectMembers first sets
 * the Appboy instance through the base fragment's injector, then assigns the RxBus. Each call asks
 * both providers again, so their scoping decides whether instances are shared.
 */
package com.velmeren.shared.app.utils;

import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.appboy.Appboy;

import common.android.utils.events.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderMessageFragment_MembersInjector
		implements MembersInjector<ReaderMessageFragment> {
	private final Provider<Appboy> appBoyProvider;
	private final Provider<RxBus> mEventBusProvider;

	public ReaderMessageFragment_MembersInjector(
			Provider<Appboy> appBoyProvider, Provider<RxBus> mEventBusProvider) {
		this.appBoyProvider = appBoyProvider;
		this.mEventBusProvider = mEventBusProvider;
	}

	public static MembersInjector<ReaderMessageFragment> create(
			Provider<Appboy> appBoyProvider, Provider<RxBus> mEventBusProvider) {
		return new ReaderMessageFragment_MembersInjector(
				appBoyProvider, mEventBusProvider);
	}

	@Override
	public void injectMembers(ReaderMessageFragment instance) {
		GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appBoyProvider.get());
		injectMEventBus(instance, mEventBusProvider.get());
	}

	public static void injectMEventBus(
			ReaderMessageFragment instance, RxBus mEventBus) {
		// A direct field write, which works because mEventBus has package access and this class is
		// in the same package.
		instance.mEventBus = mEventBus;
	}
}
