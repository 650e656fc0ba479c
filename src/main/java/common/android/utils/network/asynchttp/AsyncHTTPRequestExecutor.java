/*
 * Sends each Request as an asynchronous OkHttp GET to its full URL, reads the whole body as bytes,
 * has the request parse them and passes the result or the failure to the listener. Non-2xx answers
 * become IOExceptions, so isKnownError counts them with network failures.
 */
package common.android.utils.network.asynchttp;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import common.android.utils.network.Request;
import common.android.utils.network.RequestExecutor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs requests as HTTP GETs on OkHttp's threads; the listener is called on that thread.
 */
public class AsyncHTTPRequestExecutor extends RequestExecutor {

    private final OkHttpClient mClient;

    public AsyncHTTPRequestExecutor() {
        // Both connecting and reading give up after 15 seconds, and the failure then arrives
        // through onFailure.
        this(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build());
    }

    public AsyncHTTPRequestExecutor(OkHttpClient client) {
        mClient = client;
    }

    @Override
    public <T> void execute(Request<T> request, Request.Listener<T> listener) {
        okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(request.getRequestURL()).get().build();
        // enqueue returns at once, and one of the two callbacks later runs on an OkHttp thread.
        mClient.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path, including a thrown HTTP or
                // parse error.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + request.tag());
                    }
                    // A missing body reaches parseResponse(byte[]) as null; an exception thrown by
                    // onSuccess itself is also caught and handed to onError.
                    T data = request.parseResponse(body != null ? body.bytes() : null);
                    listener.onSuccess(data);
                } catch (Exception e) {
                    listener.onError(e);
                }
            }
        });
    }

    /**
     * Whether the failure is an expected one (the network or the server could not be reached),
     * rather than a fault worth reporting.
     */
    public static boolean isKnownError(Throwable throwable) {
        // Follows the cause chain, so a parse exception wrapping a SocketTimeoutException counts
        // as known, while one with no IOException anywhere in the chain does not.
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof IOException) return true;
        }
        return false;
    }
}
