package com.velmeren.shared.app.networking;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Wraps a failed network call for the callbacks: the cause and a readable message for the app.
 */
public class NetworkError extends Exception {

    public NetworkError(Throwable cause) {
        super(cause);
    }

    /**
     * "HTTP <code> <message>" for an answer with an error status, the connection failure for an
     * I/O error, else the cause's message.
     */
    public String getAppErrorMessage() {
        Throwable cause = getCause();
        if (cause instanceof HttpException) {
            HttpException http = (HttpException) cause;
            return "HTTP " + http.code() + " " + http.message();
        }
        if (cause instanceof IOException) {
            return "Network error: " + cause.getMessage();
        }
        return cause == null ? null : cause.getMessage();
    }
}
