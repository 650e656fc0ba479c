/*
 * Drives the toolbar and bottom navigation bar for whichever fragment is on screen; there is no
 * side drawer. The constructor wraps the toolbar, injects the event bus and wires click listeners
 * that mostly publish RxBus events for the active fragment to handle. updateActionBar(Fragment) is
 * the main entry: it checks which helper interfaces the fragment implements and shows, hides or
 * configures each toolbar part. A feed poll runs on the main-thread handler 1 second after
 * construction and then every 30 seconds, storing the feed's cards and updating the notification
 * badge through the shared fields appBoyUnreaded, notifBar and mFeedUpdatedSubscriber. The owner
 * must call onDestroy to stop that poll.
 */
package com.velmeren.shared.app.ui.drawer;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velmeren.shared.app.VelmerenApplication;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.base.GeneralBaseFragment;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.ui.chat.ChatFragment;
import com.velmeren.shared.app.ui.chat.RightToolbarHelperInterfaces;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.expertCallback.ExpertCallbackFragment;
import com.velmeren.shared.app.ui.expertListFilter.ExpertListFilterFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.favorites.FavoritesFragment;
import com.velmeren.shared.app.ui.forgotPassword.ForgotPasswordFragment;
import com.velmeren.shared.app.ui.magazine.VelmerenMessage;
import com.velmeren.shared.app.ui.magazine.MagazineCenterFragment;
import com.velmeren.shared.app.ui.magazine.UpdateNotificationBadge;
import com.velmeren.shared.app.ui.menu.MenuStateInformation;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount.PaymentBankDetailsFragment;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView.PaymentListFragment;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentMethodsFragment;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfileFragment;
import com.velmeren.shared.app.ui.prePayment.PrePaymentFragment;
import com.velmeren.shared.app.ui.qmail.create.QmailCreateFragment;
import com.velmeren.shared.app.ui.qmail.list.QmailListFragment;
import com.appboy.Appboy;
import com.appboy.events.FeedUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.models.cards.Card;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.extensions.DeviceExtensions;
import com.common.android.utils.interfaces.TitleProvider;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.thecircle.R;

import common.android.utils.analytics.EventTracker;
import common.android.utils.events.BusEvents;
import common.android.utils.events.RxBus;
import common.android.utils.helpers.FirebaseRemoteConfigUtil;
import common.android.utils.helpers.NavBarProvider;
import common.android.utils.helpers.QmailHelperInterfaces.EditButtonHelper;
import common.android.utils.helpers.QmailHelperInterfaces.SelectCloseButtonHelper;
import common.android.utils.helpers.QmailHelperInterfaces.SelectCreateButtonHelper;
import common.android.utils.helpers.QmailHelperInterfaces.SelectDeleteButtonHelper;
import common.android.utils.helpers.QmailHelperInterfaces.SelectReplyButtonHelper;
import common.android.utils.helpers.QmailHelperInterfaces.SelectSendButtonHelper;
import common.android.utils.helpers.QmailHelperInterfaces;
import common.android.utils.helpers.RightTitleHelper;
import common.android.utils.helpers.SearchBarHelperExpertList;
import common.android.utils.helpers.SearchBarHelperQmail;
import common.android.utils.helpers.SettingsButtonHelper;
import common.android.utils.helpers.ShareButtonHelper;
import common.android.utils.interfaces.ScreenNameProvider;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Each updateActionBar call resets the toolbar to match one fragment, and the feed callbacks keep
 * the bottom-bar badge in step with the unread count. All view work here assumes the main thread:
 * the poll runs on a main-looper handler, and feed callbacks hop to it with runOnUiThread.
 */
