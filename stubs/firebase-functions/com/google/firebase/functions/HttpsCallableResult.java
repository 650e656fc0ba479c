// Stand-in for the answer of a callable Cloud Function, com.google.firebase.functions.HttpsCallableResult.
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    /** The function's result: a Map, List, String, Number, Boolean or null. */
    public Object getData() {
        return data;
    }
}
