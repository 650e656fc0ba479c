// Stand-in for a callable Cloud Function, com.google.firebase.functions.HttpsCallableReference: posts
// the call on a background thread (see FirebaseFunctions for where it goes).
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpsCallableReference {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        final String url = functions.functionUrl(name);
        if (url == null) {
            return Tasks.forException(new IllegalStateException("No Cloud Functions backend is set for " + name));
        }
        return Tasks.call(EXECUTOR, () -> post(url, data));
    }

    private static HttpsCallableResult post(String url, Object data) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(GSON.toJson(Collections.singletonMap("data", data)).getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("Cloud Function answered HTTP " + status);
            }
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject body = GSON.fromJson(in, JsonObject.class);
                return new HttpsCallableResult(body == null ? null : GSON.fromJson(body.get("result"), Object.class));
            }
        } finally {
            connection.disconnect();
        }
    }
}
