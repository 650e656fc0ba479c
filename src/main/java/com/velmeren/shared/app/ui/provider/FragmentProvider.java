/*
 * Static helpers that open the app's screens: each builds a fragment, packs its inputs into an
 * argument Bundle under string keys such as "ContentItemForList", "LISTING_NO" and "EXPERT_NAME",
 * and hands it to the hosting activity or to the support FragmentManager. Those keys are also read
 * by the receiving fragments, so renaming one on either side breaks the handover. Many methods
 * first return on null input, then read the activity's current fragment and navigate only when its
 * canonical class name differs from the target's. That check stops repeated taps from stacking
 * copies of the same screen. A few methods take the activity from ContextHelper instead of a
 * parameter, and no state is held between calls.
 */
package com.velmeren.shared.app.ui.provider;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.expert.ExpertExtensions;
import com.velmeren.shared.app.model.expert.expertNewModels.AvailabilityType;
import com.velmeren.shared.app.model.expert.expertNewModels.ProductsItem;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ExpertListings;
import com.velmeren.shared.app.model.qmailModels.AttachmentsItem;
import com.velmeren.shared.app.model.qmailModels.ContentItem;
import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.bestmatch.questions.BestmatchFragment;
import com.velmeren.shared.app.ui.chat.ChatFragment;
import com.velmeren.shared.app.ui.chat.ExpertChatFragment;
import com.velmeren.shared.app.ui.expertCall.ExpertCallFragment;
import com.velmeren.shared.app.ui.expertCallback.ExpertCallbackFragment;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.expertDetails.ExpertDetailsPagerFragment;
import com.velmeren.shared.app.ui.login.Session;
import com.velmeren.shared.app.ui.magazine.VelmerenMessage;
import com.velmeren.shared.app.ui.magazine.MagazineDetailsFragment;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentMethodsFragment;
import com.velmeren.shared.app.ui.myBelrozo.settings.pushNotificationOptional.PushNotificationOptionFragment;
import com.velmeren.shared.app.ui.qmail.create.QmailCreateFragment;
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsFragment;
import com.velmeren.shared.app.ui.qmail.list.QmailListFragment;
import com.velmeren.shared.app.ui.qmail.viewer.QmailViewerFragment;
import com.velmeren.shared.app.ui.splashScreen.SplashScreenFragment;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.extensions.FragmentExtensions;
import com.common.android.utils.interfaces.Command;
import com.thecircle.R;

import common.android.utils.events.RxBus;
import common.android.utils.helpers.FragmentUtils;
import common.android.utils.interfaces.ILoginListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * This class holds methods which are used to start different fragments from various classes
 * Primarily helpful when one is to be called from another with similar functionality
 */
public class FragmentProvider {

    /**
     * Throwing here makes the class usable only through its static methods; any construction,
     * including by reflection, fails with IllegalAccessException.
     */
    public FragmentProvider() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    /**
     * Adds a new SplashScreenFragment through the activity's addFragment; with a null activity the
     * fragment is built and dropped.
     */
    public static void showSplash(final GeneralBaseActivity activity) {

        final SplashScreenFragment fragment = new SplashScreenFragment();

        if (activity != null)
            activity.addFragment(fragment);
    }

    /**
     * Login is delegated to the shared Session.instance, which receives the listener unchanged.
     */
    public static void showModalLogin(final ILoginListener loginListener) {
        Session.instance.showLogin(loginListener);

    }

    /**
     * Opens the payment methods screen through changeFragment, not the back-stack variant the
     * other helpers use.
     */
    public static void showPaymentScreen(final GeneralBaseActivity activity, Command<BaseFragment> onCreateListener) {
        if(activity != null) {
            activity.changeFragment(new PaymentMethodsFragment());
        }
    }

