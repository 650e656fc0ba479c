/*
 * Writes the phone number of each terminal in a user profile to the debug log, appending an active
 * marker to active ones. If the profile has no terminal list, only the header line is logged.
 */
package common.android.utils.helpers;

import com.velmeren.shared.app.model.Terminal;
import com.velmeren.shared.app.model.UserProfile;
import com.common.android.utils.logging.Logger;

public class CommonUtils {

    private static final String TAG = CommonUtils.class.getSimpleName();

    public static void dumpTerminals(UserProfile userProfile) {
        Logger.d(TAG, "Dumping terminals");
        if (userProfile.getTerminalList() != null) {
            for (Terminal terminal : userProfile.getTerminalList()) {
                if (terminal.isActive()) {
                    Logger.d(TAG, terminal.getPhoneNumber() + "--> Active");
                } else {
                    Logger.d(TAG, terminal.getPhoneNumber());
                }
            }
        }
    }
}
