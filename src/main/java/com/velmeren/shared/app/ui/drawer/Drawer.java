/*
 * Runs the navigation drawer shell around an activity's content. The DrawerLayout's views are
 * split into a Toolbar, a NavigationHeader and a MainMenu, and localize and setFonts fan out to
 * all three. updateActionBar(fragment) checks which capability interfaces the current fragment
 * implements (title, screen name, menu state, search provider) and adjusts the toolbar, the
 * tracking and the drawer lock to match. prepareDrawers builds the ActionBarDrawerToggle once and
 * attaches it on a later UI pass. Several IDrawer methods do nothing here.
 */
package com.velmeren.shared.app.ui.drawer;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.ui.mainMenu.MainMenu;
import com.velmeren.shared.app.ui.menu.MenuStateInformation;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.extensions.DeviceExtensions;
import com.common.android.utils.interfaces.TitleProvider;
import com.thecircle.R;

import common.android.utils.analytics.EventTracker;
import common.android.utils.helpers.SearchBarHelperExpertList;
import common.android.utils.helpers.SearchBarHelperQmail;
import common.android.utils.interfaces.ScreenNameProvider;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;

public class Drawer extends BaseViewHolder implements IDrawer {

    final MainMenu mainMenu;
    final NavigationHeader navigationHeader;
    final Toolbar toolbar;

    @BindView(R.id.navigation_view_layout)
    LinearLayout navigation;
    @BindView(R.id.main_menu)
    RecyclerView menu;
    @BindView(R.id.navigation_toolbar)
    androidx.appcompat.widget.Toolbar navigationToolbar;
    /**
     * Null until prepareDrawers(); its non-null value is what stops a second toggle from being
     * built.
     */
    ActionBarDrawerToggle drawerToggle;

    /**
     * The bound fields navigationToolbar, navigation and menu are read straight away, so they must
     * already be assigned when the super constructor returns. init() runs last because it needs
     * the toolbar and header to exist.
     */
    public Drawer(DrawerLayout drawerLayout) {
        super(drawerLayout);
        this.toolbar = new Toolbar(navigationToolbar);
        this.navigationHeader = new NavigationHeader(navigation);
        this.mainMenu = new MainMenu(menu);
        init();
    }

    private void init() {
        setUserName(LocalUser.getUserProfile());
        // At the root of the back stack, the home icon opens the left drawer and hides the
        // keyboard; anywhere else it acts as back. Nothing happens when there is no current
        // activity. The cast means the activity must be a GeneralBaseActivity.
        toolbar.getHomeIconLayout().setOnClickListener(v -> {
            if (ContextHelper.getActivity() == null) return;
            if (((GeneralBaseActivity) ContextHelper.getActivity()).isRootInStack()) {
                getItemViewAsDrawerLayout().openDrawer(Gravity.LEFT);
                DeviceExtensions.hideKeyboard();
            } else ContextHelper.getActivity().onBackPressed();
        });
    }

    private DrawerLayout getItemViewAsDrawerLayout() {
        return (DrawerLayout) itemView;
    }

    @Override
    public void setReaderMode() {
        toolbar.setReaderModeToolbar();
    }

