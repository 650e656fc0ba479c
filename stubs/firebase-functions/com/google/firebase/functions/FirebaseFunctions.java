// Stand-in for Cloud Functions for Firebase, com.google.firebase.functions.FirebaseFunctions (the
// registry serves no firebase-functions). A callable function is posted, by its name, to the app's
// string setting functions_base_url (this machine's stand-in backend) plus that name, read as the SDK
// reads its project settings from the app's resources: body {"data": ...}, answer {"result": ...}.
package com.google.firebase.functions;

import android.content.Context;

import com.common.android.utils.ContextHelper;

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

    /** The callable function of this name. */
    public HttpsCallableReference getHttpsCallable(String name) {
        Context context = ContextHelper.getContext();
        String baseUrl = context.getString(context.getResources().getIdentifier("functions_base_url", "string", context.getPackageName()));
        return new HttpsCallableReference(baseUrl + name);
    }
}
