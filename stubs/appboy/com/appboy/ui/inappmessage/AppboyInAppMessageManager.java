// Stand-in for the Appboy (Braze) in-app message manager,
// com.appboy.ui.inappmessage.AppboyInAppMessageManager. No Braze service sends in-app messages, so
// it only keeps the listener the app sets.
package com.appboy.ui.inappmessage;

import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener;

public class AppboyInAppMessageManager {
    private static final AppboyInAppMessageManager INSTANCE = new AppboyInAppMessageManager();

    private volatile IInAppMessageManagerListener customListener;

    public static AppboyInAppMessageManager getInstance() {
        return INSTANCE;
    }

    public void setCustomInAppMessageManagerListener(IInAppMessageManagerListener listener) {
        customListener = listener;
    }
}
