/*
 * Turns incoming deep-link URIs and push payloads into in-app navigation. handleUrlSchemes picks a
 * deep-link type from the URI host and fills a Bundle with a "custom" page key plus, for some
 * types, a number or web path taken from the URI path. handlePushCustomParameters then resolves
 * that key and either loads a filter category or calls switchToCustomPage, which picks a fragment
 * and hands it to the current GeneralBaseActivity. Expert-detail links fetch their data on an IO
 * thread and navigate from the main thread, and filter links fetch categories through the API
 * repository first. Both keep their subscriptions in two static containers shared across calls.
 */
package com.velmeren.shared.app.network;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velmeren.shared.app.VelmerenApplication;
import com.velmeren.shared.app.Settings;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.di.components.ApplicationComponent;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.model.FilterCategory;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.expertsList.ListMode;
import com.velmeren.shared.app.ui.favorites.FavoritesFragment;
import com.velmeren.shared.app.ui.horoscope.HoroscopeFragment;
import com.velmeren.shared.app.ui.magazine.MagazineCenterFragment;
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityOfUserListFragment;
import com.velmeren.shared.app.ui.myBelrozo.settings.pushNotificationOptional.PushNotificationOptionFragment;
import com.velmeren.shared.app.ui.myBelrozo.voucher.RedeemVoucherFragment;
import com.velmeren.shared.app.ui.onBoarding.OnBoardingFragment;
import com.velmeren.shared.app.ui.promotion.PromotionListFragment;
import com.velmeren.shared.app.ui.qmail.list.QmailListFragment;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.interfaces.Command;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.interfaces.IFilterSelectionResultListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

