// Stand-in for GsonProvider of the outside library com.common.android.utils: one shared Gson.
package com.common.android.utils.misc;

import com.google.gson.Gson;

public final class GsonProvider {
    private static Gson gson;

    private GsonProvider() {
    }

    public static synchronized Gson getGson() {
        if (gson == null) gson = new Gson();
        return gson;
    }
}
