/*
 * Base for clients that add an AddonRequest accessor to a BelrozoClient built from an executor and
 * request factory.
 */
package com.velmeren.shared.app.network;

import common.android.utils.network.RequestExecutor;

abstract public class AddonClient<T> extends BelrozoClient<T> {

	public AddonClient(RequestExecutor requestExecutor, RequestFactory requestFactory) {
		super(requestExecutor, requestFactory);
	}

	abstract public AddonRequest<?> getAddonRequest();
}