import net.kibotu.android.deviceinfo.library.misc.Callback;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AccengageParameterReceiver extends BroadcastReceiver {
    /**
     * Log tag, also used as the key of the boolean flag that
     * startExpertDetailsPageWithoutBackStack puts into the details fragment's arguments.
     */
    public static final String TAG = AccengageParameterReceiver.class.getSimpleName();

    /**
     * Collects the old-style RxJava subscriptions made by downloadFilters; being static, one
     * container serves every call on this class.
     */
    private static CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Collects the RxJava 2 disposables made by downloadExpertDetail, shared in the same way.
     */
    private static CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Maps a deep-link intent to a navigation Bundle and dispatches it. With no URI data the
     * bundle names the expert list. With data whose host maps to UNKNOWN, the bundle stays empty
     * and no "custom" key is set before dispatch. component is passed through for pages that are
     * built by dependency injection.
     */
    public static void handleUrlSchemes(Intent intent, ApplicationComponent component) {
        final Bundle bundle = new Bundle();

        if (intent.getData() != null) {
            Logger.v(TAG, "path: [" + intent.getData().toString() + "]" + " host: [" + intent.getData().getHost() + "]" + " lastPathSegment: [" + intent.getData().getLastPathSegment() + "]" + " pathSegments: " + intent.getData().getPathSegments());
            // Only the host selects the page; path segments carry arguments for a few types.
            Settings.VelmerenDeepLinkType deepLinkType = Settings.VelmerenDeepLinkType.byType(intent.getData().getHost());

            if (deepLinkType != Settings.VelmerenDeepLinkType.UNKNOWN) {
                switch (deepLinkType) {
                    case WEBLINK: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.WEBLINK.getType());
                        // Rebuilds the path after the host from its segments, e.g. segments
                        // ["shop", "offers"] give "/shop/offers", and substring(1) drops the
                        // leading slash to leave "shop/offers"; with no segments the value is "".
                        StringBuilder webPath = new StringBuilder();
                        for (String path : intent.getData().getPathSegments()) {
                            webPath.append("/");
                            webPath.append(path);
                        }
                        bundle.putString("webPath", webPath.length() > 0 ? webPath.substring(1) : "");
                        break;
                    }
                    case PUSHAPPROVAL: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.PUSHAPPROVAL.getType());
                        break;
                    }
                    case NOTIFICATIONS: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.NOTIFICATIONS.getType());
                        break;
                    }
                    case ZODIAC: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.ZODIAC.getType());
                        break;
                    }
                    case FAVORITE: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.FAVORITE.getType());
                        break;
                    }
                    case PROMOTIONS: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.PROMOTIONS.getType());
                        break;
                    }
                    case READERLIST: {
                        // A bare list link opens the full expert list, while a trailing segment is
                        // taken as a filter number, e.g. a last segment of 42 stores filterNo
                        // "42".
                        if (TextUtils.isEmpty(intent.getData().getLastPathSegment())) {
                            bundle.putString("custom", Settings.VelmerenDeepLink.EXPERTS.getType());
                        } else {
                            bundle.putString("custom", Settings.VelmerenDeepLink.FILTER.getType());
                            bundle.putString("filterNo", "" + intent.getData().getLastPathSegment());
                        }
                        break;
                    }
                    case CALLLIST: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.CALLLIST.getType());
                        break;
                    }
                    case CHATLIST: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.CHATLIST.getType());
                        break;
                    }
                    case GRATIS: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.GRATIS.getType());
                        break;
                    }
                    case PROFILE: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.PROFILE.getType());
                        break;
                    }
                    case READER: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.EXPERTDETAIL.getType());
                        // Concatenating with "" turns a missing last segment into the text "null",
                        // which then fails the digit check in handleExertDetailPushNotification,
                        // so no page opens.
                        bundle.putString("listingNo", "" + intent.getData().getLastPathSegment());
                        break;
                    }
                    case VOUCHER: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.VOUCHER.getType());
                        // Same conversion as for listings; for vouchers, switchToCustomPage
                        // rejects the text "null" explicitly.
                        bundle.putString("voucherNo", "" + intent.getData().getLastPathSegment());
                        break;
                    }
                    case CALLBACKS: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.CALLBACKS.getType());
                        break;
                    }
                    case OPTIN: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.OPTIN.getType());
                        break;
                    }
                    case MAIL: {
                        bundle.putString("custom", Settings.VelmerenDeepLink.MAIL.getType());
                        break;
                    }
                }
            }
        } else {
            // An intent without any URI data falls back to the expert list.
            bundle.putString("custom", Settings.VelmerenDeepLink.EXPERTS.getType());
        }

        handlePushCustomParameters(bundle, component);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handleCategories(intent.getCategories(), intent.getExtras());
    }

    /**
     * Shared entry for URL schemes and push payloads, which routes on the "custom" value. A FILTER
     * link goes to the filter flow only when filterNo is all digits, e.g. "42". A FILTER link with
     * "abc" or no number falls through to switchToCustomPage, where FILTER has no case, so the
     * default expert list is shown.
     */
    public static void handlePushCustomParameters(Bundle bundle, ApplicationComponent component) {
        final String pageType = bundle.getString("custom");
        final String filterNo = bundle.getString("filterNo");

        Settings.VelmerenDeepLink type = Settings.VelmerenDeepLink.byType(pageType);
        if (type == Settings.VelmerenDeepLink.FILTER && !TextUtils.isEmpty(filterNo) && filterNo.matches("\\d+")) {
            changePageAfterFilter(filterNo.trim());
        } else {
            switchToCustomPage(type, bundle, component);
        }
    }

    /**
     * Chooses and shows the page for one deep-link type, replacing the current fragment of the
     * GeneralBaseActivity. In guest mode, the mail, promotion, voucher, favourite and callback
     * pages are replaced by OnBoardingFragment, and the opt-in page by the expert list. Nothing is
     * switched when no activity is current.
     */
    public static void switchToCustomPage(Settings.VelmerenDeepLink velmerenDeepLink, Bundle bundle, ApplicationComponent component) {
        // Set before any branch, including the ones that return without showing anything, so every
        // deep link that reaches this method is recorded as a push start.
        LocalUser.appStartedByPushNotification(true);

        // Expert details need a download before anything can be shown, so they skip the
        // synchronous fragment switch entirely.
        if (velmerenDeepLink == Settings.VelmerenDeepLink.EXPERTDETAIL) {
            final String listingNo = bundle.getString("listingNo");
            handleExertDetailPushNotification(listingNo);
            return;
        }

        // Expert list is shown unless the deep link selects another page
        Fragment generalBaseFragment = new ExpertListFragment();

        switch (velmerenDeepLink) {
            case MAIL: {
                // Cases that need a login share one pattern: if the target is already visible or
                // the user is a guest, pick a fallback; otherwise build the target.
                if (isCurrentlyShown(QmailListFragment.class.getSimpleName()) || LocalUser.isInGuestMode()) {
                    generalBaseFragment = new OnBoardingFragment();
                } else {
                    generalBaseFragment = new QmailListFragment();
                }
                break;
            }
            case OPTIN: {
                if (isCurrentlyShown(PushNotificationOptionFragment.class.getSimpleName()) || LocalUser.isInGuestMode()) {
                    generalBaseFragment = new ExpertListFragment();
                } else {
                    generalBaseFragment = new PushNotificationOptionFragment();
                }
                break;
            }
            case PROMOTIONS: {
                if (isCurrentlyShown(PromotionListFragment.class.getSimpleName()) || LocalUser.isInGuestMode()) {
                    generalBaseFragment = new OnBoardingFragment();
                } else {
                    generalBaseFragment = new PromotionListFragment();
                }
                break;
            }
            case VOUCHER: {
                // With a usable voucher number, the whole incoming bundle becomes the fragment's
                // arguments, so the fragment receives the "voucherNo" entry. A missing, empty or
                // "null" number falls back to the plain fragment that is switched in at the end.
                final String voucherNo = bundle.getString("voucherNo");

                if (isCurrentlyShown(RedeemVoucherFragment.class.getSimpleName()) || LocalUser.isInGuestMode()) {
                    generalBaseFragment = new OnBoardingFragment();
                } else {
                    generalBaseFragment = new RedeemVoucherFragment();
                    if (voucherNo != null && !voucherNo.isEmpty() && (!voucherNo.equalsIgnoreCase("null"))) {
                        RedeemVoucherFragment redeemVoucherFragment = new RedeemVoucherFragment();
                        redeemVoucherFragment.setArguments(bundle);
                        if (ContextHelper.getActivity() != null) {
                            ((GeneralBaseActivity) ContextHelper.getActivity()).changeFragment(redeemVoucherFragment);
                        }
                        return;
                    }
                }
                break;
            }
            case FAVORITE: {
                if (isCurrentlyShown(FavoritesFragment.TAG) || LocalUser.isInGuestMode()) {
                    generalBaseFragment = new OnBoardingFragment();
                } else {
                    generalBaseFragment = new FavoritesFragment();
                }
                break;
            }
            case ZODIAC: {
                // Pages that need no login just return when already visible.
                if (isCurrentlyShown(HoroscopeFragment.TAG)) {
                    return;
                }
                generalBaseFragment = new HoroscopeFragment();
                break;
            }
            case NOTIFICATIONS: {
                if (isCurrentlyShown(MagazineCenterFragment.TAG)) {
                    return;
                }
                // Built by the injected component rather than with new, so component must be
                // non-null for this type.
                generalBaseFragment = component.magazineCenterFragment();
                break;
            }
            case CALLBACKS: {
                if (isCurrentlyShown(ActivityOfUserListFragment.class.getSimpleName()) || LocalUser.isInGuestMode()) {
                    generalBaseFragment = new OnBoardingFragment();
                } else {
                    generalBaseFragment = new ActivityOfUserListFragment();
                }
                break;
            }
            case PROFILE: {
                // Profile is reached by selecting the R.id.action_profile tab on the activity
                // rather than by a fragment switch, so both branches return.
                if (isCurrentlyShown(ExpertListFragment.class.getSimpleName())) {
                    return;
                } else {
                    if (ContextHelper.getActivity() != null) {
                        ((GeneralBaseActivity) ContextHelper.getActivity()).onTabSelected(R.id.action_profile);
                    }
                    return;
                }
            }
            case PUSHAPPROVAL: {
                if (isCurrentlyShown(PushNotificationOptionFragment.TAG)) {
                    return;
                }
                generalBaseFragment = new PushNotificationOptionFragment();
                break;
            }
            case CALLLIST: {
                if (isCurrentlyShown(ExpertListFragment.class.getSimpleName())) {
                    return;
                }
                generalBaseFragment = new ExpertListFragment();
                // The list mode travels as a parcelable keyed by ListMode's simple class name. The
                // chat and gratis cases differ only in the mode value.
                final Bundle b = new Bundle();
                b.putParcelable(ListMode.class.getSimpleName(), ListMode.LIST_CALL);
                generalBaseFragment.setArguments(b);
                break;
            }
            case CHATLIST: {
                if (isCurrentlyShown(ExpertListFragment.class.getSimpleName())) {
                    return;
                }
                generalBaseFragment = new ExpertListFragment();
                final Bundle b = new Bundle();
                b.putParcelable(ListMode.class.getSimpleName(), ListMode.LIST_CHAT);
                generalBaseFragment.setArguments(b);
                break;
            }
            case GRATIS: {
                if (isCurrentlyShown(ExpertListFragment.class.getSimpleName())) {
                    return;
                }
                generalBaseFragment = new ExpertListFragment();
                final Bundle b = new Bundle();
                b.putParcelable(ListMode.class.getSimpleName(), ListMode.LIST_GRATIS);
                generalBaseFragment.setArguments(b);
                break;
            }
            case WEBLINK: {
                String webPath = bundle.getString("webPath");
                if (webPath != null && !webPath.startsWith("http://") && !webPath.startsWith("https://")) {
                    webPath = "http://" + webPath;
                }

                Intent gotopage = new Intent(Intent.ACTION_VIEW, Uri.parse(webPath));
                Activity a = ContextHelper.getActivity();
                if (a != null) {
                    // The link opens in a new task that clears any existing task of the target
                    // activity.
                    gotopage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    a.startActivity(gotopage);
                }
                // After the external view is launched, the app's own screen behind it is switched
                // to the expert list unless that list is showing.
                if (isCurrentlyShown(ExpertListFragment.TAG)) {
                    return;
                }
                generalBaseFragment = new ExpertListFragment();
                break;
            }
            case EXPERTS: {
                // EXPERTS keeps the default ExpertListFragment created above.
                if (isCurrentlyShown(ExpertListFragment.class.getSimpleName())) {
                    return;
                }
                break;
            }
            // Types with no case, such as FILTER with a non-numeric number, also get the default
            // expert list.
            default: {
                break;
            }
        }

        if (generalBaseFragment.isAdded()) {
            return;
        }

        // The cast assumes that the current activity is a GeneralBaseActivity.
        if (ContextHelper.getActivity() != null)
            ((GeneralBaseActivity) ContextHelper.getActivity()).changeFragment(generalBaseFragment);
    }

    /**
     * Only all-digit listing numbers such as "1234" start a download; empty, "null" or "12a" are
     * ignored. On success, the details page opens.
     */
    public static void handleExertDetailPushNotification(String listingNo) {
        if (!TextUtils.isEmpty(listingNo) && listingNo.matches("\\d+")) {
            downloadExpertDetail(listingNo, contentItemForDetails -> AccengageParameterReceiver.startExpertDetailsPageWithoutBackStack(contentItemForDetails, listingNo));
        }
    }

    /**
     * Works only when the current FragmentActivity implements IFilterSelectionResultListener;
     * otherwise the filter link does nothing. The downloaded child category goes to
     * onSelectFilterCategory.
     */
    public static void changePageAfterFilter(String filterNo) {
        FragmentActivity fragmentActivity = ContextHelper.getFragmentActivity();
        if (fragmentActivity instanceof IFilterSelectionResultListener) {
            IFilterSelectionResultListener iFilterSelectionResultListener = (IFilterSelectionResultListener) fragmentActivity;
            downloadFilters(filterNo, iFilterSelectionResultListener::onSelectFilterCategory);
        }
    }

    public static boolean isCurrentlyShown(String tag) {
        if (ContextHelper.getActivity() == null) {
            return false;
        }

        ((GeneralBaseActivity) ContextHelper.getActivity()).currentFragment();

        return false;
    }

    /**
     * The arguments carry the downloaded item under "ContentItemForList" and a true flag keyed by
     * TAG. Nothing opens if no activity is current.
     */
    public static void startExpertDetailsPageWithoutBackStack(final ContentItemForDetails contentItemForDetails, String listingNo) {
        final Bundle b = new Bundle();
        b.putParcelable("ContentItemForList", contentItemForDetails);
        b.putBoolean(TAG, true);
        DetailedExpertFragment fragment = new DetailedExpertFragment();
        fragment.setArguments(b);
        if (ContextHelper.getActivity() != null) {
            ((GeneralBaseActivity) ContextHelper.getActivity()).changeFragment(fragment);
        }
    }

    /**
     * Subscribes on the IO scheduler and delivers on the Android main thread, so command can
     * change fragments directly. Errors go to Extensions.toCrashlyticsAndLogout and skip command.
     */
    private static void downloadExpertDetail(String listingNo, Command<ContentItemForDetails> command) {
        final ExpertDetailsUseCase expertDetailsUseCase = VelmerenApplication.getApplicationComponent().getExpertDetailsUseCase();
        disposables.add(
           expertDetailsUseCase
              .get(listingNo, 0)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                 expertItemForDetails -> {
                     if (command != null) {
                         command.execute(expertItemForDetails);
                     }
                 }, Extensions::toCrashlyticsAndLogout
              )
        );
    }

    /**
     * Loads the whole filter category tree and passes the callback only what
     * getChildCategoryByCategoryNo returns for categoryNo. On error the stack trace is printed and
     * the callback is not called.
     */
    private static void downloadFilters(String categoryNo, final Callback<FilterCategory> callback) {
        final VelmerenApiRepo velmerenApiRepo = VelmerenApplication.getApplicationComponent().getVelmerenApiRepo();
        Subscription subscription = velmerenApiRepo.getFilterCategories(new VelmerenApiRepo.Callback<FilterCategory>() {
            @Override
            public void onSuccess(FilterCategory filterCategory) {
                callback.onComplete(filterCategory.getChildCategoryByCategoryNo(categoryNo));
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
        // Kept in the shared container so the subscription stays reachable after this method
        // returns.
        compositeSubscription.add(subscription);
    }

    public void handleCategories(Set<String> categories, Bundle extras) {
        if (extras == null) {
            return;
        }
    }
}
