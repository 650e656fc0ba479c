/*
 * Callbacks the presenter uses to report an update's progress, success or failure, with
 * onRegistrationFailed carrying update failures.
 */
package com.velmeren.shared.app.ui.myBelrozo.settings.settingsEmail;

import com.velmeren.shared.app.model.UserProfile;

public interface EmailSettingsView {
    void onUpdateProgress();
    void onUpdateSuccess(UserProfile data);
    void onRegistrationFailed(Exception e);
}
