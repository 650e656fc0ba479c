// Stand-in for Cloud Functions for Firebase, com.google.firebase.functions.FirebaseFunctions (the
// registry serves no firebase-functions). Callable functions are posted to the backend that
// useEmulator names (http://host:port/<region>/<name>, body {"data": ...}, answer {"result": ...});
// with no backend set, a call completes with an error.
package com.google.firebase.functions;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFunctions {
    private static final Map<String, FirebaseFunctions> INSTANCES = new HashMap<>();

    private final String region;
    private volatile String backendUrl;

    private FirebaseFunctions(String region) {
        this.region = region;
    }

    public static synchronized FirebaseFunctions getInstance(String region) {
        FirebaseFunctions functions = INSTANCES.get(region);
        if (functions == null) {
            functions = new FirebaseFunctions(region);
            INSTANCES.put(region, functions);
        }
        return functions;
    }

    /** Sends this instance's calls to the functions backend at host:port. */
    public void useEmulator(String host, int port) {
        backendUrl = "http://" + host + ":" + port + "/";
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    /** The URL of one function, or null when no backend is set. */
    String functionUrl(String name) {
        String base = backendUrl;
        return base == null ? null : base + region + "/" + name;
    }
}