public class DummyDrawer implements IDrawer, UpdateNotificationBadge {
    IContextProvider contextProvider;
    /**
     * Wrapper built around the appcompat toolbar. The click listeners and visibility setters below
     * act on the icon views it exposes.
     */
    private final Toolbar toolbar;
    /**
     * The raw appcompat toolbar, kept so showToolBar can hide or show the whole bar rather than
     * only the parts the wrapper controls.
     */
    private androidx.appcompat.widget.Toolbar navigationToolbar;
    /**
     * Shown or hidden by setNavigationBar, depending on whether the fragment implements a
     * NavBarProvider interface.
     */
    private View mNavigationView;
    private BottomNavigationView mBottomBar;
    /**
     * Filled by the application component in the constructor. Every listener and toolbar button
     * reads it when it fires, so it must be injected before any click can happen.
     */
    @Inject
    RxBus mEventBus;
    /**
     * Cached notification item of the current bottom menu. Each use first refreshes it through
     * setNotifBar, and it is null when the inflated menu has no action_notification item, in which
     * case the badge code leaves the badge alone.
     */
    private MenuItem notifBar;
    /**
     * Unread card count from the most recent feed event. It is shown as the badge number and drops
     * to 0 when the user opens all notifications. Zero or a negative value hides the badge.
     */
    public int appBoyUnreaded = 0;
    /**
     * Poll step posted on mHandler. countAppBoy reposts this same runnable, which keeps the
     * 30-second cycle going. The catch here covers anything that escapes countAppBoy's own
     * handler.
     */
    private final Runnable mRefreshThread = () -> {
        try {
            countAppBoy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
    /**
     * Bound to the main looper, so the poll and the view updates it triggers run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The one feed subscriber currently registered. countAppBoy and updateNotificationBadge each
     * remove it before installing a new one, so repeated polls do not pile up subscriptions.
     */
    private IEventSubscriber<FeedUpdatedEvent> mFeedUpdatedSubscriber;
    /**
     * Resource id of the menu last inflated into the bottom bar. It starts at 0, so the first
     * setBottomBarItem call always inflates; after that, a call with the same menu leaves the
     * existing items as they are.
     */
    private int lastInflatedMenu;


    /**
     * Order matters: the fields are set and injection runs before init, because init attaches
     * listeners and starts the poll, and both use this object's fields.
     */
    public DummyDrawer(androidx.appcompat.widget.Toolbar toolbar,
                       View navigationView,
                       BottomNavigationView bottomBar) {
        this.toolbar = new Toolbar(toolbar);
        this.navigationToolbar = toolbar;
        mNavigationView = navigationView;
        mBottomBar = bottomBar;
        mBottomBar.setAnimation(null);
        VelmerenApplication.getApplicationComponent().inject(this);
        init();
    }

    /**
     * Sets up the first poll 1 second after construction and wires every toolbar listener once;
     * later visibility changes only show or hide these views.
     */
    private void init() {
        setUserName(LocalUser.getUserProfile());
        mHandler.postDelayed(mRefreshThread, 1000);

        // Works like a back button. On the Qmail compose screen, a new mail with any non-empty
        // field first asks for confirmation, and only the dialog's OK action calls onBackPressed.
        // Every other case goes back at once. The activity is cast to GeneralBaseActivity, so it
        // must be one.
        toolbar.getHomeIconLayout().setOnClickListener(v -> {
            DeviceExtensions.hideKeyboard();
            Activity activity = ContextHelper.getActivity();
            if (activity != null) {
                Fragment currentCustomFragment = ((GeneralBaseActivity) activity).currentFragment();
                if (currentCustomFragment instanceof QmailCreateFragment){
                    QmailCreateFragment qmailCreateFragment = ((QmailCreateFragment) currentCustomFragment);
                    boolean fieldsEmpty = qmailCreateFragment.areFieldsEmpty(true, true, true, true);
                    boolean newMail = qmailCreateFragment.isNewMail();
                    if (!fieldsEmpty && newMail){
                        DialogFactory.createAlertDialog(
                                    Localization.getString(R.string.qmail_discard_message_question),
                                    Localization.getString(R.string.qmail_discard_header),
                                    () -> activity.onBackPressed()
                            )
                            .setOkText(Localization.getString(R.string.qmail_dialog_yes))
                            .setCancelText(Localization.getString(R.string.qmail_dialog_no))
                            .show();
                    }else{
                        activity.onBackPressed();
                    }
                }else{
                    activity.onBackPressed();
                }
            }
        });

        // The left Qmail icon enters select mode; its label is switched back and forth by
        // onEditIconClicked and onCloseEditModeIconClicked.
        toolbar.getQmailLeftIconLayout().setOnClickListener(v -> {
            onEditIconClicked();
        });

        // Each Qmail right icon hides the keyboard and publishes its own bus event. The screen
        // that subscribes does the actual share, attach, send, delete, create or reply.
        toolbar.qmailRightIconShare.setOnClickListener(v -> {
            DeviceExtensions.hideKeyboard();
            mEventBus.send(BusEvents.QMAIL_TOOLBAR_RIGHT_SHARE);
        });

        toolbar.qmailRightIconAttach.setOnClickListener(v -> {
            DeviceExtensions.hideKeyboard();
            mEventBus.send(BusEvents.QMAIL_TOOLBAR_RIGHT_ATTACH);
        });

        toolbar.qmailRightIconSend.setOnClickListener(v -> {
            DeviceExtensions.hideKeyboard();
            mEventBus.send(BusEvents.QMAIL_TOOLBAR_RIGHT_SEND);
        });

        toolbar.qmailRightIconDelete.setOnClickListener(v -> {
            DeviceExtensions.hideKeyboard();
            mEventBus.send(BusEvents.QMAIL_TOOLBAR_RIGHT_DELETE);
        });

        toolbar.qmailRightIconCreate.setOnClickListener(v -> {
            DeviceExtensions.hideKeyboard();
            mEventBus.send(BusEvents.QMAIL_TOOLBAR_RIGHT_CREATE);
        });

        toolbar.qmailRightIconReply.setOnClickListener(v -> {
            DeviceExtensions.hideKeyboard();
            mEventBus.send(BusEvents.QMAIL_TOOLBAR_RIGHT_REPLY);
        });

        // The close icon leaves select mode locally and notifies subscribers, unlike the other
        // right icons, which only publish.
        toolbar.qmailRightIconClose.setOnClickListener(v -> {
            onCloseEditModeIconClicked();
        });

        toolbar.rightestImageView.setOnClickListener(v -> {
            mEventBus.send(BusEvents.RIGHTEST_ICON_TOOLBAR);
        });

        // The right text button means something different on each screen, chosen by the current
        // inner fragment's class. Screens not listed get no action. Payment methods is handled
        // directly: editMode() is called first, and the label then reflects the new state, showing
        // the cancel text when edit mode is now on and the edit text when it is off.
        toolbar.rightIconTextView.setOnClickListener(v -> {
            if (ContextHelper.getActivity() == null) {
                return;
            }
            Fragment currentCustomFragment = ((GeneralBaseActivity) ContextHelper.getActivity()).currentFragment();
            if (currentCustomFragment instanceof ExpertCallbackFragment) {
                mEventBus.send(BusEvents.CALLBACK_DELETE);
            } else if (currentCustomFragment instanceof ChatFragment) {
                DeviceExtensions.hideKeyboard();
                mEventBus.send(BusEvents.CHAT_FINISH);
            } else if (currentCustomFragment instanceof PrePaymentFragment){
                mEventBus.send(BusEvents.SELECT_PACKAGE_DONE);
            } else if (currentCustomFragment instanceof UserProfileFragment){
                mEventBus.send(BusEvents.LOGOUT);
            } else if (currentCustomFragment instanceof PaymentMethodsFragment){
                PaymentMethodsFragment paymentListFragment = (PaymentMethodsFragment) currentCustomFragment;
                paymentListFragment.editMode();
                String text = paymentListFragment.getEditModeEnabled()
                        ? Localization.getString(R.string.expert_list_filter_button_title_cancel)
                        : Localization.getString(R.string.user_profile_paymentmethods_button_edit);
                toolbar.rightIconTextView.setText(text);
            } else if (currentCustomFragment instanceof PaymentBankDetailsFragment){
                PaymentBankDetailsFragment paymentBankDetailsFragment = (PaymentBankDetailsFragment) currentCustomFragment;
                paymentBankDetailsFragment.removeToolbarClicked();
            }

        });

        toolbar.getTitle().setOnClickListener(v -> {
            DeviceExtensions.hideKeyboard();
            mEventBus.send(BusEvents.TITLE_CLICKED);
        });

        toolbar.getFilterIcon().setOnClickListener(v -> {
            DeviceExtensions.hideKeyboard();
            mEventBus.send(BusEvents.FILTER_CLICKED);
        });

        // Reacts only inside MainActivity. It publishes SHARE and hides the bottom badge. If the
        // notification center fragment exists, it also marks every stored message as viewed,
        // resets the unread count and redraws that fragment. A badge failure is reported through
        // toCrashlyticsAndLogout and the rest still runs.
        toolbar.getNotificationAllLayout().setOnClickListener(v -> {
            if (ContextHelper.getActivity() instanceof MainActivity) {
                mEventBus.send(BusEvents.SHARE);
                try{
                    BadgeDrawable badgeDrawable = mBottomBar.getOrCreateBadge(R.id.action_notification);
                    if(notifBar != null) {
                        badgeDrawable.setVisible(false);
                    }
                }catch (Exception e){
                    Extensions.toCrashlyticsAndLogout(e);
                }
                MagazineCenterFragment magazineCenterFragment = ((MainActivity) ContextHelper.getActivity()).getmNotificationCenterFragment();
                if (magazineCenterFragment != null) {
                    toolbar.showNotificationAllIcon(false);
                    // A new list of the updated messages is written back to LocalUser, so the
                    // viewed flags are kept; a null stored list results in an empty list being
                    // saved.
                    ArrayList<VelmerenMessage> readedMessages = new ArrayList<>();
                    if (LocalUser.getVelmerenMessages() != null) {
                        for (VelmerenMessage message : LocalUser.getVelmerenMessages()
                                ) {
                            message.setMessageViewed(true);
                            readedMessages.add(message);
                        }
                    }
                    appBoyUnreaded = 0;
                    LocalUser.setVelmerenMessages(readedMessages);
                    magazineCenterFragment.showNotifications();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Needed because the poll reposts itself forever. This drops only the pending run; the
        // feed subscription is removed separately by unSubscribeToFeedUpdatesAppBoy.
        mHandler.removeCallbacks(mRefreshThread);
    }

    /**
     * Reverses onEditIconClicked: the left label goes back to the edit text, search and create
     * come back, delete and close are hidden, then subscribers are told.
     */
    public void onCloseEditModeIconClicked() {
        DeviceExtensions.hideKeyboard();
        toolbar.leftIconTextView.setText(R.string.qmail_title_edit);
        showRightIconsInEditMode(false);
        mEventBus.send(BusEvents.QMAIL_TOOLBAR_RIGHT_CLOSE);
    }

    /**
     * Public so fragments can enter select mode too. It hides search and create, shows delete and
     * close, and relabels the left icon with the select-all text.
     */
    public void onEditIconClicked() {
        DeviceExtensions.hideKeyboard();
        showRightIconsInEditMode(true);
        toolbar.leftIconTextView.setText(R.string.qmail_title_select_all);
        mEventBus.send(BusEvents.QMAIL_TOOLBAR_EDIT);
    }


    private void showRightIconsInEditMode(boolean isSelectMode) {
        // Called before toolbar.searchView is read on the next line, so the visibility change
        // applies to the view it sets up.
        toolbar.setSearchViewToVariable();

        // The two groups swap: in select mode search and create go away while delete and close
        // appear, and the opposite happens outside it.
        toolbar.searchView.setVisibility(isSelectMode ? View.GONE : View.VISIBLE);
        toolbar.qmailRightIconCreate.setVisibility(isSelectMode ? View.GONE : View.VISIBLE);

        toolbar.qmailRightIconDelete.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        toolbar.qmailRightIconClose.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void closeDrawers() {

    }

    @Override
    public void localize() {
        toolbar.localize();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void lockMenu(boolean lock) {

    }

    @Override
    public void updateMenu() {

    }

    @Override
    public void setFonts() {
        toolbar.setFonts();
    }

    /**
     * The fragment passed in must be a GeneralBaseFragment, because its inner currentFragment()
     * decides the tab check; a null fragment leaves the home icon unchanged. For example, with
     * ExpertListFragment inner, isTab is true, so the back arrow is hidden even deep in the stack.
     */
    private void showHomeIcon(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Fragment currentCustomFragment = ((GeneralBaseFragment) fragment).currentFragment();
        Activity activity = ContextHelper.getActivity();

        boolean showBackArrow;
        String name;
        if (currentCustomFragment != null) {
            name = currentCustomFragment.getClass().getCanonicalName();
        } else {
            name = "";
        }

        // If this is a tab fragment, we don't show the back button
        boolean isTab = (name != null && (name.equals(ExpertListFragment.class.getCanonicalName()) || name.equals(QmailListFragment.class.getCanonicalName())));

        // The pre-payment screen never shows the back arrow
        boolean isPrePaymentFragment = fragment instanceof PrePaymentFragment;

        // Outside of tabs and the pre-payment screen, the back arrow is shown
        // unless the root fragment is on top of the stack
        if ((name == null || !isTab && !isPrePaymentFragment) && activity != null) {
            // && binds tighter than ||, so a null class name also lands here; getCanonicalName
            // returns null for anonymous and local classes. The pre-payment check looks at the
            // outer fragment, while the tab check uses the inner one.
            showBackArrow = !((GeneralBaseActivity) activity).isRootInStack();
        } else {
            showBackArrow = false;
        }

        // Fragments with a close button use the close icon
        if (fragment instanceof QmailHelperInterfaces.SelectCloseButtonHelper) {
            // The close icon replaces the back arrow, and the method returns before the indicator
            // below can override it.
            toolbar.showHomeIcon(true);
            toolbar.setHomeAsUpIndicator(R.drawable.ic_close);
            return;
        }

        // Favorites always show the home icon
        if (fragment instanceof FavoritesFragment) {
            toolbar.showHomeIcon(true);
        } else {
            toolbar.showHomeIcon(showBackArrow);
        }
        // Set on every non-close screen, so a close icon left from an earlier screen does not
        // stay.
        toolbar.setHomeAsUpIndicator(2131165777);
    }

    public void setActionBarTitle(String title) {
        getToolbar().getTitle().setText(title);
    }

    @Override
    public void updateActionBar() {
        // Finds whatever sits in fragment_container and runs the full update; nothing happens when
        // no FragmentActivity is available.
        FragmentActivity fragmentActivity = ContextHelper.getFragmentActivity();
        if (fragmentActivity != null) {
            Fragment myFragment = ((FragmentActivity) fragmentActivity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            updateActionBar(myFragment);
        }
    }

    @Override
    public void updateActionBar(Fragment fragment) {
        if (ContextHelper.getFragmentActivity() != null) {
            showHomeIcon(fragment);
        }
        setTitle(fragment);
        setScreenName(fragment);
        setMenuState(fragment);
        setSearchBar(fragment);
        setNavigationBar(fragment);
        setRightTitle(fragment);
        setShareButton(fragment);
        setRightestButton(fragment);
        setQmailEditButton(fragment);
        setQmailRightButtons(fragment);

        setRightButtons(fragment);

        if (fragment instanceof ForgotPasswordFragment) {
            // This runs last. updateActionBar never calls showToolBar(true), so once hidden here
            // the toolbar stays hidden until showToolBar(true) is called.
            showToolBar(false);
        }
    }

    private boolean needToShowBackBtn() {
        return ContextHelper.getAppCompatActivity().getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * Only EditButtonHelper screens get the left text icon, labelled with the edit text. notifBar
     * is refreshed here too, so the cached item matches the current menu.
     */
    private void setQmailEditButton(Fragment fragment) {
        if (!(fragment instanceof QmailHelperInterfaces.EditButtonHelper)) {
            toolbar.showQmailLeftIcon(false);
            return;
        }
        setNotifBar();
        toolbar.setQmailLeftIconAsText(R.string.qmail_title_edit);
    }

    /**
     * Each Qmail helper interface switches on its own icon and hides it otherwise; attach is
     * always hidden here. The ShareButtonHelper checked here is the nested Qmail one, not the
     * common ShareButtonHelper that setShareButton uses.
     */
    private void setQmailRightButtons(Fragment fragment) {
        boolean isOnRight = false;

        if (fragment instanceof QmailHelperInterfaces.SelectDeleteButtonHelper) {
            isOnRight = true;
            toolbar.showDeleteIcon(true);
        } else {
            toolbar.showDeleteIcon(false);
        }

        if (fragment instanceof QmailHelperInterfaces.SelectCreateButtonHelper) {
            isOnRight = true;
            toolbar.showCreateIcon(true);
        } else {
            toolbar.showCreateIcon(false);
        }

        if (fragment instanceof QmailHelperInterfaces.SelectReplyButtonHelper) {
            isOnRight = true;
            toolbar.showReplyIcon(true);
        } else {
            toolbar.showReplyIcon(false);
        }

        if (fragment instanceof QmailHelperInterfaces.SelectSendButtonHelper) {
            isOnRight = true;
            toolbar.showSendIcon(true);
        } else {
            toolbar.showSendIcon(false);
        }

        toolbar.showAttachIcon(false);

        if (fragment instanceof QmailHelperInterfaces.ShareButtonHelper) {
            isOnRight = true;
            toolbar.showShareIcon(true);
        } else {
            toolbar.showShareIcon(false);
        }

        // Edit-capable fragments also keep the right icon group visible.
        if (fragment instanceof QmailHelperInterfaces.EditButtonHelper) {
            isOnRight = true;
        }

        // Show the right icon group if any of its buttons is in use.
        toolbar.showQmailRightIcons(isOnRight);

    }

    /**
     * Worked cases: ExpertCallbackFragment outside edit mode sets isOnRight false, so both the
     * text and the group are hidden. PaymentMethodsFragment misses the first list but gets
     * isOnRight true from the else, and its text is shown at the later check. A fragment without
     * RightTextBtn hides both.
     */
    private void setRightButtons(Fragment fragment) {
        boolean isOnRight = false;

        if (fragment instanceof RightToolbarHelperInterfaces.RightTextBtn) {

            if (fragment instanceof ChatFragment ||
                    fragment instanceof UserProfileFragment ||
                    fragment instanceof PrePaymentFragment) {

                isOnRight = true;
                toolbar.showRightTextIcon(true);
            }

            // For callbacks, the right text is only shown in edit mode.
            if (fragment instanceof ExpertCallbackFragment) {
                ExpertCallbackFragment expertCallbackActivity = (ExpertCallbackFragment) fragment;
                // The later else branch sets true, so only the callback screen can end up false
                // here.
                isOnRight = expertCallbackActivity.isCallbackInEditMode();
                toolbar.showRightTextIcon(isOnRight);
            } else {
                isOnRight = true;
            }

            if (fragment instanceof PaymentMethodsFragment ||
                    fragment instanceof PaymentListFragment) {
                toolbar.showRightTextIcon(true);
            }
        } else {
            toolbar.showRightTextIcon(false);
        }

        // Show the right icon group if any of its buttons is in use.
        toolbar.showRightIcons(isOnRight);
    }

    /**
     * Only the exact ExpertListFilterFragment class is handled; subclasses and other
     * RightTitleHelper screens leave the right title as it was. The apply title appears while
     * getScreenCount() is 0 or 1, and its listener is replaced on every call so it points at the
     * current fragment.
     */
    private void setRightTitle(final Fragment fragment) {
        if (fragment instanceof RightTitleHelper) {
            if (fragment.getClass() == ExpertListFilterFragment.class) {
                final ExpertListFilterFragment expertListFragment = ((ExpertListFilterFragment) fragment);
                if (expertListFragment.getScreenCount() < 2) {
                    toolbar.setTitleRightVisible(true);
                    toolbar.titleRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                expertListFragment.onActionApplyClicked();
                            } catch (Exception e) {
                                // A failure in the apply action is reported rather than allowed to
                                // crash the click handler.
                                Extensions.toCrashlyticsAndLogout(e);
                            }
                        }
                    });
                } else {
                    toolbar.setTitleRightVisible(false);
                }
            }
        } else
            toolbar.setTitleRightVisible(false);
    }

    /**
     * The expert-list provider is checked first, so a fragment implementing both search interfaces
     * gets the expert-list search. The WithoutImplementation marker keeps the current search
     * setup, and every other fragment clears it by passing null.
     */
    private void setSearchBar(Fragment fragment) {
        if (fragment instanceof SearchBarHelperExpertList) {
            getToolbar().setupWithSearchProvider((SearchBarHelperExpertList) fragment);
        } else if (fragment instanceof SearchBarHelperQmail) {
            getToolbar().setupWithSearchProvider((SearchBarHelperQmail) fragment);
        } else {
            if (fragment instanceof SearchBarHelperExpertList.SearchBarHelperExpertListWithoutImplementation) {
                // Do nothing.
            } else {
                getToolbar().setupWithSearchProvider(null);
            }
        }
    }

    /**
     * The all-notifications icon appears only for the common ShareButtonHelper; notifBar is
     * refreshed first so later badge calls see the current menu.
     */
    private void setShareButton(Fragment fragment){
        if(!(fragment instanceof ShareButtonHelper)){
            toolbar.showNotificationAllIcon(false);
        }else{
            setNotifBar();
            toolbar.setNotificationAllIcon(2131165827);
        }
    }

    /**
     * The settings helper takes priority over the rightest-icon helper and shows only for a
     * logged-in profile; a logged-out settings screen still gets its drawable but stays hidden.
     * With neither helper, drawable stays 0 and the icon is hidden.
     */
    private void setRightestButton(Fragment fragment) {
        boolean isOnRight = false;

        int drawable = 0;

        // Settings button has priority.
        if (fragment instanceof SettingsButtonHelper) {
            if (LocalUser.getUserProfile()!=null && LocalUser.getUserProfile().getLoggedin()) {
                isOnRight = true;
            }
            drawable = 2131165821;

        } else if (fragment instanceof RightToolbarHelperInterfaces.RightestIconBtn) {
            isOnRight = true;
            drawable = R.drawable.ic_payments_add;
        } else {
            isOnRight = false;
        }

        toolbar.showRightestIcon(isOnRight, drawable);
    }

    public void setTitle(String title) {
        setActionBarTitle(title);
    }

    /**
     * A fragment without TitleProvider keeps whatever title the previous screen set.
     */
    private void setTitle(Fragment fragment) {
        if (!(fragment instanceof TitleProvider)) {
            return;
        }
        setActionBarTitle(((TitleProvider) fragment).getTitle());
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a missing or blank screen name is reported as a
     * Throwable instead of being tracked; nothing is sent to EventTracker in that case.
     */
    private void setScreenName(Fragment fragment) {
        if (!(fragment instanceof ScreenNameProvider)) {
            return;
        }
        String screenName = ((ScreenNameProvider) fragment).getScreenName();
        if (TextUtils.isEmpty(screenName)) {
            Throwable throwable = new Throwable(fragment.getClass().getSimpleName() + " has empty screen name");
            Extensions.toCrashlyticsAndLogout(throwable);
            throwable.printStackTrace();
        } else {
            EventTracker.getInstance().track(screenName);
        }
    }

    /**
     * MenuStateInformation screens can hide the title bar; every other screen shows it. The lock
     * flag goes to lockMenu, which does nothing here.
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

    /**
     * Runs only when both bar views exist. NavBarJustToShow shows the bar without touching its
     * selection. A NavBarProvider has its menu action selected only when it differs from the
     * current selection and is present in the inflated menu, so an id missing from the logged-out
     * menu is skipped.
     */
    private void setNavigationBar(Fragment fragment) {
        if (mNavigationView != null && mBottomBar != null) {
            boolean shown = fragment instanceof common.android.utils.helpers.NavBarProvider || fragment instanceof common.android.utils.helpers.NavBarProvider.NavBarJustToShow;
            ViewExtensions.visible(mNavigationView, () -> shown);
            if (shown && !(fragment instanceof common.android.utils.helpers.NavBarProvider.NavBarJustToShow)) {
                // The cast holds: shown is true and JustToShow is false, so the fragment must be a
                // NavBarProvider.
                int currentItem = ((NavBarProvider) fragment).getMenuActionId();
                if (mBottomBar != null && mBottomBar.getSelectedItemId() != currentItem && mBottomBar.getMenu().findItem(currentItem) != null) {
                    mBottomBar.setSelectedItemId(currentItem);
                }
            }
        }
    }

    @Override
    public void hideNavigationBar() {
        mNavigationView.setVisibility(View.GONE);
    }

    @Override
    public void setReaderMode() {
        // Reader mode hides the bottom bar and switches the toolbar style together.
        showTabbar(false);
        toolbar.setReaderModeToolbar();
    }

    @Override
    public void setDrawableToEditButton(int drawable) {
    }

    public void navBarSetWhite() {
        toolbar.setWhiteToolbar();
    }

    public void navBarReset() {
        toolbar.resetToolbar();
    }

    @Override
    public void setUserName(UserProfile userName) {

    }

    @Override
    public void updateNavigationBar() {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        if (LocalUser.getUsername() == null) {
            setBottomBarItem(R.menu.bottom_navigation_menu_loggedout);
        } else {
            checkExtraAccessToEnablePanel();
            setZodiacIcon();
        }
    }

    private void setBottomBarItem(int menu) {
        // Clearing before inflating stops the new menu's items being added to the old ones; a
        // failure is reported through toCrashlyticsAndLogout.
        try {
            if (lastInflatedMenu != menu) {
                mBottomBar.getMenu().clear();
                mBottomBar.inflateMenu(menu);
                lastInflatedMenu = menu;
            }
        } catch (Exception e) {
            Extensions.toCrashlyticsAndLogout(e);
        }
    }

    /**
     * Worked cases: logged in with remote flag mail_android false gives the menu without Qmail;
     * logged in with the flag true gives the full menu; a null profile or one not logged in gives
     * the logged-out menu, even though a username exists.
     */
    private void checkExtraAccessToEnablePanel() {
        if (LocalUser.getUserProfile() != null && LocalUser.getUserProfile().getLoggedin() && !FirebaseRemoteConfigUtil.getBoolean("mail_android")) {
            setBottomBarItem(R.menu.bottom_navigation_menu_loggedin_without_qmail);
        } else if (LocalUser.getUserProfile() != null && LocalUser.getUserProfile().getLoggedin()) {
            setBottomBarItem(R.menu.bottom_navigation_menu_loggedin);
        } else {
            setBottomBarItem(R.menu.bottom_navigation_menu_loggedout);
        }
    }

    /**
     * Calendar.MONTH is zero-based, so monthNumber runs from 1 to 12 and the default branch is not
     * reached with a Gregorian calendar. The cut-off day is the first day of the next sign. For
     * example, 19 January gives capricorn and 20 January gives aquarius. The date is read in the
     * device's default time zone, so a birthdate near midnight can fall on a neighbouring day.
     */
    private void setZodiacIcon() {
        UserProfile userProfile = LocalUser.getUserProfile();
        if (userProfile != null && userProfile.getBirthdate() != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(userProfile.getBirthdate()));
            int month = cal.get(Calendar.MONTH);

            int monthNumber = month + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int zodiacIcon = 0;
            // Each case compares the day with that month's first day of the next sign. For
            // example, 17 February gives aquarius and 18 February gives fish; 21 December gives
            // shooter and 22 December gives capricorn.
            switch (monthNumber) {
                case 1:
                    if (day < 20) { // Steinbock
                        zodiacIcon = R.drawable.navbar_horoscope_selector_capricorn;
                    } else { // Wassermann
                        zodiacIcon = R.drawable.navbar_horoscope_selector_aquarius;
                    }
                    break;
                case 2:
                    if (day < 18) { // Wassermann
                        zodiacIcon = R.drawable.navbar_horoscope_selector_aquarius;
                    } else { // Fische
                        zodiacIcon = R.drawable.navbar_horoscope_selector_fish;
                    }
                    break;
                case 3:
                    if (day < 21) { // Fische
                        zodiacIcon = R.drawable.navbar_horoscope_selector_fish;
                    } else { // Widder
                        zodiacIcon = R.drawable.navbar_horoscope_selector_ram;
                    }
                    break;
                case 4:
                    if (day < 20) { // Widder
                        zodiacIcon = R.drawable.navbar_horoscope_selector_ram;
                    } else { // Stier
                        zodiacIcon = R.drawable.navbar_horoscope_selector_bull;
                    }
                    break;
                case 5:
                    if (day < 21) { // Stier
                        zodiacIcon = R.drawable.navbar_horoscope_selector_bull;
                    } else { // Zwilling
                        zodiacIcon = R.drawable.navbar_horoscope_selector_twin;
                    }
                    break;
                case 6:
                    if (day < 21) { // Zwilling
                        zodiacIcon = R.drawable.navbar_horoscope_selector_twin;
                    } else { // Krebs
                        zodiacIcon = R.drawable.navbar_horoscope_selector_cancer;
                    }
                    break;
                case 7:
                    if (day < 23) { // Krebs
                        zodiacIcon = R.drawable.navbar_horoscope_selector_cancer;
                    } else { // Löwe
                        zodiacIcon = R.drawable.navbar_horoscope_selector_lion;
                    }
                    break;
                case 8:
                    if (day < 23) { // Löwe
                        zodiacIcon = R.drawable.navbar_horoscope_selector_lion;
                    } else { // Jungfrau
                        zodiacIcon = R.drawable.navbar_horoscope_selector_virgin;
                    }
                    break;
                case 9:
                    if (day < 23) { // Jungfrau
                        zodiacIcon = R.drawable.navbar_horoscope_selector_virgin;
                    } else { // Waage
                        zodiacIcon = R.drawable.navbar_horoscope_selector_balance;
                    }
                    break;
                case 10:
                    if (day < 23) { // Waage
                        zodiacIcon = R.drawable.navbar_horoscope_selector_balance;
                    } else { // Skorpion
                        zodiacIcon = R.drawable.navbar_horoscope_selector_scorpion;
                    }
                    break;
                case 11:
                    if (day < 22) { // Skorpion
                        zodiacIcon = R.drawable.navbar_horoscope_selector_scorpion;
                    } else { // Schütze
                        zodiacIcon = R.drawable.navbar_horoscope_selector_shooter;
                    }
                    break;
                case 12:
                    if (day < 22) { // Schütze
                        zodiacIcon = R.drawable.navbar_horoscope_selector_shooter;
                    } else { // Steinbock
                        zodiacIcon = R.drawable.navbar_horoscope_selector_capricorn;
                    }
                    break;
                default:
                    zodiacIcon = R.drawable.navbar_horoscope_selector_aquarius;
            }
            // The icon is placed on action_horoscope in the menu currently inflated, which
            // updateNavigationBar sets just before this call.
            mBottomBar.getMenu().findItem(R.id.action_horoscope).setIcon(zodiacIcon);
        }
    }

    /**
     * When DebugMenu.isViversum() is true, nothing changes. A show request only takes effect when
     * the current menu has the notification item and the unread count is above 0; then the toolbar
     * icon and the numbered badge both appear. Otherwise the icon is hidden.
     */
    public void showNotificationAllIcon(boolean show) {
        if (DebugMenu.isViversum()) {
            return;
        }
        if (show) {
            setNotifBar();
            if (notifBar == null || appBoyUnreaded <= 0) {
                toolbar.showNotificationAllIcon(false);
            } else {
                toolbar.showNotificationAllIcon(true);
                mBottomBar.refreshDrawableState();
                setBottomNavigationBadgeContent(true);
            }
        } else {
            toolbar.showNotificationAllIcon(false);
        }
    }

    private void setBottomNavigationBadgeContent(boolean show) {
        // getOrCreateBadge makes the badge on first use. Colour, number and visibility are all set
        // on each call, so the number always matches appBoyUnreaded.
        BadgeDrawable badge = mBottomBar.getOrCreateBadge(R.id.action_notification);
        badge.setBackgroundColor(Extensions.color(mBottomBar.getContext(), R.color.promotion));
        badge.setNumber(appBoyUnreaded);
        badge.setVisible(show);
    }

    /**
     * Replaces the feed subscriber, asks for a feed refresh and redraws the notification center if
     * it is still present. It then schedules itself 30 seconds later, on failure as well, so
     * polling runs until onDestroy removes the pending run.
     */
    public void countAppBoy() {
        try {
            //get the number of unread messages
            if (mFeedUpdatedSubscriber != null) {
                Appboy.getInstance(ContextHelper.getActivity()).removeSingleSubscription(mFeedUpdatedSubscriber, FeedUpdatedEvent.class);
            }
            mFeedUpdatedSubscriber = event -> {

                // Read in the callback's thread and captured, so the UI block works with this
                // event's cards.
                final List<Card> feedCards = event.getFeedCards();

                if (ContextHelper.getActivity() != null) {
                    ContextHelper.getActivity().runOnUiThread(() -> {
                        // The stored message list is replaced by one built from every card in this
                        // event, so the earlier viewed flags are overwritten with what the feed
                        // reports.
                        appBoyUnreaded = event.getUnreadCardCount();

                        ArrayList<VelmerenMessage> velmerenMessages = new ArrayList<>();

                        for (Card card : feedCards) {
                            velmerenMessages.add(new VelmerenMessage(card));
                        }

                        LocalUser.setVelmerenMessages(velmerenMessages);

                        setNotifBar();
                        // A count of 0 or below hides the badge; a positive count shows it with
                        // that number. Either way, the badge is changed only when the menu has the
                        // notification item and an activity still exists.
                        if (appBoyUnreaded <= 0) {
                            if (notifBar != null && ContextHelper.getActivity() != null) {
                                setBottomNavigationBadgeContent(false);
                            }
                        } else {
                            mBottomBar.refreshDrawableState();
                            if (notifBar != null && ContextHelper.getActivity() != null) {
                                setBottomNavigationBadgeContent(true);
                            }
                        }
                    });
                }

            };
            Appboy.getInstance(ContextHelper.getActivity()).subscribeToFeedUpdates(mFeedUpdatedSubscriber);
            Appboy.getInstance(ContextHelper.getActivity()).requestFeedRefresh();
            if (ContextHelper.getActivity() instanceof MainActivity) {
                MagazineCenterFragment magazineCenterFragment = ((MainActivity) ContextHelper.getActivity()).getmNotificationCenterFragment();
                if (magazineCenterFragment != null) {
                    //fragment still in navigation stack
                    magazineCenterFragment.showNotifications();
                }
            }
            mHandler.postDelayed(mRefreshThread, 30 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.postDelayed(mRefreshThread, 30 * 1000);
        }

    }

    /**
     * Looked up again before each use, because setBottomBarItem can clear and re-inflate the menu
     * and leave an older MenuItem reference pointing at removed items.
     */
    private void setNotifBar() {
        notifBar = mBottomBar.getMenu().findItem(R.id.action_notification);
    }

    @Override
    public void unSubscribeToFeedUpdatesAppBoy() {
        // Removes only the current subscriber. A pending poll will subscribe again when it runs,
        // so onDestroy is also needed to stop updates completely.
        Appboy.getInstance(ContextHelper.getActivity()).removeSingleSubscription(mFeedUpdatedSubscriber, FeedUpdatedEvent.class);
    }

    public void showTabbar(boolean showIt) {
        if (showIt) {
            mBottomBar.setVisibility(View.VISIBLE);
        } else {
            mBottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateNotificationBadge() {
        if (ContextHelper.getActivity() == null) {
            return;
        }
        if (mFeedUpdatedSubscriber != null) {
            Appboy.getInstance(ContextHelper.getActivity()).removeSingleSubscription(mFeedUpdatedSubscriber, FeedUpdatedEvent.class);
        }
        mFeedUpdatedSubscriber = event -> {
            Activity activity = ContextHelper.getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                appBoyUnreaded = event.getUnreadCardCount();
                setNotifBar();
                if (appBoyUnreaded <= 0) {
                    if (notifBar != null && ContextHelper.getActivity() != null) {
                        setBottomNavigationBadgeContent(false);
                    }
                } else {
                    mBottomBar.refreshDrawableState();
                    if (notifBar != null && ContextHelper.getActivity() != null) {
                        setBottomNavigationBadgeContent(true);
                    }
                }
            });

        };
        Appboy.getInstance(ContextHelper.getActivity()).subscribeToFeedUpdates(mFeedUpdatedSubscriber);
        Appboy.getInstance(ContextHelper.getActivity()).requestFeedRefresh();
    }


    /**
     * Lets a fragment set the left Qmail label directly, outside the edit and close toggles.
     */
    public void changeQmailEditButton(String text) {
        toolbar.leftIconTextView.setText(text);
    }

    public BottomNavigationView getBottomBar() {
        return mBottomBar;
    }

    /**
     * Acts on the raw appcompat toolbar rather than the wrapper, so it hides the bar as a whole,
     * separate from the showActionBar state set in setMenuState.
     */
    public void showToolBar(boolean showIt) {
        if (navigationToolbar != null) {
            navigationToolbar.setVisibility(showIt ? View.VISIBLE : View.GONE);
        }
    }
}