    /**
     * Picks between a live call and a callback request: a call product whose availability equals
     * AVAILABLE's status opens ExpertCallFragment, while a null product or any other status opens
     * ExpertCallbackFragment.
     */
    public static void showCallScreen(final GeneralBaseActivity activity, final ContentItemForDetails contentItem, final String listingNo) {

        if (contentItem == null || activity == null)
            return;

        // The current fragment is read before either screen is pushed, so the same-screen check
        // below compares against what the user sees now.
        Fragment activeFragment = activity.currentFragment();

        // getCallProduct can return null, and the null check on the next line routes that case to
        // the callback screen.
        final ProductsItem product = ExpertExtensions.getCallProduct(contentItem);

        if (product != null && product.getAvailability().equals(AvailabilityType.AVAILABLE.getStatus())) {

            ExpertCallFragment expertCallFragment = new ExpertCallFragment();

            Bundle args = new Bundle();
            // A ContentItemForDetails is stored under the "ContentItemForList" key, because that
            // key is the one the target fragments read.
            args.putParcelable("ContentItemForList", contentItem);
            args.putString("EXPERT_NAME", contentItem.getDisplayName());
            args.putString("LISTING_NO", listingNo);
            expertCallFragment.setArguments(args);

            // A named top-level class always has a canonical name, so in practice only the class
            // comparison decides: if ExpertCallFragment is already showing, nothing is pushed.
            if (ExpertCallFragment.class.getCanonicalName() != null && !ExpertCallFragment.class.getCanonicalName().equals(activeFragment.getClass().getCanonicalName()))
                expertCallFragment.changeFragmentByAddingToBackstack(activity, expertCallFragment);
        } else {

            ExpertCallbackFragment expertCallbackFragment = new ExpertCallbackFragment();

            Bundle arguments = new Bundle();
            arguments.putParcelable("ContentItemForList", contentItem);
            // The callback branch takes the listing number from contentItem itself rather than
            // from the listingNo argument.
            arguments.putString("LISTING_NO", String.valueOf(contentItem.getListingNo()));
            expertCallbackFragment.setArguments(arguments);

            if (ExpertCallbackFragment.class.getCanonicalName() != null && !ExpertCallbackFragment.class.getCanonicalName().equals(activeFragment.getClass().getCanonicalName()))
                expertCallbackFragment.changeFragmentByAddingToBackstack(activity, expertCallbackFragment);

        }
    }

    /**
     * The Bundle is filled before the activity null check, so a null activity simply discards the
     * prepared fragment.
     */
    public static void showExpertDetailsFragment(final GeneralBaseActivity activity, final ContentItemForList contentItem) {

        if (contentItem == null)
            return;

        DetailedExpertFragment detailedExpertFragment = new DetailedExpertFragment();

        Bundle args = new Bundle();
        args.putParcelable("ContentItemForList", contentItem);
        args.putString("LISTING_NO", contentItem.getListingNo());
        args.putString("EXPERT_NAME", contentItem.getDisplayName());
        detailedExpertFragment.setArguments(args);

        if(activity == null) {
            return;
        }

        Fragment activeFragment = activity.currentFragment();

        if (DetailedExpertFragment.class.getCanonicalName() != null && !DetailedExpertFragment.class.getCanonicalName().equals(activeFragment.getClass().getCanonicalName()))
            detailedExpertFragment.changeFragmentByAddingToBackstack(activity, detailedExpertFragment);
    }

