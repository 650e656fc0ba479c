/*
 * Wraps the app's AppCompat toolbar as a view holder whose child views are bound by ButterKnife
 * annotations, installs it as the current activity's support action bar, and lets screens toggle
 * its icons, titles and search view. Most decisions read the fragment from currentFragment() on
 * the GeneralBaseActivity that ContextHelper returns, so the result depends on which screen is
 * showing when a method runs. The search view is not a bound field. It is looked up in the
 * activity by id, with a separate id for qmail screens. setupWithSearchProvider connects it to a
 * SearchBarHelperGeneral and animates it between a centered expanded state and a hidden condensed
 * state. The constructor sets the action bar before configuring it, and the search view is located
 * before it is styled.
 */
package com.velmeren.shared.app.ui.drawer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.FontType;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.base.ViewExtensions;
import com.velmeren.shared.app.ui.chat.ChatFragment;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.expertCallback.ExpertCallbackFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount.PaymentBankDetailsFragment;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView.PaymentListFragment;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentExtraTypes;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentMethodsFragment;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfileFragment;
import com.velmeren.shared.app.ui.prePayment.PrePaymentFragment;
import com.velmeren.shared.app.ui.qmail.create.QmailCreateFragment;
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsFragment;
import com.velmeren.shared.app.ui.qmail.list.QmailListFragment;
import com.common.android.utils.ContextHelper;
import com.thecircle.R;

import common.android.utils.helpers.SearchBarHelperGeneral;
import common.android.utils.localization.Localization;
import common.android.utils.ui.ImageExtensions;

import net.kibotu.android.recyclerviewpresenter.BaseViewHolder;

public class Toolbar extends BaseViewHolder {

