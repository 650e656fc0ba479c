// Stand-in for Cloud Functions for Firebase, com.google.firebase.functions.FirebaseFunctions (the
// registry serves no firebase-functions). A callable function is posted to the URL the caller gives
// (getHttpsCallableFromUrl; the app takes it from a setting that points at this machine's stand-in
// backend): body {"data": ...}, answer {"result": ...}.
package com.google.firebase.functions;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class FirebaseFunctions {
    private static final Map<String, FirebaseFunctions> INSTANCES = new HashMap<>();

    private FirebaseFunctions() {
    }

    public static synchronized FirebaseFunctions getInstance(String region) {
        FirebaseFunctions functions = INSTANCES.get(region);
        if (functions == null) {
            functions = new FirebaseFunctions();
            INSTANCES.put(region, functions);
        }
        return functions;
    }

    /** The callable function at this URL. */
    public HttpsCallableReference getHttpsCallableFromUrl(URL url) {
        return new HttpsCallableReference(url);
    }
}