    /**
     * Opens the swipeable expert details pager from favourites, building the listing-number and
     * name lists when the caller passes null. For example, content whose items have listing
     * numbers "12", null and "40" gives [12, 40], and without content the list holds only this
     * expert's number.
     */
    public static void showExpertDetailsPagerFragmentFromFav(final GeneralBaseActivity activity,
                                                       ContentItemForList contentItem,
                                                       ArrayList<Integer> listingNos, ExpertListings content, ArrayList<String> expertNames) {

        if (activity == null || contentItem == null)
            return;

        // The list is built only when this expert has a listing number; otherwise a null
        // listingNos goes into the Bundle as is.
        if(listingNos == null && contentItem.getListingNo() != null) {
            listingNos = new ArrayList<Integer>();
            if( content != null  && content.getContentForList() != null) {
                for (ContentItemForList item : content.getContentForList()) {
                    String listingNo = item.getListingNo();
                    if(listingNo != null) {
                        // Integer.valueOf throws NumberFormatException for a non-numeric listing
                        // number, which aborts the navigation.
                        listingNos.add(Integer.valueOf(listingNo));
                    }
                }
            } else { // add only this expert
                listingNos.add(Integer.valueOf(contentItem.getListingNo()));
            }
        }

        // Names are collected independently of numbers, again skipping null entries.
        if(expertNames == null && contentItem.getDisplayName() != null) {
            expertNames = new ArrayList<String>();
            if(content != null && content.getContentForList() != null) {
                for (ContentItemForList item : content.getContentForList()) {
                    String name = item.getDisplayName();
                    if(name != null) {
                        expertNames.add(name);
                    }
                }
            } else { // add only this expert
                expertNames.add(contentItem.getDisplayName());
            }
        }

        ExpertDetailsPagerFragment expertDetailsPagerFragment = new ExpertDetailsPagerFragment();

        Bundle args = new Bundle();
        // "LISTING_NO" is set only for a non-empty number, and parseInt throws on non-numeric
        // text.
        if(contentItem.getListingNo() !=null && !contentItem.getListingNo().isEmpty()) {
            int listingNo = Integer.parseInt(contentItem.getListingNo());
            args.putInt("LISTING_NO", listingNo);
        }
        args.putIntegerArrayList("LISTING_NOS", listingNos);
        args.putStringArrayList("EXPERT_NAMES", expertNames);
        args.putParcelable("ContentItemForList", contentItem);
        // The listing set is attached only when present; the receiver must handle its absence.
        if(content != null)
        args.putParcelable("ExpertListings", content);
        args.putString("EXPERT_NAME", contentItem.getDisplayName());
        // True marks the favourites origin, and the non-favourites pager method below stores
        // false.
        args.putBoolean("IS_FAVORITES_PAREN", true);
        expertDetailsPagerFragment.setArguments(args);
        final Fragment activeFragment = activity.currentFragment();
        // With an empty back stack the pager is pushed without the same-screen check; otherwise
        // the usual class comparison applies.
        if(activity.getSupportFragmentManager().getBackStackEntryCount() == 0){
            expertDetailsPagerFragment.changeFragmentByAddingToBackstack(activity, expertDetailsPagerFragment);
        }else {

            if (ExpertDetailsPagerFragment.class.getCanonicalName() != null && !ExpertDetailsPagerFragment.class.getCanonicalName().equals(activeFragment.getClass().getCanonicalName()))
                expertDetailsPagerFragment.changeFragmentByAddingToBackstack(activity, expertDetailsPagerFragment);
        }
    }