    @BindView(R.id.toolbar_main_layout)
    RelativeLayout mainLayout;

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.toolbar_title_right)
    TextView titleRight;

    @BindView(R.id.leftIconImageview)
    ImageView leftIconImageView;

    @BindView(R.id.leftIconTextview)
    TextView leftIconTextView;

    @BindView(R.id.home_icon_layout)
    View homeIconLayout;

    @BindView(R.id.home_icon)
    ImageView homeIcon;

    @BindView(R.id.rightIconTextView)
    TextView rightIconTextView;

    @BindView(R.id.rightIconLayout)
    LinearLayoutCompat rightIconLayout;

    @BindView(R.id.rightestIconImageLayout)
    View rightestIconImageLayout;

    @BindView(R.id.rightestImageView)
    ImageView rightestImageView;

    @BindView(R.id.leftIconLayout)
    RelativeLayout leftIconLayout;

    @BindView(R.id.notification_all_imageview)
    ImageView notificationAllIcon;

    @BindView(R.id.notification_all_layout)
    View notificationAllLayout;

    @BindView(R.id.all_icon_view)
    LinearLayoutCompat allIconView;

    @BindView(R.id.filter_icon)
    ImageView filterIcon;

    @BindView(R.id.qmailRightIconLayout)
    LinearLayoutCompat qmailRightIconLayout;

    @BindView(R.id.qmailRightIconDelete)
    ImageView qmailRightIconDelete;

    @BindView(R.id.qmailRightIconShare)
    ImageView qmailRightIconShare;

    @BindView(R.id.qmailRightIconAttach)
    ImageView qmailRightIconAttach;

    @BindView(R.id.qmailRightIconSend)
    ImageView qmailRightIconSend;

    @BindView(R.id.qmailRightIconCreate)
    ImageView qmailRightIconCreate;

    @BindView(R.id.qmailRightIconReply)
    ImageView qmailRightIconReply;

    @BindView(R.id.qmailRightIconClose)
    ImageView qmailRightIconClose;

    @BindView(R.id.search_plate)
    View searchPlate;

    /**
     * Bound from the toolbar layout's own search_src_text id. setFontToSearchView looks up the
     * same id separately inside searchView.
     */
    @BindView(R.id.search_src_text)
    EditText searchEditText;

    @BindView(R.id.search_close_btn)
    ImageView searchCloseIcon;

    @BindView(R.id.search_mag_icon)
    ImageView searchIcon;

    @BindView(R.id.search_voice_btn)
    ImageView voiceIcon;

    /**
     * Not bound. setSearchViewToVariable assigns it from the activity, and it stays null until
     * then or while no activity is available.
     */
    SearchView searchView;

    /**
     * The parameter type is what makes the cast in getItemViewAsToolbar hold.
     */
    public Toolbar(androidx.appcompat.widget.Toolbar itemView) {
        super(itemView);
        // Registering first makes getSupportActionBar return a bar backed by this toolbar. If the
        // current activity is not an AppCompatActivity, the bar is null and all bar configuration
        // is skipped.
        setSupportActionBar(itemView);
        final ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {
          // setupDefaultActionbar sets this back to false, so no up arrow is shown after
          // construction.
          actionBar.setDisplayHomeAsUpEnabled(true);
        }

        styleSearchView();
        setFonts();
        setupDefaultActionbar();
    }

    /**
     * Puts the bar in custom-view mode with no title text and no home button, so only the bound
     * layout shows. Zero content insets let mainLayout span the toolbar's full width.
     */
    protected void setupDefaultActionbar() {

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar == null)
            return;

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setIcon(android.R.color.transparent);
        actionBar.setHomeButtonEnabled(false);
        getItemViewAsToolbar().setContentInsetsAbsolute(0, 0);

        // When DebugMenu.isViversum() is true, the filter icon stays hidden. The search close
        // listener likewise restores the create icon instead of the filter in that case.
        if (DebugMenu.isViversum()) {
            filterIcon.setVisibility(View.GONE);
        }
    }

    public androidx.appcompat.widget.Toolbar getItemViewAsToolbar() {
        return (androidx.appcompat.widget.Toolbar) itemView;
    }

    /**
     * The main title gets the medium font. The right title and both text buttons get the regular
     * one.
     */
    public void setFonts() {
        ViewExtensions.setFont(title, FontType.MEDIUM_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(titleRight, FontType.REGULAR_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(leftIconTextView, FontType.REGULAR_AUTO_SPECIAL.getFont());
        ViewExtensions.setFont(rightIconTextView, FontType.REGULAR_AUTO_SPECIAL.getFont());
    }

    /**
     * Locates the search view lazily. It then points its searchable info at the current activity's
     * component, so the activity's searchable configuration applies.
     */
    private void styleSearchView() {

        if (searchView == null) {
            setSearchViewToVariable();
        }

        // Assumes current activity is the searchable activity
        SearchManager searchManager = (SearchManager) searchView.getContext().getSystemService(Context.SEARCH_SERVICE);
        // Without a SearchManager or an activity, the searchable info is left unset, but the query
        // hint below is still applied.
        if (searchManager != null && ContextHelper.getActivity() != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(ContextHelper.getActivity().getComponentName()));
        }
        searchView.setQueryHint(Localization.getString(R.string.expert_list_search_title));
    }

    /**
     * Hides only the search view and the right title. Every other icon keeps its current
     * visibility.
     */
    public void setReaderModeToolbar() {
        searchView.setVisibility(View.GONE);
        titleRight.setVisibility(View.GONE);
    }

    /**
     * Hides the whole support action bar instead of recoloring it. The cast requires the current
     * activity to be an AppCompatActivity.
     */
    public void setWhiteToolbar() {
        if (ContextHelper.getActivity() == null)
            return;

        titleRight.setVisibility(View.GONE);
        androidx.appcompat.app.ActionBar ab = ((androidx.appcompat.app.AppCompatActivity) ContextHelper.getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }
    }

    /**
     * Restores the right title and the contrast background. It does not show the action bar again,
     * so undoing setWhiteToolbar also needs showActionBar(true).
     */
    public void resetToolbar() {
        titleRight.setVisibility(View.VISIBLE);
        mainLayout.setBackgroundColor(ContextCompat.getColor(mainLayout.getContext(), R.color.contrast));
    }


    public void setHomeIcon(int resourceImage) {
        ImageExtensions.loadImage(homeIcon, resourceImage);
    }

    public TextView getTitle() {
        return title;
    }

    /**
     * A non-null provider makes the search view visible and routes its events to the provider. A
     * null provider hides the view and detaches the provider listeners.
     */
    public void setupWithSearchProvider(SearchBarHelperGeneral searchProvider) {

        if (searchProvider != null) {
            // Looks the view up again because the current fragment may have changed since
            // construction. Qmail screens use a different search view id.
            setSearchViewToVariable();
            searchView.setVisibility(View.VISIBLE);
            // add expand animation
            LinearLayout l = searchView.findViewById(R.id.search_bar);
            Activity activity = ContextHelper.getActivity();
            if (l != null && activity!= null) {
                // The 300 ms layout transition animates child changes inside search_bar as it
                // expands and collapses.
                LayoutTransition transition = new LayoutTransition();
                transition.setDuration(300);
                l.setLayoutTransition(transition);
                // Lifting the maximum width lets the expanded view fill the space freed by hiding
                // the title and icons.
                searchView.setMaxWidth(Integer.MAX_VALUE);
                // Tapping the search icon hides the filter, create icon and title. It then fades
                // the view from alpha 0 to 1 over 500 ms. The view is centered at the start, and
                // pressSearch runs only once the fade has finished.
                searchView.setOnSearchClickListener(v -> {
                    filterIcon.setVisibility(View.GONE);
                    qmailRightIconCreate.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                    ObjectAnimator oa = ObjectAnimator.ofFloat(searchView, View.ALPHA, 0f, 1f);
                    oa.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            setSearchViewExpanded(activity);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            searchProvider.pressSearch();

                        }
                    });
                    oa.setDuration(500);
                    oa.start();
                });

                // On close, the create icon returns for Viversum or the qmail list, and the filter
                // icon returns otherwise. A 250 ms animation starts by condensing, which hides the
                // view, and ends by showing the title and the view again.
                searchView.setOnCloseListener(() -> {

                    // With no activity, nothing is restored. Returning false still lets the
                    // SearchView run its default close handling.
                    if (ContextHelper.getActivity() == null)
                        return false;

                    Fragment fragment = ((GeneralBaseActivity) ContextHelper.getActivity()).currentFragment();
                    if (DebugMenu.isViversum()
                            || fragment instanceof QmailListFragment) {
                        qmailRightIconCreate.setVisibility(View.VISIBLE);
                    } else {
                        filterIcon.setVisibility(View.VISIBLE);
                    }

                    ObjectAnimator oa = ObjectAnimator.ofFloat(searchView, View.ALPHA, 0f, 1f);

                    oa.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            setSearchViewCondenced(activity);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            title.setVisibility(View.VISIBLE);
                            searchView.setVisibility(View.VISIBLE);
                        }
                    });
                    oa.setDuration(250);
                    oa.start();

                    // Returning false keeps SearchView's default close behaviour, which collapses
                    // it back to its icon.
                    return false;
                });
            }
            // Set again outside the inner branch so the view is visible even when no animations or
            // listeners were installed.
            searchView.setVisibility(View.VISIBLE);

            searchView.setOnQueryTextListener(searchProvider.getOnQueryTextListener());
            // The focus and close handlers go on the bound text field and close icon from the
            // toolbar layout, not on views looked up inside searchView.
            searchEditText.setOnFocusChangeListener(searchProvider.getOnFocusChangeListener());
            searchCloseIcon.setOnClickListener(searchProvider.getOnCloseListener());

            // Gives the provider the resolved view so it can read or change the query itself.
            searchProvider.setSearchView(searchView);
            title.setGravity(Gravity.CENTER);

            if (ContextHelper.getActivity() == null)
                return;

            Fragment fragment = ((GeneralBaseActivity) ContextHelper.getActivity()).currentFragment();
            // The filter icon appears only while the search is collapsed to its icon, not in
            // Viversum mode and not on the qmail list. This matches what the close listener
            // restores.
            if (!DebugMenu.isViversum() && searchView.isIconified() && !(fragment instanceof QmailListFragment))
                filterIcon.setVisibility(View.VISIBLE);
        } else {
            // Clearing the three listeners stops a previously attached provider from receiving
            // queries, focus changes or close clicks.
            searchView.setVisibility(View.GONE);
            searchView.setOnQueryTextListener(null);
            searchEditText.setOnFocusChangeListener(null);
            searchCloseIcon.setOnClickListener(null);

            title.setGravity(Gravity.CENTER);
            filterIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Expert list screens and every unlisted screen use menu_toolbar_search. The three qmail
     * screens use menu_toolbar_search_qmail. The lookup searches the whole activity, not only this
     * toolbar.
     */
    void setSearchViewToVariable() {

        // Without an activity, searchView keeps whatever it held before, which may be null.
        if (ContextHelper.getActivity() == null)
            return;

        Fragment fragment = ((GeneralBaseActivity) ContextHelper.getActivity()).currentFragment();
        if (fragment instanceof ExpertListFragment) {
            searchView = ContextHelper.getActivity().findViewById(R.id.menu_toolbar_search);
        } else if (fragment instanceof QmailListFragment
                || fragment instanceof QmailDetailsFragment
                || fragment instanceof QmailCreateFragment) {
            searchView = ContextHelper.getActivity().findViewById(R.id.menu_toolbar_search_qmail);
        } else {
            searchView = ContextHelper.getActivity().findViewById(R.id.menu_toolbar_search);
        }

        // The font is reapplied on every lookup because the found view may differ from the
        // previous one.
        setFontToSearchView();

    }

    private void setFontToSearchView() {

        EditText editText = this.searchView.findViewById(R.id.search_src_text);
        ViewExtensions.setFont(editText, FontType.REGULAR_AUTO_SPECIAL.getFont());

    }

    /**
     * Used at the start of the close animation. It drops the centering rule, clears the background
     * to the transparent drawable and hides the view until the animation ends.
     */
    private void setSearchViewCondenced(Activity a) {

        if (this.searchView == null)
            return;

        // The cast requires the search view's parent to be a RelativeLayout, or a
        // ClassCastException is thrown.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.searchView.getLayoutParams();

        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);

        this.searchView.setLayoutParams(layoutParams);

        // The second setBackground call replaces this one, so the view ends with the transparent
        // drawable.
        this.searchView.setBackground(ContextCompat.getDrawable(a, R.drawable.search_view_round_corners));
        this.searchView.setBackground(ContextCompat.getDrawable(a, R.drawable.transparent));
        this.searchView.setVisibility(View.GONE);
    }

    /**
     * Used at the start of the open animation. It drops end alignment, centers the view
     * horizontally and gives it the rounded background.
     */
    private void setSearchViewExpanded(Activity a) {

        if (this.searchView == null)
            return;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.searchView.getLayoutParams();

        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        this.searchView.setLayoutParams(layoutParams);
        this.searchView.setBackground(ContextCompat.getDrawable(a, R.drawable.search_view_round_corners));
    }


    /**
     * Returns null when there is no current FragmentActivity or it is not an AppCompatActivity.
     * Every caller in this class checks for null.
     */
    public static androidx.appcompat.app.ActionBar getSupportActionBar() {

        androidx.fragment.app.FragmentActivity baseActivity = ContextHelper.getFragmentActivity();
        if (baseActivity instanceof androidx.appcompat.app.AppCompatActivity) {
            return ((androidx.appcompat.app.AppCompatActivity) baseActivity).getSupportActionBar();
        }
        return null;
    }

    /**
     * Does nothing for activities that are not AppCompatActivity instances. getSupportActionBar
     * then also returns null.
     */
    private static void setSupportActionBar(androidx.appcompat.widget.Toolbar toolbar) {
        androidx.fragment.app.FragmentActivity fragmentActivity = ContextHelper.getFragmentActivity();
        if (fragmentActivity instanceof androidx.appcompat.app.AppCompatActivity) {
            ((androidx.appcompat.app.AppCompatActivity) fragmentActivity).setSupportActionBar(toolbar);
        }
    }

    /**
     * Exceptions from the bar are passed to Extensions.toCrashlyticsAndLogout instead of
     * propagating.
     */
    public void setHomeAsUpIndicator(int icon) {
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (null != ab) {
            try {
                ab.setHomeAsUpIndicator(icon);
            } catch (Exception e) {
                Extensions.toCrashlyticsAndLogout(e);
            }
        }

        // Runs even when there is no action bar, so the bound home icon always gets the image.
        setHomeIcon(icon);
    }

    public void showActionBar(boolean visibility) {
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab == null)
            return;

        if (visibility)
            ab.show();
        else
            ab.hide();

    }

    /**
     * Hiding uses INVISIBLE, so the right title keeps its space in the layout, unlike the GONE
     * used elsewhere.
     */
    public void setTitleRightVisible(boolean isVisible) {

        if (isVisible) {
            titleRight.setVisibility(View.VISIBLE);
        } else {
            titleRight.setVisibility(View.INVISIBLE);
        }
    }

    public SearchView getSearchView() {
        return searchView;
    }

    public ImageView getHomeIcon() {
        return homeIcon;
    }

    public View getHomeIconLayout() {
        return homeIconLayout;
    }

    /**
     * The layout visibility changes before the activity check, so it applies even without an
     * activity.
     */
    public void showHomeIcon(boolean visible) {

        homeIconLayout.setVisibility( visible ? View.VISIBLE : View.GONE);

        if (ContextHelper.getActivity() == null)
            return;
        Fragment currentFragment = ((GeneralBaseActivity)ContextHelper.getActivity()).currentFragment();
        // On chat and profile screens, the right text button is shown exactly when the home icon
        // is hidden. For example, showHomeIcon(true) hides that button.
        if (currentFragment instanceof ChatFragment
            || currentFragment instanceof UserProfileFragment) {
            rightIconTextView.setVisibility(visible ? View.GONE: View.VISIBLE);
        }

    }

    public ImageView getNotificationAllIcon() {
        return notificationAllIcon;
    }

    public View getNotificationAllLayout() {
        return notificationAllLayout;
    }

    public View getFilterIcon() {
        return filterIcon;
    }

    /**
     * Showing loads a fixed filter-list drawable. Hiding leaves the previous image in place.
     */
    public void showNotificationAllIcon(boolean show) {
        notificationAllLayout.setVisibility( show ? View.VISIBLE : View.GONE);
        if (show)
            ImageExtensions.loadImage(notificationAllIcon, R.drawable.ic_filter_list_black_24dp);
    }

    /**
     * The drawable is loaded whether show is true or false.
     */
    public void showRightestIcon(boolean show, int resDrawable) {
        rightestIconImageLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        rightestImageView.setVisibility(show ? View.VISIBLE : View.GONE);
        ImageExtensions.loadImage(rightestImageView, resDrawable);
    }

    public View getQmailLeftIconLayout() {
        return leftIconLayout;
    }

    public View getRightIconLayout() {
        return rightIconLayout;
    }

    public void showDeleteIcon(boolean show) {
        qmailRightIconDelete.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showReplyIcon(boolean show) {
        qmailRightIconReply.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showCreateIcon(boolean show) {
        qmailRightIconCreate.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showSendIcon(boolean show) {
        qmailRightIconSend.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showAttachIcon(boolean show) {
        qmailRightIconAttach.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showShareIcon(boolean show) {
        qmailRightIconShare.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showQmailLeftIcon(boolean show) {
        leftIconTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showQmailRightIcons(boolean show) {
        qmailRightIconLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * With no activity, the method returns before changing visibility or text.
     */
    public void showRightTextIcon(boolean show){

        if (ContextHelper.getActivity() == null)
            return;

        // The label is then chosen by the screen type. A screen that matches no branch keeps
        // whatever label it had before.
        rightIconTextView.setVisibility(show ? View.VISIBLE : View.GONE);

        Fragment currentFragment = ((GeneralBaseActivity)ContextHelper.getActivity()).currentFragment();
        if (currentFragment instanceof ChatFragment) {
            // On the chat screen, the home icon is the inverse of the button. For example, show =
            // true hides the home icon and labels the button with the end-chat text.
            homeIconLayout.setVisibility(show ? View.GONE : View.VISIBLE);
            rightIconTextView.setText(Localization.getString(R.string.chat_flow_end_button));
        }

        if (currentFragment instanceof UserProfileFragment)
            rightIconTextView.setText(Localization.getString(R.string.menu_title_logout));

        if (currentFragment instanceof ExpertCallbackFragment)
            rightIconTextView.setText(Localization.getString(R.string.notication_center_delete_title));

        if (currentFragment instanceof PrePaymentFragment)
            rightIconTextView.setText(Localization.getString(R.string.input_view_button_title_done));

        if (currentFragment instanceof PaymentMethodsFragment)
            rightIconTextView.setText(Localization.getString(R.string.user_profile_paymentmethods_button_edit));

        if (currentFragment instanceof PaymentBankDetailsFragment)
            rightIconTextView.setText(Localization.getString(R.string.user_profile_paymentmethods_bank_button_remove));

        // Only a payment list whose type equals CREDIT_CARD gets the add-card label. Other list
        // types keep the previous text.
        if (currentFragment instanceof PaymentListFragment
                && ((PaymentListFragment)currentFragment).getListType().equals(PaymentExtraTypes.CREDIT_CARD))
            rightIconTextView.setText(Localization.getString(R.string.edit_payment_button_credit_card_add));

    }

    public void showRightIcons(boolean show) {
        rightIconLayout.setVisibility( show ? View.VISIBLE : View.GONE);
    }

    /**
     * Loading an icon also forces its layout visible, so callers need not call
     * showNotificationAllIcon too.
     */
    public void setNotificationAllIcon(int drawable) {
        ImageExtensions.loadImage(notificationAllIcon, drawable);
        notificationAllLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The int is passed to Localization.getString and so is used as a string resource id. The text
     * view is made visible before the text is set.
     */
    public void setQmailLeftIconAsText(int drawable) {
        leftIconTextView.setVisibility(View.VISIBLE);
        leftIconTextView.setText(Localization.getString(drawable));
    }

    /**
     * Delegates unchanged to setNotificationAllIcon, loading the given drawable and showing its
     * layout.
     */
    public void setNotificationAllIconWhite(int drawable) {
        setNotificationAllIcon(drawable);
    }

    public void localize() {

    }
}
