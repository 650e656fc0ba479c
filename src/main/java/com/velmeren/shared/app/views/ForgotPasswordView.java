/*
 * Success and failure callbacks for a forgotten-password request.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.ForgottenPasswordResponse;

public interface ForgotPasswordView {
    void onForgottenPasswordSuccess(ForgottenPasswordResponse result);

    void onForgottenPasswordFailed(Exception exception);
}