    /**
     * A listingNo of 0 counts as no listing and nothing opens. The optional views become shared
     * elements for a fading transition.
     */
    public static void showExpertDetailsPagerFragment(final GeneralBaseActivity activity,
                                                      int listingNo, ArrayList<Integer> listingNos, String expertName, ArrayList<String> expertNames, View... views) {

        if (activity == null || listingNo == 0)
            return;

        ExpertDetailsPagerFragment expertDetailsPagerFragment = new ExpertDetailsPagerFragment();
        Bundle args = new Bundle();
        args.putInt("LISTING_NO",listingNo);
        args.putIntegerArrayList("LISTING_NOS", listingNos);
        args.putString("EXPERT_NAME", expertName);
        args.putStringArrayList("EXPERT_NAMES", expertNames);
        args.putBoolean("IS_FAVORITES_PAREN", false);
        expertDetailsPagerFragment.setArguments(args);

        final Fragment activeFragment = activity.currentFragment();

        if (ExpertDetailsPagerFragment.class.getCanonicalName() != null && !ExpertDetailsPagerFragment.class.getCanonicalName().equals(activeFragment.getClass().getCanonicalName())) {
            // With no views the pager is pushed plainly. Otherwise each non-null view gets a
            // transition name from its id, so a view with id 42 gets "42". The same string is
            // stored as the map value, and that match lets FragmentUtils pair the view with the
            // target.
            if (views.length == 0) {
                expertDetailsPagerFragment.changeFragmentByAddingToBackstack(activity, expertDetailsPagerFragment);
            } else {
                // Four is only the initial capacity; more views grow the map.
                Map<View, String> sharedViews = new HashMap<>(4);
                for (View sharedView : views) {
                    if (sharedView != null) {
                        sharedViews.put(sharedView, sharedView.getId() + "");
                        ViewCompat.setTransitionName(sharedView, sharedView.getId() + "");
                    }
                }
                // This path receives only the fragment and the shared views, not the activity.
                FragmentUtils.replaceToBackStackByFading(expertDetailsPagerFragment, sharedViews);
            }
        }

    }

    /**
     * Opens a magazine message in detail, optionally with shared-element views handled as in the
     * pager method above.
     */
    public static void showNotificationDetailsFragment(final GeneralBaseActivity activity, final VelmerenMessage message, View... views) {

        if (message == null)
            return;

        MagazineDetailsFragment magazineDetailsFragment = new MagazineDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("InboxMessage", message);

        // A message with an empty title opens nothing.
        if (!message.getTitle().isEmpty()) {

            magazineDetailsFragment.setArguments(args);

            if(activity == null) {
                return;
            }
            Fragment activeFragment = activity.currentFragment();

            if (magazineDetailsFragment.getClass().getCanonicalName() != null && !MagazineDetailsFragment.class.getCanonicalName().equals(activeFragment.getClass().getCanonicalName())) {
                if (views.length == 0) {
                    magazineDetailsFragment.changeFragmentByAddingToBackstack(activity, magazineDetailsFragment);
                } else {
                    Map<View, String> sharedViews = new HashMap<>(4);
                    for (View sharedView : views) {
                        if (sharedView != null) {
                            sharedViews.put(sharedView, sharedView.getId() + "");
                            // The transition name equals the map value, so both sides of the
                            // shared-element pairing agree.
                            ViewCompat.setTransitionName(sharedView, "" + sharedView.getId());
                        }
                    }
                    FragmentUtils.replaceToBackStackByFading(magazineDetailsFragment, sharedViews);
                }
            }
        }
    }

    /**
     * Shows the push-notification opt-in screen only for non-guest users and only when
     * ContextHelper has an AppCompatActivity.
     */
    public static void showPushNotificationOptInOutDialog() {
        if(!LocalUser.isInGuestMode() && ContextHelper.getAppCompatActivity() != null) {

            FragmentManager fragmentManager = ContextHelper.getAppCompatActivity().getSupportFragmentManager();
            Fragment dialogFragment = new PushNotificationOptionFragment();
            // Reuses a PushNotificationOptionFragment the manager already holds; if several exist,
            // the last one found wins.
            for (Fragment existing : fragmentManager.getFragments()) {
                if (existing instanceof PushNotificationOptionFragment) {
                    dialogFragment = existing;
                }
            }

            // Only a reused fragment can already be added, and it is shown again in its own
            // transaction, which matters when it was hidden. A new one is pushed through the
            // activity instead.
            if (dialogFragment.isAdded()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.show(dialogFragment);
                ft.commit();
            } else if (ContextHelper.getActivity() != null) {
                ((GeneralBaseActivity) ContextHelper.getActivity()).changeFragmentByAddingToBackstack(dialogFragment);
            }
        }
    }

