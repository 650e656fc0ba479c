/*
 * Abstract request that adds JSON persisting, which may throw, extra URL parameters and cache
 * cleaning to BelrozoRequest, passing requestType up.
 */
package com.velmeren.shared.app.network;

import com.google.gson.JsonObject;

import java.util.HashMap;

public abstract class AddonRequest<T> extends BelrozoRequest<T> {

		public AddonRequest(String requestType) {
        super(requestType);
    }

    public abstract void persist(JsonObject jsonObject) throws Exception;

    public abstract HashMap<String, String> getAdditionalURLParameters();

    public abstract void cleanCache();
}