    @Override
    public void localize() {
        toolbar.localize();
        navigationHeader.localize();
        mainMenu.localize();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void hideNavigationBar() {
        // do nothing
    }

    @Override
    public void setFonts() {
        toolbar.setFonts();
        navigationHeader.setFonts();
        mainMenu.setFonts();
    }

    public void showHomeIcon(boolean show) {
        // Chooses between two drawable ids. updateActionBar passes isRootInStack(), so the first
        // id is used at the root and the second on deeper screens.
        toolbar.setHomeAsUpIndicator(show ? 2131165793 : 2131165777);
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and blocks opening it with a swipe; false
     * restores normal behaviour.
     */
    public void lockMenu(boolean lock) {
        getItemViewAsDrawerLayout().setDrawerLockMode(lock ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void setUserName(UserProfile userProfile) {
        // A null profile clears the header title. Otherwise the first and last names are joined
        // with one space.
        navigationHeader.getTitle().setText(userProfile == null ? "" : userProfile.getFirstName() + " " + userProfile.getLastName());
    }

    @Override
    public void setDrawableToEditButton(int drawableId) {
        //DO NOTHING
    }

    public void setActionBarTitle(String title) {
        getToolbar().getTitle().setText(title);
    }

    public void prepareDrawers() {
        if (drawerToggle != null) return;
        drawerToggle = new ActionBarDrawerToggle(ContextHelper.getActivity(), getItemViewAsDrawerLayout(), toolbar.getItemViewAsToolbar(),
                R.string.drawer_open, R.string.drawer_closed) {
            // Each override runs this class's hook before the toggle's own handling.
            @Override
            public void onDrawerClosed(View view) {
                Drawer.this.onDrawerClosed(view);
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Drawer.this.onDrawerOpened(drawerView);
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        // Deferred with post so syncState, enabling the indicator and registering the listener
        // happen on a later UI-thread pass rather than inside the current call.
        itemView.post(() -> {
            drawerToggle.syncState();
            drawerToggle.setDrawerIndicatorEnabled(true);
            getItemViewAsDrawerLayout().setDrawerListener(drawerToggle);
        });
    }

    @Override
    public void updateActionBar() {
        final FragmentActivity context = ContextHelper.getFragmentActivity();
        // Uses the fragment currently in fragment_container, which may be null. With null, every
        // instanceof check fails: the title is unchanged, nothing is tracked, the action bar is
        // shown, the menu is unlocked and search is cleared.
        if (context != null) updateActionBar(context.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Override
    public void updateActionBar(Fragment fragment) {
        final FragmentActivity context = ContextHelper.getFragmentActivity();
        // With no activity only the home icon update is skipped; the remaining steps still run.
        if (context != null) showHomeIcon(((GeneralBaseActivity) context).isRootInStack());
        setTitle(fragment);
        setScreenName(fragment);
        setMenuState(fragment);
        setSearchBar(fragment);
    }

    /**
     * SearchBarHelperExpertList is checked first, so a fragment implementing both interfaces is
     * set up as that one. Any other fragment clears the search provider by passing null.
     */
    private void setSearchBar(Fragment fragment) {
        if (fragment instanceof SearchBarHelperExpertList) getToolbar().setupWithSearchProvider((SearchBarHelperExpertList) fragment);
        else if (fragment instanceof SearchBarHelperQmail) getToolbar().setupWithSearchProvider((SearchBarHelperQmail) fragment);
        else getToolbar().setupWithSearchProvider(null);
    }

    private void setTitle(Fragment fragment) {
        // Fragments that are not TitleProviders keep whatever title was shown before.
        if (!(fragment instanceof TitleProvider)) return;
        setActionBarTitle(((TitleProvider) fragment).getTitle());
    }

    private void setScreenName(Fragment fragment) {
        if (!(fragment instanceof ScreenNameProvider)) return;
        final String screenName = ((ScreenNameProvider) fragment).getScreenName();
        // A null or empty screen name is not tracked. Instead it is sent to
        // Extensions.toCrashlyticsAndLogout with the fragment's class name and its stack trace is
        // printed.
        if (TextUtils.isEmpty(screenName)) {
            final Throwable throwable = new Throwable(fragment.getClass().getSimpleName() + " has empty screen name");
            Extensions.toCrashlyticsAndLogout(throwable);
            throwable.printStackTrace();
        } else EventTracker.getInstance().track(screenName);
    }

    /**
     * Without MenuStateInformation the defaults are a visible action bar and an unlocked drawer.
     * Example: shouldHideTitleBar() true and shouldLockMenu() true give showActionBar(false) and
     * LOCK_MODE_LOCKED_CLOSED.
     */
    private void setMenuState(Fragment fragment) {
        if (fragment instanceof MenuStateInformation) {
            toolbar.showActionBar(!((MenuStateInformation) fragment).shouldHideTitleBar());
            lockMenu(((MenuStateInformation) fragment).shouldLockMenu());
        } else {
            toolbar.showActionBar(true);
            lockMenu(false);
        }
    }

    @Override
    public void updateNavigationBar() {
        // do nothing
    }

    @Override
    public void unSubscribeToFeedUpdatesAppBoy() {
        // do nothing
    }

    @Override
    public void closeDrawers() {
        getItemViewAsDrawerLayout().closeDrawers();
    }

    @Override
    public void updateMenu() {
        mainMenu.updateMenu();
    }

    @Override
    public void onDestroy() {
        // do nothing
    }

    private void onDrawerClosed(View view) {
        // do nothing
    }

    private void onDrawerOpened(View drawerView) {
        // do nothing
    }
}