    /**
     * Replaces whatever is in fragment_container with BestmatchFragment without a back-stack
     * entry. commitAllowingStateLoss avoids an exception after the activity has saved its state,
     * but then the change can be lost on restore.
     */
    public static void showBestMatch(FragmentManager fragmentManager){

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.fragment_container, new BestmatchFragment());
        ft.commitAllowingStateLoss();

    }

    /**
     * Resets navigation to the Qmail list: requireNonNull throws NullPointerException when no
     * activity is available.
     */
    public static void showQmailFragment(){

        AppCompatActivity appCompatActivity = ContextHelper.getAppCompatActivity();
        Objects.requireNonNull(appCompatActivity);
        FragmentManager fragmentManager = ((AppCompatActivity)appCompatActivity).getSupportFragmentManager();
        // popBackStack is asynchronous, so the count does not drop during the loop and one pop is
        // queued per entry, for example three pops for three entries. Those queued pops run before
        // the replace below, which is committed without addToBackStack, so the list becomes the
        // root screen.
        for(int i = 0; i<fragmentManager.getBackStackEntryCount(); i++){
            fragmentManager.popBackStack();
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        QmailListFragment qmailListFragment = new QmailListFragment();
        // The container id comes from FragmentExtensions here, while showBestMatch uses
        // R.id.fragment_container directly.
        ft.replace(FragmentExtensions.getFragmentContainerId(), qmailListFragment);
        ft.commit();
    }

    /**
     * Opens the Qmail compose screen addressed to the given expert, passing the listing number
     * supplied by the caller.
     */
    public static void showCreateQmailScreen(GeneralBaseActivity activity, final ContentItemForDetails contentItem, final String listingNo) {
        if (contentItem == null )
            return;

        QmailCreateFragment qmailCreateFragment = new QmailCreateFragment();

        Bundle args = new Bundle();
        args.putParcelable("ContentItemForList", contentItem);
        args.putString("LISTING_NO", listingNo);
        args.putString("EXPERT_NAME", contentItem.getDisplayName());
        qmailCreateFragment.setArguments(args);

        if(activity == null) {
            return;
        }
        Fragment activeFragment = activity.currentFragment();

        if (QmailCreateFragment.class.getCanonicalName() != null && !QmailCreateFragment.class.getCanonicalName().equals(activeFragment.getClass().getCanonicalName()))
            qmailCreateFragment.changeFragmentByAddingToBackstack(activity, qmailCreateFragment);
    }

    /**
     * Opens one Qmail message keyed by ContentItem.TAG, using the activity's add variant rather
     * than the change variant most other helpers use.
     */
    public static void showQmailDetailsFragment(final GeneralBaseActivity activity, final ContentItem contentItem) {

        if (contentItem == null)
            return;

        QmailDetailsFragment qmailDetailsFragment = new QmailDetailsFragment();

        Bundle args = new Bundle();
        args.putParcelable(ContentItem.TAG, contentItem);
        qmailDetailsFragment.setArguments(args);

        if(activity == null) {
            return;
        }
        Fragment activeFragment = activity.currentFragment();

        if (QmailDetailsFragment.class.getCanonicalName() != null && !QmailDetailsFragment.class.getCanonicalName().equals(activeFragment.getClass().getCanonicalName()))
            activity.addFragmentByAddingToBackstack(qmailDetailsFragment);
    }

    /**
     * Opens the compose screen for an existing message. The newMail flag is set directly on the
     * fragment instance, not in the Bundle.
     */
    public static void showCreateDetailsFragment(GeneralBaseActivity activity, final ContentItem contentItem, boolean newMail) {

        if (contentItem == null)
            return;

        QmailCreateFragment qmailCreateFragment = new QmailCreateFragment();
        qmailCreateFragment.setNewMail(newMail);
        Bundle args = new Bundle();
        args.putParcelable(ContentItem.TAG, contentItem);
        qmailCreateFragment.setArguments(args);


        if(activity == null) {
            return;
        }
        Fragment activeFragment = activity.currentFragment();

        if (QmailCreateFragment.class.getCanonicalName() != null && !QmailCreateFragment.class.getCanonicalName().equals(activeFragment.getClass().getCanonicalName()))
            qmailCreateFragment.changeFragmentByAddingToBackstack(activity, qmailCreateFragment);
    }

    /**
     * A null or empty listing number opens nothing; otherwise ExpertChatFragment receives only the
     * listing number.
     */
    public static void showStartChatFragment(final GeneralBaseActivity activity, final String listingNo){

        if(activity == null || listingNo == null || listingNo.isEmpty()) {
            return;
        }

        Fragment activeFragment = activity.currentFragment();

        ExpertChatFragment chatFragment = new ExpertChatFragment();
        Bundle args = new Bundle();
        args.putString("LISTING_NO", listingNo);
        chatFragment.setArguments(args);

        if( ExpertChatFragment.class.getCanonicalName()!=null && !ExpertChatFragment.class.getCanonicalName().equals(activeFragment.getClass().getCanonicalName())){
            activity.changeFragmentByAddingToBackstack(chatFragment);
        }
    }

    /**
     * The chat start screen for a listing from the expert list: the same ExpertChatFragment that
     * showStartChatFragment opens.
     */
    public static void showInitChatFragment(final GeneralBaseActivity activity, final String listingNo) {
        showStartChatFragment(activity, listingNo);
    }

    /**
     * Opens a chat with full expert details, which are stored under the shared
     * "ContentItemForList" key.
     */
    public static void showCreateChatFragment(final GeneralBaseActivity activity, final ContentItemForDetails contentExpertDetails){

        if(activity == null || contentExpertDetails == null) {
            return;
        }

        Fragment activeFragment = activity.currentFragment();

        ChatFragment chatFragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putParcelable("ContentItemForList", contentExpertDetails);
        chatFragment.setArguments(args);

        if( ChatFragment.class.getCanonicalName()!=null && !ChatFragment.class.getCanonicalName().equals(activeFragment.getClass().getCanonicalName())){
            activity.changeFragmentByAddingToBackstack(chatFragment);

        }

    }
    /**
     * Configures the attachment viewer through setters and a direct field assignment instead of a
     * Bundle, passing the caller's RxBus.
     */
    public static void showViewerFragment(final GeneralBaseActivity activity, AttachmentsItem attachmentsItem, boolean fromReply, RxBus rxBus){

        QmailViewerFragment qmailViewer = new QmailViewerFragment();

        qmailViewer.setRxBus(rxBus);
        qmailViewer.setMFromReply(fromReply);
        qmailViewer.mAttachmentsItem = attachmentsItem;

        if(activity == null) {
            return;
        }
        Fragment activeFragment = activity.currentFragment();

        if (QmailViewerFragment.class.getCanonicalName() != null && !QmailViewerFragment.class.getCanonicalName().equals(activeFragment.getClass().getCanonicalName())) {

            // The transaction runs on the FragmentManager of ContextHelper's activity, not the
            // activity parameter, and requireNonNull throws when there is none.
            AppCompatActivity appCompatActivity = ContextHelper.getAppCompatActivity();
            Objects.requireNonNull(appCompatActivity);
            FragmentTransaction transaction = ((AppCompatActivity) appCompatActivity).getSupportFragmentManager().beginTransaction();

            if (qmailViewer.isAdded()) {

                transaction.show(qmailViewer);

            } else {
                // The viewer is added on top of the container instead of replacing it, and its tag
                // doubles as the breadcrumb title.
                transaction.add(FragmentExtensions.getFragmentContainerId(), qmailViewer, qmailViewer.tag())
                        .setBreadCrumbShortTitle(qmailViewer.tag());
            }

            // The back-stack entry is named with the same tag, so popping it removes the viewer
            // and returns to the screen underneath.
            transaction.addToBackStack(qmailViewer.tag());

            transaction.commit();
        }
    }

}
