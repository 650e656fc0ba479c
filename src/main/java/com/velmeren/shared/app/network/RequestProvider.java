/*
 * Keeps the current session id in a static volatile field that RequestFactory reads. setSessionId
 * also stores it on LocalUser, while invalidate sets only this copy to null, which RequestFactory
 * treats as no session.
 */
package com.velmeren.shared.app.network;

import com.velmeren.shared.app.model.LocalUser;

public class RequestProvider {

    private static final String TAG = RequestProvider.class.getSimpleName();
    public static final boolean ENABLE_MOCKING = false;
    private static volatile String sessionId = "";

    public static void invalidate() {
        sessionId = null;
    }

    public static void setSessionId(String sessionId) {
        RequestProvider.sessionId = sessionId;
        LocalUser.setSessionId(sessionId);
    }

    public static String getSessionId() {
        return sessionId;
    }
}
