// Stand-in for a callable Cloud Function, com.google.firebase.functions.HttpsCallableReference: posts
// the call on a background thread over the app's TLS client (SafeOkHttpClient, which trusts the
// certificates the app bundles, as the stand-in backend's is); an answer other than HTTP 200 fails the task.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velmeren.shared.SafeOkHttpClient;

import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpsCallableReference {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    private final String url;

    HttpsCallableReference(String url) {
        this.url = url;
    }

    public Task<HttpsCallableResult> call(Object data) {
        return Tasks.call(EXECUTOR, () -> post(data));
    }

    private HttpsCallableResult post(Object data) throws Exception {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(GSON.toJson(Collections.singletonMap("data", data)), MediaType.get("application/json; charset=utf-8")))
                .build();
        try (Response response = SafeOkHttpClient.getSafeOkHttpClient().build().newCall(request).execute()) {
            if (response.code() != 200) {
                throw new IllegalStateException("Cloud Function answered HTTP " + response.code());
            }
            JsonObject body = GSON.fromJson(response.body().charStream(), JsonObject.class);
            return new HttpsCallableResult(body == null ? null : GSON.fromJson(body.get("result"), Object.class));
        }
    }
}
