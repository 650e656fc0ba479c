/*
 * The contract an activity uses to drive its drawer shell: refreshing the action bar, showing the
 * user name, updating the menu, localizing, setting fonts, closing and teardown. Drawer implements
 * several methods as no-ops.
 */
package com.velmeren.shared.app.ui.drawer;

import androidx.fragment.app.Fragment;

import com.velmeren.shared.app.model.UserProfile;

public interface IDrawer {

    void updateActionBar();

    void updateActionBar(Fragment fragment);

    void setUserName(UserProfile userProfile);

    void setDrawableToEditButton(int drawableId);

    void updateMenu();

    void localize();

    void hideNavigationBar();

    void setFonts();

    void closeDrawers();

    void onDestroy();

    void setReaderMode();

    void updateNavigationBar();

    void unSubscribeToFeedUpdatesAppBoy();

}
