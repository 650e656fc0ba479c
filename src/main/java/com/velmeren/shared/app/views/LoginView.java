/*
 * Login and profile-load callbacks, each success delivering a UserProfile, plus a progress signal.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.UserProfile;

public interface LoginView {
    void onLoginSuccess(UserProfile result);

    void onLoginFailed(Exception exception);

    void onProfileLoadSuccess(UserProfile result);

    void onProfileLoadFailed(Exception exception);

    void onUpdateProgress();
}
