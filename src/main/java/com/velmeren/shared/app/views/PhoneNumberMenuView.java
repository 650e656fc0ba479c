/*
 * Callbacks for changing or updating the terminal and for loading the profile. Both update
 * callbacks echo the blockInteractions flag, and update success also returns the new terminal
 * string.
 */
package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.UserProfile;

public interface PhoneNumberMenuView {
    void onTerminalChangeSuccess(UserProfile profile);

    void onTerminalChangeFailed(Exception exception);

    void onProfileLoadSuccess(UserProfile result);

    void onProfileLoadFailed(Exception exception);

    void onTerminalUpdateSuccess(UserProfile result, String newTerminal, Boolean blockInteractions);

    void onTerminalUpdateFailed(Exception exception, Boolean blockInteractions);
}
