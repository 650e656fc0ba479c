/*
 * Builds parameter maps for the backend's single request endpoint, where the "req" entry names the
 * operation. It sends them through RxJava 1 and RxJava 2 REST services and turns the responses
 * into profiles, expert lists, expert details, payment data and queued callbacks. Many public
 * methods first look at RequestProvider's session id; when it is empty they log in with the stored
 * credentials, store the returned session id and chain the real request, which runs on the io
 * scheduler and is delivered on the Android main thread. Callback variants check each response in
 * onNext with checkForSessionErrors or checkForCommonErrors and route any thrown exception to
 * onError, which wraps it for the caller. Some methods also pass AuthenticationException to
 * onAuthError, which retries a stored-user login a bounded number of times before switching to
 * guest mode. Expert responses go through formExperts and the price helpers, and the unfiltered
 * list is kept in mAllExperts for isExpertInReaderList.
 */
package com.velmeren.shared.app.networking;

import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import br.com.galdevia.androidlinq.Linq;

import com.velmeren.shared.app.Settings;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.model.VelmerenModel;
import com.velmeren.shared.app.model.Favorite;
import com.velmeren.shared.app.model.FilterCategory;
import com.velmeren.shared.app.model.ForgottenPasswordResponse;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.LoginResponse;
import com.velmeren.shared.app.model.NewUser;
import com.velmeren.shared.app.model.Suggestions;
import com.velmeren.shared.app.model.Terminal;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.model.account.Account;
import com.velmeren.shared.app.model.errors.Errors;
import com.velmeren.shared.app.model.expert.CallExpertResult;
import com.velmeren.shared.app.model.expert.CategoryResponse;
import com.velmeren.shared.app.model.expert.DetailedExpert;
import com.velmeren.shared.app.model.expert.Expert;
import com.velmeren.shared.app.model.expert.ExpertCallback;
import com.velmeren.shared.app.model.expert.ExpertDetails;
import com.velmeren.shared.app.model.expert.ExpertExtensions;
import com.velmeren.shared.app.model.expert.ExpertList;
import com.velmeren.shared.app.model.expert.expertNewModels.Price;
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails;
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList;
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse;
import com.velmeren.shared.app.model.product.Product;
import com.velmeren.shared.app.model.product.ProductTypes;
import com.velmeren.shared.app.model.promotion.Promotion;
import com.velmeren.shared.app.model.registration.RegistrationError;
import com.velmeren.shared.app.model.registration.RegistrationResponse;
import com.velmeren.shared.app.model.voucher.RedeemVoucherResponse;
import com.velmeren.shared.app.model.voucher.Voucher;
import com.velmeren.shared.app.network.AuthenticationException;
import com.velmeren.shared.app.network.RequestProvider;
import com.velmeren.shared.app.network.error.BelrozoError;
import com.velmeren.shared.app.network.exceptions.GenericException;
import com.velmeren.shared.app.network.exceptions.InsertPaymentException;
import com.velmeren.shared.app.network.exceptions.RedeemVoucherException;
import com.velmeren.shared.app.network.exceptions.RegistrationException;
import com.velmeren.shared.app.network.favorite.FavoriteRequest;
import com.velmeren.shared.app.ui.chat.models.CreateChatRequest;
import com.velmeren.shared.app.ui.chat.models.CreateChatResponse;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.velmeren.shared.app.ui.expertListFilter.FilterManagerAdapter;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.velmeren.shared.app.ui.login.Session;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.payment.PaymentOptionsFragment;
import com.velmeren.shared.app.ui.provider.FragmentProvider;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.extensions.CollectionExtensions;
import com.common.android.utils.extensions.ToastExtensions;
import com.common.android.utils.interfaces.Command;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.analytics.EventTracker;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;

import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class VelmerenApiRepo extends BaseLoginRepo implements IVelmerenApiRepo {

    private static final String TAG = "VelmerenApiRepo";

    /**
     * RxJava 1 service behind the callback-style methods and the private Observable builders. Each
     * request is a map of query parameters whose "req" entry names the backend operation, such as
     * "memberupdate", "listing" or "insertcallback", so the same getModel call serves many
     * operations.
     */
    private final VelmerenRestService mRestService;
    /**
     * Attachment service used only for file downloads and chat creation; unlike the other services
     * it takes a file id or a request object rather than a parameter map.
     */
    private final VelmerenAttachmentRestServiceRX2 mAttachmentRestServiceRX2;
    /**
     * Used only by getAuthToken, which sends a password grant to it and stores the returned access
     * token.
     */
    private final VelmerenAuthRepo mVelmerenAuthRepo;
    /**
     * RxJava 2 twin of mRestService, used by the Rx2-suffixed builders; its getModel returns a
     * Single, which several builders convert with toObservable so it can be chained behind the
     * Observable login stream.
     */
    private final VelmerenRestServiceRX2 mRestServiceRX2;
    /**
     * Holds subscriptions that are started inside this class and never handed to a caller, in
     * login with a Command and getMemberData with a Command. Each such subscription removes itself
     * in onCompleted or onError, so the set only holds requests that are still running.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Read only for its face positions when expert lists are loaded; every other user value is
     * read or written through LocalUser's static methods.
     */
    private ILocalUser localUser = LocalUser.getInstance();
    /**
     * Last unfiltered expert list, read by both isExpertInReaderList overloads. The RxJava 1 path
     * clears and refills this list in place on the main thread, while getExpertsRx2 replaces the
     * reference with a new list; volatile makes such a replacement visible to other threads.
     */
    private volatile List<Expert> mAllExperts;

    /**
     * Static, so the constructor of every new repository replaces it for all users of
     * getmFavoriteExperts; no shown method adds to it.
     */
    private static List<Expert> mFavoriteExperts;


    public static volatile String googleAdId;

    /**
     * Handed to FilterManagerAdapter.createFilterTree when the category tree is built in
     * getFilterCategories.
     */
    private final IContextProvider contextProvider;

    /**
     * Stores the services and starts with empty expert lists. Because mFavoriteExperts is static,
     * a second repository resets the favorites list that earlier callers of getmFavoriteExperts
     * still hold a reference to.
     */
    public VelmerenApiRepo(final VelmerenRestService restService, final VelmerenRestServiceRX2 mRestServiceRX2,VelmerenAttachmentRestServiceRX2 mAttachmentRestServiceRX2, final VelmerenAuthRepo velmerenAuthRepo, final IContextProvider contextProvider) {

        mRestService = restService;
        this.mRestServiceRX2 = mRestServiceRX2;
        this.mAttachmentRestServiceRX2 = mAttachmentRestServiceRX2;
         this.mVelmerenAuthRepo = velmerenAuthRepo;

        this.contextProvider = contextProvider;
        mSubscriptions = new CompositeSubscription();
        mAllExperts = new ArrayList<>(4);
        mFavoriteExperts = new ArrayList<>(4);
    }

    /**
     * Result handler for the callback-style methods. Every subscription here observes on the
     * Android main thread, so both methods run there; errors arrive wrapped in a new Exception
     * whose cause is the original throwable.
     */
    public interface Callback<T> {
        void onSuccess(T model);

        void onError(Exception e);
    }

    /**
     * Like Callback, but passes back the item the request was made for, such as the search text,
     * the new user or the event id, so the caller can match a late result to its request.
     */
    public interface Callback2<Q, T> {
        void onSuccess(Q item, T model);

        void onError(Q item, Exception e);
    }

    public interface LoginCallback {
        void onLoginSuccess(String sessionId, UserProfile userProfile);

        void onLoginFailed(Exception error);
    }

    /**
     * Used by getExperts with a callback; the list passed to onExpertsLoaded is the formed list,
     * not the raw response.
     */
    public interface ExpertListCallback {
        void onExpertsLoaded(ExpertList data);

        void onExpertsFailedToLoad(Exception error);
    }

    /**
     * Used by getPromotions; onPromotionsLoaded gets an empty list, not null, when the response
     * holds no promotions.
     */
    public interface PromotionsCallback {
        void onPromotionsLoaded(List<Promotion> promotions);

        void onPromotionsFailedToLoad(Exception error);
    }

    public interface FavoriteListCallback {
        void onFavoriteLoaded(ExpertList data);

        void onFavoriteFailedToLoad(Exception error);
    }

    /**
     * Sends only the email address together with the stored password repeated in both password
     * fields. When no session id is held, it logs in first. If no username or password is stored,
     * the login stream is empty, so the update never runs and the callback is called neither for
     * success nor for error.
     */
    public Subscription doUpdateCredential(UserProfile userProfile, Callback<UserProfile> callback) {
        Observable<VelmerenModel> updateEmailModelObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            // The session id must be stored before the chained request is built.
                            // Later calls then see a non-empty session id and skip the extra
                            // login.
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return updateCredential(userProfile);
                        })
                : updateCredential(userProfile);

        return updateEmailModelObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        // The original throwable becomes the cause, so the message of this
                        // exception is the cause's toString, for example
                        // "java.lang.RuntimeException: text".
                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {

                        try {
                            // Throws for any error block in the response (join, login, payment,
                            // voucher or a non-zero error number). The catch passes it to onError,
                            // so the caller sees it in callback.onError instead of getting the
                            // profile.
                            checkForSessionErrors(velmerenModel);
                            UserProfile profile = velmerenModel.getMemberData();
                            callback.onSuccess(profile);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Only the email is taken from the profile; the password comes from LocalUser, so a password
     * change cannot be made here.
     */
    private Observable<VelmerenModel> updateCredential(UserProfile userProfile) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "memberupdate");
        final String password = LocalUser.getPassword();
        params.put("Password", password);
        params.put("PasswordRetyped", password);
        params.put("Email", userProfile.getEmail());
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * Same login-then-request chain as doUpdateCredential, but it sends the full set of profile
     * fields built by updateUserProfile and delivers the member data echoed in the response.
     */
    public Subscription doUpdate(UserProfile userProfile, Callback<UserProfile> callback) {
        Observable<VelmerenModel> updateEmailModelObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return updateUserProfile(userProfile);
                        })
                : updateUserProfile(userProfile);

        return updateEmailModelObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");

                        try {
                            checkForSessionErrors(velmerenModel);
                            UserProfile profile = velmerenModel.getMemberData();
                            callback.onSuccess(profile);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    @Override
    @NotNull
    public Single<VelmerenModel> doUpdateRx2(UserProfile userProfile) {
        // When no credentials are stored, loginInternalRx2 is empty and Single.fromObservable
        // turns that into a NoSuchElementException. The RxJava 2 caller therefore gets an error,
        // where the RxJava 1 variants only complete.
        Single<VelmerenModel> updateEmailModelObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                Single.fromObservable(loginInternalRx2())
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return updateUserProfileRx2(userProfile);
                        })
                : updateUserProfileRx2(userProfile);

        // Only schedulers are attached: no response check runs here, so the subscriber receives
        // the raw model and must inspect its error fields itself.
        return updateEmailModelObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private Observable<VelmerenModel> updateUserProfile(UserProfile userProfile) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "memberupdate");
        // "mrs" is sent only when sex equals "female" in any letter case, for example "FEMALE";
        // null or any other value, such as "male", sends "mr".
        params.put("Salutation", userProfile.getSex()!=null && userProfile.getSex().equalsIgnoreCase("female")  ? "mrs" : "mr");
        params.put("FirstName", userProfile.getFirstName());
        params.put("LastName", userProfile.getLastName());
        final String password = LocalUser.getPassword();
        params.put("Password", password);
        params.put("PasswordRetyped", password);
        params.put("Email", userProfile.getEmail());
        // Address fields are only put in when address data exists, so a profile without an address
        // sends no Street, HouseNumber, ZipCode or City keys at all.
        if(userProfile.getAddressData()!=null) {
            params.put("Street", userProfile.getAddressData().getStreet());
            params.put("HouseNumber", userProfile.getAddressData().getHouseNumber());
            params.put("ZipCode", userProfile.getAddressData().getZipCode());
            params.put("City", userProfile.getAddressData().getCity());
        }
        addDefaultHeaders(params);

        return  mRestService.getModel(params);
    }

    /**
     * RxJava 2 copy of updateUserProfile with the same keys; a change to one parameter set has to
     * be made in both so that both update paths send the same request.
     */
    private Single<VelmerenModel> updateUserProfileRx2(UserProfile userProfile) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "memberupdate");
        params.put("Salutation", userProfile.getSex()!=null && userProfile.getSex().equalsIgnoreCase("female")  ? "mrs" : "mr");
        params.put("FirstName", userProfile.getFirstName());
        params.put("LastName", userProfile.getLastName());
        final String password = LocalUser.getPassword();
        params.put("Password", password);
        params.put("PasswordRetyped", password);
        params.put("Email", userProfile.getEmail());
        if(userProfile.getAddressData()!=null) {
            params.put("Street", userProfile.getAddressData().getStreet());
            params.put("HouseNumber", userProfile.getAddressData().getHouseNumber());
            params.put("ZipCode", userProfile.getAddressData().getZipCode());
            params.put("City", userProfile.getAddressData().getCity());
        }
        addDefaultHeaders(params);

        return  mRestServiceRX2.getModel(params);
    }

    /**
     * Same login-then-request chain as doUpdate, but it sends only the three notification settings
     * built by updateEmailSettings.
     */
    public Subscription doUpdateEmailSettings(UserProfile userProfile, Callback<UserProfile> callback) {
        Observable<VelmerenModel> updateEmailModelObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return updateEmailSettings(userProfile);
                        })
                : updateEmailSettings(userProfile);

        return updateEmailModelObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");

                        try {
                            checkForSessionErrors(velmerenModel);
                            UserProfile profile = velmerenModel.getMemberData();
                            callback.onSuccess(profile);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    private Observable<VelmerenModel> updateEmailSettings(UserProfile userProfile) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "memberupdate");
        // NewsletterMarketing and ForwardQMail send an empty string when unset and the value's
        // toString otherwise. EmailNotifications is converted without a null check.
        params.put("NewsletterMarketing", userProfile.getNewsletterMarketing()!=null ? userProfile.getNewsletterMarketing().toString() : "");
        params.put("ForwardQMail", userProfile.getForwardQMail()!=null ? userProfile.getForwardQMail().toString() : "");
        params.put("EmailNotifications", userProfile.getEmailNotifications().toString());
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }



    /**
     * Compares expert numbers by their string forms, so a number 12 and a string "12" match.
     * Returns true when at least one expert in mAllExperts matches. Because only unfiltered loads
     * fill mAllExperts, the answer reflects the last unfiltered list, and it is false before any
     * such load.
     */
    public boolean isExpertInReaderList(ExpertDetails expertDetails) {

        List<Expert> experts = Linq.stream(mAllExperts)
                .where(x -> String.valueOf(x.getExpertNo()).equals(String.valueOf(expertDetails.getExpertNo())))
                .toList();

        if (experts.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same lookup as the ExpertDetails overload, but it matches on listing numbers instead of
     * expert numbers.
     */
    public boolean isExpertInReaderList(ContentItemForDetails expertDetails) {

        List<Expert> experts = Linq.stream(mAllExperts)
                .where(x -> String.valueOf(x.getListingNo()).equals(String.valueOf(expertDetails.getListingNo())))
                .toList();

        if (experts.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Turns a parameter map into a query string that starts with "?" and ends with "output=JSON",
     * with "&" after every pair. Keys are URL-encoded as UTF-8 and values are appended as given.
     * For example, {"req": "category"} gives "?req=category&output=JSON", and an empty map gives
     * "?output=JSON". Pair order follows the map's iteration order.
     */
    public static String getEncodedParams(Map<String, String> params) {
        StringBuilder result = new StringBuilder("");

        result.append("?");

        try {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> pair = iterator.next();
                String key = pair.getKey();
                final String value = pair.getValue();

                // Any key containing "filter_flag", such as "20.filter_flag", is written as plain
                // "filter_flag", so several flags appear as repeats of the same parameter name.
                if (key.contains("filter_flag"))
                    key = "filter_flag";

                result.append(URLEncoder.encode(key, "UTF-8"));
                result.append("=");
                result.append(value);
                result.append("&");
            }

            result.append("output=JSON");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * Flags are collected in a separate list because several values share the key "filter_flag",
     * which a map can hold only once. The service receives both the map and the list.
     */
    private Observable<ExpertList> getExperts(FilterCategory... filterCategories) {
        final Map<String, String> params = new HashMap<>(4);
        final ArrayList<String> flags = new ArrayList<>();

        params.put("req", "category");

        // country code support
        if (LocalUser.isInGuestMode())
            params.put("set_country_by_flag", getCountryCode());

        // An empty prefix gives the plain "pagesize" key, set to Settings.EXPERT_LIST_MAX.
        addPageSize(params, "");
        addDefaultHeaders(params);
        addCategoryAndFilter(params, flags, filterCategories);

        return mRestService.getExperts(params, flags);
    }

    // Country parameter passed to the backend for guests
    private String getCountryCode() {
        // Chooses the country value sent for guests by reading the device country and mapping it
        // onto a small fixed set of codes.
        String country;

        // Devices on API 24 or newer take the first entry of the configured locale list; older
        // ones read the single configuration locale.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            country = ContextHelper.getContext().getResources().getConfiguration().getLocales().get(0).getCountry().toString();
        } else {
            //noinspection deprecation
            country = ContextHelper.getContext().getResources().getConfiguration().locale.getCountry().toString();
        }

        // An empty configuration country falls back to the default Locale's country in upper case.
        if (country.length() == 0) {
            country = Locale.getDefault().getCountry().toUpperCase();
        }

        // Traced cases: "DE" returns "IE"; "ca" returns "CA"; "FR" returns "UK"; an empty country
        // after the fallback also returns "UK".
        if (country.equalsIgnoreCase("DE")) {
           return "IE";
        } else if (country.equalsIgnoreCase("US") ||
                country.equalsIgnoreCase("AU") ||
                country.equalsIgnoreCase("IE") ||
                country.equalsIgnoreCase("UK") ||
                country.equalsIgnoreCase("CA")) {
            return country.toUpperCase();
        } else {
            return "UK";
        }
    }

    /**
     * Sends the login with pagesize 0. The response carries the session id that callers store,
     * and, when present, the API token and mandator stored here.
     */
    private Observable<VelmerenModel> getLogin(String username, String password) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "login");
        params.put("pagesize", "0");
        params.put("username", username);
        params.put("password", password);
        addDefaultHeaders(params);

        return mRestService.login(params)
                .map(data -> {
                    // The mandator and token are stored only when the token is non-empty;
                    // otherwise the values held by LocalUser stay as they were.
                    final String token = data.getCommonResponse().getApiToken();
                    if (token != null && !token.isEmpty()) {
                        LocalUser.setMandatorNo(data.getCommonResponse().getMandator());
                        LocalUser.setLoginApiToken(token);
                    }
                return data;
                }).flatMap(velmerenModel -> Observable.just(velmerenModel));
    }

    /**
     * RxJava 2 copy of getLogin with the same parameters and the same conditional storing of token
     * and mandator.
     */
    private io.reactivex.Observable<VelmerenModel> getLoginRx2(String username, String password) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "login");
        params.put("pagesize", "0");
        params.put("username", username);
        params.put("password", password);
        addDefaultHeaders(params);

        return mRestServiceRX2.login(params)
                .map(data -> {
                    final String token = data.getCommonResponse().getApiToken();
                    if (token != null && !token.isEmpty()) {
                        LocalUser.setMandatorNo(data.getCommonResponse().getMandator());
                        LocalUser.setLoginApiToken(token);
                    }
                    return data;
                });
    }

    @NotNull
    private Observable<? extends VelmerenModel> getAuthToken(String password,VelmerenModel velmerenModel) {
        try {
            final Map<String, String> params = new HashMap<>();
            params.put("grant_type", "password");
            // The username is sent only when a stored profile with an email exists; otherwise the
            // grant carries no username key.
            if (LocalUser.getUserProfile()!= null && LocalUser.getUserProfile().getEmail()!=null) {
                params.put("username", LocalUser.getUserProfile().getEmail());
            }
            params.put("password", password);
            params.put("scope", "openid");
            params.put("client_id", "webapp");

            return Observable.zip(Observable.just(velmerenModel), mVelmerenAuthRepo.getAuthToken(params), (loggedInModel, authTokenRespons) -> {
                LocalUser.setAuthLoginToken(authTokenRespons.getAccessToken());
                return loggedInModel;
            });
        } catch (Exception e) {
            return Observable.just(velmerenModel);
        }
    }

    /**
     * Member data request with pagesize 0; unlike getProfile it does not ask for the account
     * balance response group.
     */
    private Observable<VelmerenModel> getMemberData() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "memberData");
        params.put("pagesize", "0");
        addDefaultHeaders(params);

        return mRestService.getProfile(params);
    }

    /**
     * Member data request with ResponseGroup set to "AccountBalanceYes", which callers turn into a
     * UserProfile through formProfile.
     */
    private Observable<VelmerenModel> getProfile() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "memberData");
        params.put("ResponseGroup", "AccountBalanceYes");

        addDefaultHeaders(params);

        return mRestService.getProfile(params);
    }

    /**
     * RxJava 2 copy of getProfile with the same parameters.
     */
    private io.reactivex.Observable<VelmerenModel> getProfileInternalRx2() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "memberData");
        params.put("ResponseGroup", "AccountBalanceYes");
        addDefaultHeaders(params);

        return mRestServiceRX2.getProfile(params);
    }

    /**
     * The enum constant name itself is the parameter key, so addExpertNo sends "addExpertNo" with
     * the favorite's expert number; renaming a constant changes the request.
     */
    private Observable<VelmerenModel> getUpdateFavorite(Favorite favorite, FavoriteRequest.UpdateType updateType) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "favorites");
        params.put(updateType.name(), favorite.getExpertNo());
        addDefaultHeaders(params);

        return mRestService.updateFavorites(params);
    }

    /**
     * Search completion request; the caller receives the Suggestions part of the response.
     */
    private Observable<VelmerenModel> getSuggestions(final String searchText) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "searchcompletion");
        params.put("searchtext", searchText);
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * Builds the listing request for one expert. ProductTypeParentGroup is sent as its decimal
     * string and pagesize is fixed at 100. Guests also send the mapped country code.
     */
    public Observable<VelmerenModel> getExpertDetails(String listingNo, int productTypeParentGroup) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "listing");
        params.put("listingno", listingNo);

        // country code support
        if (LocalUser.isInGuestMode())
            params.put("set_country_by_flag", getCountryCode());

        params.put("ProductTypeParentGroup", String.valueOf(productTypeParentGroup));
        params.put("pagesize", "100");

        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * RxJava 2 copy of getExpertDetails with the same parameters; it returns a Single because the
     * RxJava 2 getModel does.
     */
    private Single<VelmerenModel> getExpertDetailsObservableRX2(String listingNo, int productTypeParentGroup) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "listing");
        params.put("listingno", listingNo);

        // country code support
        if (LocalUser.isInGuestMode())
            params.put("set_country_by_flag", getCountryCode());

        params.put("ProductTypeParentGroup", String.valueOf(productTypeParentGroup));
        params.put("pagesize", "100");

        addDefaultHeaders(params);

        return mRestServiceRX2.getModel(params);
    }

    /**
     * Fetches the raw response body for fileId from the attachment service.
     */
    private io.reactivex.Observable<ResponseBody> getLoadFileObservableRX2(final String fileId) {
        final Map<String, String> params = new HashMap<>(4);
        addDefaultHeaders(params);

        return mAttachmentRestServiceRX2.getLoadFile(fileId);
    }

    @Override
    @NotNull
    public io.reactivex.Observable<ExpertList> getFavoritesObservableRX2() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "favorites");
        addDefaultHeaders(params);

        return mRestServiceRX2.getFavoritesRX2(params)
                .map(response -> {
                    this.checkForCommonErrors(response);
                    return response;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * No scheduler is attached here, so the caller decides where the request runs and where the
     * result is observed.
     */
    public io.reactivex.Observable<CreateChatResponse> getCreateChatObservableRX2(CreateChatRequest createChatRequest) {
        return mAttachmentRestServiceRX2.createChat(createChatRequest);
    }

    /**
     * Requests the member's queued callback list; callers read it from the queued connection
     * response.
     */
    private Observable<VelmerenModel> getExpertCallbackList() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "listcallback");
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * RxJava 2 copy of getExpertCallbackList.
     */
    private Single<VelmerenModel> getExpertCallbackListRx2() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "listcallback");
        addDefaultHeaders(params);

        return mRestServiceRX2.getModel(params);
    }

    /**
     * Queues a callback request for an expert. The connection type and network status arguments
     * are accepted without being put into the parameter map.
     */
    private Observable<VelmerenModel> getInsertExpertCallback(int bonusExpertMinutes, String listingNo, int productTypeParentGroup, int connectionType, int networkStatus, int connectionPackageNo, String messageForExpert) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "insertcallback");
        params.put("listingno", listingNo);
        params.put("product_type_parentgroup", String.valueOf(productTypeParentGroup));
        // Bonus minutes and the message for the expert are sent only in the Viversum
        // configuration; elsewhere they are ignored.
        if (DebugMenu.isViversum()) {
            params.put("bonus_minutes", String.valueOf(bonusExpertMinutes));
            params.put("message_for_expert", messageForExpert);
        }

        // Zero means no package, so the key is left out instead of being sent as "0".
        if (connectionPackageNo != 0) {
            params.put("connectionpackageno", String.valueOf(connectionPackageNo));
        }

        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * Removes one queued callback by its queued connection number; the response carries the
     * remaining list.
     */
    private Observable<VelmerenModel> getDeleteExpertCallback(String queuedConnectionNo) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "deletecallback");
        params.put("queued_connection_no", queuedConnectionNo);
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * Starts a call to an expert. The key here is "producttypeparentgroup", while the callback
     * insert uses "product_type_parentgroup"; each must stay as written for its operation.
     */
    private Observable<VelmerenModel> getCallExpert(int bonusExpertMinutes, String listingNo, int productTypeParentGroup, int connectionPackageNo) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "call");
        if (DebugMenu.isViversum()) {
                params.put("bonus_minutes", String.valueOf(bonusExpertMinutes));
        }

        params.put("listingno", listingNo);
        params.put("producttypeparentgroup", String.valueOf(productTypeParentGroup));

        // As in the callback insert, a package number of 0 leaves the key out.
        if (connectionPackageNo != 0) {
            params.put("connectionpackageno", String.valueOf(connectionPackageNo));
        }

        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * Password reset request for the given email; it is sent without a prior login.
     */
    private Observable<VelmerenModel> getForgotPwd(String email) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "passwordforgotten");
        params.put("email", email);
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * Full registration request built from every NewUser field; salutation, sex and country are
     * read without null checks, unlike in getValidationRequest.
     */
    private Observable<VelmerenModel> getRegistrationRequest(final NewUser newUser) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "jointhin");

        addDefaultHeaders(params);

        params.put("salutation", newUser.getSalutation().abbreviation);
        params.put("sex", newUser.getSex().abreviation);
        params.put("accountOwnerFirstName", newUser.getAccountOwnerFirstName());
        params.put("accountOwnerLastName", newUser.getAccountOwnerLastName());
        params.put("accountOwnerStreet", newUser.getAccountOwnerStreet());
        params.put("accountOwnerHnr", newUser.getAccountOwnerHnr());
        params.put("accountOwnerZipCode", newUser.getAccountOwnerZipCode());
        params.put("accountOwnerCity", newUser.getAccountOwnerCity());
        params.put("country", newUser.getCountry().name());
        params.put("phoneNumber", newUser.getPhoneNumber());

        // Calendar.MONTH counts from 0, so 1 is added. A birth date of 15 March 1990 sends
        // birthday=15, birthmonth=3 and birthyear=1990.
        final Calendar c = Calendar.getInstance();
        if (newUser.getDateOfBirth() != null) {
            c.setTime(newUser.getDateOfBirth());
            params.put("birthday", String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            params.put("birthmonth", String.valueOf(c.get(Calendar.MONTH) + 1));
            params.put("birthyear", String.valueOf(c.get(Calendar.YEAR)));
        }

        params.put("passWord", newUser.getPassword());
        params.put("passWord_retyped", newUser.getPassword());
        params.put("referredByCookie", newUser.getReferredByCookie());
        // Here the terms flag follows the user's choice, while getValidationRequest always sends
        // "yes".
        params.put("accept_agb", newUser.isAccepting_agb() ? "yes" : "no");

        params.put("email", newUser.getEmail());
        // All three outbound settings take the same email opt-in value, so true sends "yes" three
        // times.
        params.put("emailNotifications", newUser.getEmailOptin() ? "yes" : "no");
        params.put("phoneOutboundService", newUser.getEmailOptin() ?"yes" : "no");
        params.put("smsOutbound", newUser.getEmailOptin() ?"yes" : "no");

        return mRestService.getModel(params);
    }

    /**
     * Voucher redemption request; the voucher and any redemption errors come back in the redeem
     * voucher response.
     */
    private Observable<VelmerenModel> getRedeemVoucherRequest(String code) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "redeemvoucher");
        params.put("code", code);
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * The year-and-month value is sent as its plain decimal string; no formatting is applied here.
     */
    private Observable<VelmerenModel> getAccountTransactionsRequest(final int yearAndMonth) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "getaccountdata");
        params.put("yearmonth", String.valueOf(yearAndMonth));
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    private Single<VelmerenModel> getAccountTransactionsRequestRx2(final int yearAndMonth) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "getaccountdata");
        params.put("yearmonth", String.valueOf(yearAndMonth));
        addDefaultHeaders(params);

        return mRestServiceRX2.getModel(params);
    }

    /**
     * Payment data request; public so that callers can build their own chain around it.
     */
    public Observable<VelmerenModel> getPaymentData() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "getpaymentdata");
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }
    /**
     * RxJava 2 copy of getPaymentData.
     */
    public Single<VelmerenModel> getPaymentDataRx2() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "getpaymentdata");
        addDefaultHeaders(params);

        return mRestServiceRX2.getModel(params);
    }

    /**
     * Requests the public key that card data is prepared with before it is sent to
     * insertcreditcard.
     */
    private Observable<VelmerenModel> getPaymentPublicKey() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "getpaymentpublickey");
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }
    /**
     * RxJava 2 copy of getPaymentPublicKey.
     */
    private Single<VelmerenModel> getPaymentPublicKeyRx2() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "getpaymentpublickey");
        addDefaultHeaders(params);

        return mRestServiceRX2.getModel(params);
    }

    /**
     * Sends the card data string unchanged under "creditCardClientSideEncryptedData".
     */
    private Single<VelmerenModel> insertCreditCardRx2(String data) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "insertcreditcard");
        params.put("creditCardClientSideEncryptedData", data);
        addDefaultHeaders(params);

        return mRestServiceRX2.getModel(params);
    }
    /**
     * RxJava 1 copy of insertCreditCardRx2.
     */
    private Observable<VelmerenModel> insertCreditCard(String data) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "insertcreditcard");
        params.put("creditCardClientSideEncryptedData", data);
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * Marks the stored bank account as the active payment method; the request needs no other
     * parameters.
     */
    private Observable<VelmerenModel> setBankAccountAsPaymentMethod() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "setbankaccountactiv");
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }


    /**
     * Converted from Single to Observable so that it can be returned from the flatMap that follows
     * loginInternalRx2.
     */
    private io.reactivex.Observable<VelmerenModel> setBankAsPaymentMethodRx2() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "setbankaccountactiv");
        addDefaultHeaders(params);

        return mRestServiceRX2.getModel(params).toObservable();
    }

    /**
     * Marks the stored credit card as the active payment method.
     */
    private Observable<VelmerenModel> setCreditCardAsPaymentMethod() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "setcreditcardactiv");
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * Converted to Observable for the same flatMap chaining as setBankAsPaymentMethodRx2.
     */
    private io.reactivex.Observable<VelmerenModel> setCardAsPaymentMethodRx2() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "setcreditcardactiv");
        addDefaultHeaders(params);

        return mRestServiceRX2.getModel(params).toObservable();
    }

    /**
     * Short form for a member who owns the account: only IBAN, BIC and the owner flag are sent.
     */
    private Observable<VelmerenModel> insertDebitCard(String accountIban, String accountBic, String accountIsMemberOwner) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "insertbankaccount");
        params.put("accountIban", accountIban);
        params.put("accountBic", accountBic);
        params.put("accountIsMemberOwner", accountIsMemberOwner);
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * Long form for an account held by someone else; it adds the owner's name and address under
     * the accountOwner keys.
     */
    private Observable<VelmerenModel> insertDebitCard(String accountIban, String accountBic, String accountIsMemberOwner, String accountOwnerFirstName, String accountOwnerLastName, String accountOwnerStreet, String accountOwnerStreetNr, String accountOwnerZipCode, String accountOwnerCity, String accountOwnerCountry) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "insertbankaccount");
        params.put("accountIban", accountIban);
        params.put("accountBic", accountBic);
        params.put("accountIsMemberOwner", accountIsMemberOwner);
        params.put("accountOwnerFirstName", accountOwnerFirstName);
        params.put("accountOwnerLastName", accountOwnerLastName);
        params.put("accountOwnerStreet", accountOwnerStreet);
        params.put("accountOwnerStreetNr", accountOwnerStreetNr);
        params.put("accountOwnerZipCode", accountOwnerZipCode);
        params.put("accountOwnerCity", accountOwnerCity);
        params.put("accountOwnerCountry", accountOwnerCountry);
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * RxJava 2 copy of the short insertDebitCard.
     */
    private Single<VelmerenModel> insertDebitCardRx2(String accountIban, String accountBic, String accountIsMemberOwner) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "insertbankaccount");
        params.put("accountIban", accountIban);
        params.put("accountBic", accountBic);
        params.put("accountIsMemberOwner", accountIsMemberOwner);
        addDefaultHeaders(params);

        return mRestServiceRX2.getModel(params);
    }

    /**
     * RxJava 2 copy of the long insertDebitCard.
     */
    private Single<VelmerenModel> insertDebitCardRx2(String accountIban, String accountBic, String accountIsMemberOwner, String accountOwnerFirstName, String accountOwnerLastName, String accountOwnerStreet, String accountOwnerStreetNr, String accountOwnerZipCode, String accountOwnerCity, String accountOwnerCountry) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "insertbankaccount");
        params.put("accountIban", accountIban);
        params.put("accountBic", accountBic);
        params.put("accountIsMemberOwner", accountIsMemberOwner);
        params.put("accountOwnerFirstName", accountOwnerFirstName);
        params.put("accountOwnerLastName", accountOwnerLastName);
        params.put("accountOwnerStreet", accountOwnerStreet);
        params.put("accountOwnerStreetNr", accountOwnerStreetNr);
        params.put("accountOwnerZipCode", accountOwnerZipCode);
        params.put("accountOwnerCity", accountOwnerCity);
        params.put("accountOwnerCountry", accountOwnerCountry);
        addDefaultHeaders(params);

        return mRestServiceRX2.getModel(params);
    }

    /**
     * Sends only the active phone name of the terminal as a memberupdate, switching which stored
     * number is active.
     */
    private Observable<VelmerenModel> changeActiveTerminal(final Terminal terminal) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "memberupdate");
        params.put("phoneactive", terminal.getTerminalActiveName());
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * The number type supplies both the key for the number and the active name. One memberupdate
     * therefore stores the number and makes that type active.
     */
    private Observable<VelmerenModel> updateTerminal(final Terminal.PhoneNumberType numberType, String number) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "memberupdate");
        params.put(numberType.getNumberName(), number);
        params.put("phoneactive", numberType.getActiveName());
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * Version request for the "android" system; the full model is handed to the caller.
     */
    private Observable<VelmerenModel> getVersion() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "version");
        params.put("system", "android");
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * Index request with pagesize 0 and the category tree response group, which
     * getFilterCategories turns into a FilterCategory tree.
     */
    private Observable<VelmerenModel> getFilterCategories() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "index");
        params.put("pagesize", "0");
        params.put("ResponseGroup", "CategoryTreeYes");
        addDefaultHeaders(params);

        return mRestService.getModel(params);
    }

    /**
     * Loads experts for the given filters, forms their prices and availability, and hands the list
     * to the callback. A call without filter categories also refreshes mAllExperts.
     */
    public Subscription getExperts(ExpertListCallback callback, FilterCategory... filterCategories) {
        return getExperts(filterCategories)
                .subscribeOn(Schedulers.io())
                .map((item) -> {
                    // Face positions are applied to the first category response only, and that
                    // list is cached in LocalUser before forming; a response without category
                    // responses fails here and reaches onError.
                    List<Expert> result = ExpertExtensions.putFacePositionsToExpertListOldModel(item.getCategoryResponse().get(0).getListings().getExperts(), localUser.getFacePositions());
                    LocalUser.setCachedExperts(result);
                    item.getCategoryResponse().get(0).getListings().setExperts(result);

                    return item;
                })
                .map((item) -> {
                    // In the Circle configuration the experts are sorted by getCallAvailability; a
                    // null list is replaced by an empty one, so later steps never see null there.
                    if (DebugMenu.isCircle()) {
                        if (null != item.getExperts()) {
                            List<Expert> result = Linq.stream(item.getExperts())
                                    .orderBy(Expert::getCallAvailability)
                                    .toList();
                            item.setExperts(result);
                        } else {
                            item.setExperts(new ArrayList<>());
                        }
                    }
                    return item;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExpertList>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onExpertsFailedToLoad(new Exception(e));
                    }

                    @Override
                    public void onNext(ExpertList experts) {
                        try {
                            // A failed check is passed to onError, and nothing is formed, stored
                            // or delivered below.
                            checkForCommonErrors(experts);
                        } catch (Exception e) {
                            this.onError(e);
                            return;
                        }

                        // Forming happens on the main thread here, after the error check, because
                        // this RxJava 1 pipeline performs the check in onNext rather than in map.
                        List<Expert> formedExperts = formExperts(experts);

                        // all experts are only stored when no filter categories are given
                        if (filterCategories.length == 0) {
                            // Cleared and refilled in place rather than replaced, so holders of
                            // the list object see the new contents.
                            mAllExperts.clear();
                            mAllExperts.addAll(formedExperts);
                        }

                        // The callback gets a new ExpertList wrapping only the formed experts, not
                        // the original response.
                        callback.onExpertsLoaded(new ExpertList(formedExperts));

                    }
                });
    }

    /**
     * Same pipeline as the callback version. A failed error check fails the stream; otherwise the
     * caller receives the formed list.
     */
    @Override
    @NotNull
    public io.reactivex.Observable<ExpertList> getExpertsRx2(@NotNull FilterCategory... args) {

        final Map<String, String> params = new HashMap<>(4);
        final ArrayList<String> flags = new ArrayList<>();

        params.put("req", "category");

        // country code support
        if (LocalUser.isInGuestMode())
            params.put("set_country_by_flag", getCountryCode());

        addPageSize(params, "");
        addDefaultHeaders(params);
        addCategoryAndFilter(params, flags, args);

        // Logs the complete parameter map at debug level, including whatever addDefaultHeaders put
        // into it.
        Logger.d(TAG, "GET_EXPERTS: " + params.toString());

        return mRestServiceRX2.getExperts(params, flags)
                .map((item) -> {
                    java.util.List<com.velmeren.shared.app.model.expert.Expert> result = com.velmeren.shared.app.model.expert.ExpertExtensions
                            .putFacePositionsToExpertListOldModel(
                                    item.getCategoryResponse().get(0).getListings().getExperts(),
                                    localUser.getFacePositions());

                    com.velmeren.shared.app.model.LocalUser.setCachedExperts(result);

                    item.getCategoryResponse().get(0).getListings().setExperts(result);
                    return item;
                }).map((item) -> {
                    if (DebugMenu.isCircle()) {
                        if (null != item.getExperts()) {
                            java.util.List<Expert> result = Linq.stream(item.getExperts())
                                    .orderBy(Expert::getCallAvailability)
                                    .toList();
                            item.setExperts(result);
                        } else {
                            item.setExperts(new ArrayList<>());
                        }
                    }
                    return item;
                })
                .map((expertList) -> {
                    // The catch rethrows unchanged. Because RxJava 2 map functions may throw
                    // checked exceptions, a failed check ends the stream with that exception
                    // before anything is formed or stored.
                    try {
                        checkForCommonErrors(expertList);
                    } catch (Exception e) {
                        throw e;
                    }

                    List<Expert> formedExperts = formExperts(expertList);

                    // all experts are only stored when no filter categories are given
                    if (args.length == 0) {
                        // Replaces the reference instead of clearing the list, so code that
                        // already holds the previous list keeps the old contents.
                        mAllExperts = new ArrayList<>(formedExperts);
                    }
                    return new ExpertList(formedExperts);
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same request as getExpertsRx2 plus a gender flag, but the raw list is returned: no face
     * positions, no error check, no forming, and mAllExperts is left unchanged.
     */
    @Override
    public io.reactivex.Observable<ExpertList> getExpertsWithGenderRx2(String gender, FilterCategory... args) {

        final Map<String, String> params = new HashMap<>(4);
        final ArrayList<String> flags = new ArrayList<>();

        params.put("req", "category");

        // The gender goes straight into the map as "filter_flag". Flags from args go to the
        // separate list, so both can be sent together.
        if (gender != null)
            params.put("filter_flag", gender);

        // country code support
        if (LocalUser.isInGuestMode())
            params.put("set_country_by_flag", getCountryCode());

        addPageSize(params, "");
        addDefaultHeaders(params);
        addCategoryAndFilter(params, flags, args);

        return mRestServiceRX2.getExperts(params, flags)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Loads the promotions attached to the member data of the response and hands them to the
     * callback after the common error check.
     */
    @Override
    public Subscription getPromotions(PromotionsCallback callback) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "getpromotions");
        addDefaultHeaders(params);

        return mRestService.getPromotions(params)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExpertList>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onPromotionsFailedToLoad(new Exception(e));
                    }

                    @Override
                    public void onNext(ExpertList result) {
                        Logger.d(TAG, "onNext");
                        try {
                            checkForCommonErrors(result);

                            // formPromotions returns an empty list when member data, the
                            // promotions block or its list is missing, so onPromotionsLoaded never
                            // receives null.
                            callback.onPromotionsLoaded(formPromotions(result));
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Loads the profile, logging in first when no session id is held, and delivers the member data
     * after the session checks.
     */
    @Override
    public Subscription getProfile(Callback<UserProfile> callback) {
        Observable<VelmerenModel> profile = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getProfile();
                        })
                : getProfile();

        return profile.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The wrapped exception's message is the cause's toString, which is what
                        // gets logged here.
                        Exception exception = new Exception(e);
                        Logger.d(TAG, "onErrorGeneral " + exception.getMessage());

                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        try {
                            checkForSessionErrors(velmerenModel);
                            UserProfile profile = formProfile(velmerenModel);
                            callback.onSuccess(profile);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Without a session id, the login response itself is formed into the profile and no separate
     * profile request is sent; the session id from it is not stored here. A failed check is only
     * reported to RxJavaPlugins.onError, so the profile is still emitted. No schedulers are
     * attached.
     */
    @Override
    @NotNull
    public io.reactivex.Observable<UserProfile> getProfileRx2() {
        io.reactivex.Observable<VelmerenModel> profile = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternalRx2()
                : getProfileInternalRx2();

        return profile.doOnNext(velmerenModel -> {
            try {
                checkForSessionErrors(velmerenModel);
            } catch (Exception e) {
                io.reactivex.plugins.RxJavaPlugins.onError(e);
            }
        }).flatMap(model -> {
            UserProfile userProfile = formProfile(model);
            return io.reactivex.Observable.just(userProfile);
        });
    }

    /**
     * Adds or removes a favorite, depending on updateType, after the usual login-if-needed step.
     */
    @Override
    public Subscription updateFavorite(final Favorite favorite, FavoriteRequest.UpdateType updateType, final Callback<VelmerenModel> callback) {
        Observable<VelmerenModel> favoriteObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getUpdateFavorite(favorite, updateType);
                        })
                : getUpdateFavorite(favorite, updateType);

        // subscribeOn sets the io thread for the request; of the two observeOn calls, delivery to
        // the subscriber follows the last one, the main thread.
        return favoriteObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Exception exception = new Exception(e);
                        Logger.d(TAG, "onErrorGeneral " + exception.getMessage());

                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(VelmerenModel response) {
                        try {
                            checkForSessionErrors(response);
                            callback.onSuccess(response);

                            // The event is tracked only for additions and only after onSuccess has
                            // returned without throwing.
                            if (updateType == FavoriteRequest.UpdateType.addExpertNo)
                                EventTracker.getInstance().trackFirebaseEvent("add_favorite", null);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Fetches search completions. The search text is echoed to the callback so that results for
     * older queries can be told apart.
     */
    public Subscription getSuggestions(String searchText, Callback2<String, Suggestions> callback) {
        return getSuggestions(searchText)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Exception exception = new Exception(e);
                        Logger.d(TAG, "onErrorGeneral " + exception.getMessage());
                        // Every error, including a failed response check, also shows the
                        // no-connection toast before the callback is told.
                        ToastExtensions.toast(Localization.getString(R.string.error_no_connection_body));
                        callback.onError(searchText, exception);
                    }

                    @Override
                    public void onNext(VelmerenModel result) {
                        try {
                            checkForCommonErrors(result);

                            Suggestions suggestions = result.getSearchCompletion();
                            callback.onSuccess(searchText, suggestions);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Loads expert details and marks the expert as favorite when a logged-in user's cached
     * favorites contain its listing number.
     */
    @Override
    public Subscription getExpertDetails(String listingNo, int productTypeParentGroup, Callback<ExpertDetails> callback) {
        return getExpertDetails(listingNo, productTypeParentGroup)
                .flatMap(velmerenModel -> {
                    // For a logged-in user the details are zipped with the cached favorites. zip
                    // emits only after both sides emit, so the details wait for the favorites
                    // stream.
                    if(LocalUser.getUserProfile() != null && LocalUser.getUserProfile().getLoggedin()) {
                        return Observable.zip(Observable.just(velmerenModel),
                                LocalUser.getInstance().getCachedFavoritsNewRx1(), (detailsModel, contentItems) -> {
                                    AtomicBoolean isFav = new AtomicBoolean(false);
                                    ExpertDetails expertDetails = detailsModel.getListingResponse().get(0).getListing();

                                    if(contentItems != null && !contentItems.isEmpty()) {
                                        // Listing numbers are compared as strings: a listing 4711
                                        // matches a favorite with listing number "4711". Any match
                                        // sets the flag; the loop does not stop early.
                                        for (ContentItemForList item : contentItems
                                        ) {
                                            if (item.getListingNo().equals(String.valueOf(expertDetails.getListingNo()))) {
                                                isFav.set(true);
                                            }
                                        }
                                    } else{
                                        isFav.set(false);
                                    }

                                    expertDetails.setIsFavorite(isFav.get());


                                    return detailsModel;
                                });
                    }else{
                        // Guests and logged-out users always get the favorite flag set to false.
                        velmerenModel.getListingResponse().get(0).getListing().setIsFavorite(false);

                        return Observable.just(velmerenModel);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Exception exception = new Exception(e);
                        Logger.d(TAG, "onErrorGeneral " + exception.getMessage());
                        callback.onError(exception);

                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        try {
                            // The error check runs after the favorite merge, so a response with an
                            // error still passes through the listing lookups above before it is
                            // rejected here.
                            checkForCommonErrors(velmerenModel);

                            ExpertDetails expertDetails = formExpert(velmerenModel);
                            callback.onSuccess(expertDetails);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Unlike the callback variant, this one neither sets the favorite flag nor runs the common
     * error check; formExpert is applied to whatever the response holds.
     */
    @Override
    public Single<ExpertDetails> getExpertDetailsRX2(String listingNo, int productTypeParentGroup) {
        return getExpertDetailsObservableRX2(listingNo, productTypeParentGroup)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(velmerenModel -> formExpert(velmerenModel))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Moves the file download to the io scheduler and delivers the body on the main thread.
     */
    public io.reactivex.Observable<ResponseBody> getLoadFile(String fileId) {
        return getLoadFileObservableRX2(fileId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Loads the queued callbacks after logging in if needed. Authentication failures go to
     * onAuthError instead of the callback.
     */
    public Subscription getCallbackList(Callback<List<ExpertCallback>> callback) {
        Observable<VelmerenModel> favoriteObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getExpertCallbackList();
                        })
                : getExpertCallbackList();

        return favoriteObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {

                        // An AuthenticationException, including one thrown by checkErrorNo for a
                        // not-logged-in response, starts the re-login in onAuthError, and the
                        // callback is not called at all.
                        if (e instanceof AuthenticationException) {
                            onAuthError();
                        } else {
                            Exception exception = new Exception(e);
                            Logger.d(TAG, "onErrorGeneral " + exception.getMessage());
                            callback.onError(exception);

                        }
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        try {
                            checkForSessionErrors(velmerenModel);
                            List<ExpertCallback> callbacks = velmerenModel.getQueuedConnectionResponse().getQueuedConnection();
                            callback.onSuccess(callbacks);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * RxJava 2 version of getCallbackList; as with doUpdateRx2, missing stored credentials turn
     * into a NoSuchElementException.
     */
    @Override
    @NotNull
    public Single<List<ExpertCallback>> getCallbackListRx2() {
        Single<VelmerenModel> favoriteObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                Single.fromObservable(loginInternalRx2())
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getExpertCallbackListRx2();
                        })
                : getExpertCallbackListRx2();

        // doOnError only adds the re-login side effect; the error still reaches the subscriber
        // afterwards.
        return favoriteObservable.doOnError(e -> {
            if (e instanceof AuthenticationException) {
                onAuthError();
            }
        }).flatMap(velmerenModel -> {
            try {
                checkForSessionErrors(velmerenModel);
            } catch (Exception e) {
                // A failed session check is only reported to RxJavaPlugins.onError, so the
                // callback list below is still emitted.
                io.reactivex.plugins.RxJavaPlugins.onError(e);
            }

            List<ExpertCallback> callbacks = velmerenModel.getQueuedConnectionResponse().getQueuedConnection();
            return Single.just(callbacks);
        });
    }
    /**
     * Queues a callback with an expert and delivers the updated queue from the response; error
     * handling matches getCallbackList.
     */
    public Subscription insertCallback(int bonusExpertMinutes, String listingNo, int productTypeParentGroup, int connectionType, int networkStatus, int connectionPackageNo, String messageForExpert, Callback<List<ExpertCallback>> callback) {
        Observable<VelmerenModel> favoriteObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getInsertExpertCallback(bonusExpertMinutes, listingNo, productTypeParentGroup, connectionType, networkStatus, connectionPackageNo, messageForExpert);
                        })
                : getInsertExpertCallback(bonusExpertMinutes, listingNo, productTypeParentGroup, connectionType, networkStatus, connectionPackageNo, messageForExpert);

        return favoriteObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof AuthenticationException) {
                            onAuthError();
                        } else {
                            Exception exception = new Exception(e);
                            Logger.d(TAG, "onErrorGeneral " + exception.getMessage());
                            callback.onError(exception);

                        }
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        try {
                            checkForSessionErrors(velmerenModel);
                            List<ExpertCallback> callbacks = velmerenModel.getQueuedConnectionResponse().getQueuedConnection();
                            callback.onSuccess(callbacks);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Deletes one queued callback and delivers the remaining queue; error handling matches
     * getCallbackList.
     */
    public Subscription deleteCallback(String queueId, Callback<List<ExpertCallback>> callback) {
        Observable<VelmerenModel> favoriteObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getDeleteExpertCallback(queueId);
                        })
                : getDeleteExpertCallback(queueId);

        return favoriteObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof AuthenticationException) {
                            onAuthError();
                        } else {
                            Exception exception = new Exception(e);
                            Logger.d(TAG, "onErrorGeneral " + exception.getMessage());
                            callback.onError(exception);

                        }
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        try {
                            checkForSessionErrors(velmerenModel);
                            List<ExpertCallback> callbacks = velmerenModel.getQueuedConnectionResponse().getQueuedConnection();
                            callback.onSuccess(callbacks);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Starts a call to an expert and delivers the connection response once both the session checks
     * and the connection error check pass.
     */
    public Subscription callExpert(
            int bonusExpertMinutes,
            String listingNo,
            int productTypeParentGroup,
            int connectionPackageNo,
            Callback<CallExpertResult> callback) {
        Observable<VelmerenModel> callExpertObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getCallExpert(bonusExpertMinutes, listingNo, productTypeParentGroup, connectionPackageNo);
                        })
                : getCallExpert(bonusExpertMinutes, listingNo, productTypeParentGroup, connectionPackageNo);

        return callExpertObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof AuthenticationException) {
                            onAuthError();
                        } else {
                            Exception exception = new Exception(e);
                            Logger.d(TAG, "onErrorGeneral " + exception.getMessage());
                            callback.onError(exception);

                        }
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        try {
                            checkForSessionErrors(velmerenModel);

                            // A connection error that is present turns into an exception whose
                            // message starts with "Call Expert error: ", and it goes to onError
                            // like any other failure.
                            if (velmerenModel.getConnectionResponse().getError() != null) {
                                String message = "Call Expert error: " + velmerenModel.getConnectionResponse().getError();
                                throw new Exception(message);
                            }

                            CallExpertResult callExpertResult = velmerenModel.getConnectionResponse();
                            callback.onSuccess(callExpertResult);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Observable form of callExpert without a callback; the subscriber receives the raw model.
     */
    public Observable<VelmerenModel> callExpert(
            int bonusExpertMinutes,
            String listingNo,
            int productTypeParentGroup,
            int connectionPackageNo) {

        Observable<VelmerenModel> callExpertObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getCallExpert(bonusExpertMinutes, listingNo, productTypeParentGroup, connectionPackageNo);
                        })
                : getCallExpert(bonusExpertMinutes, listingNo, productTypeParentGroup, connectionPackageNo);

        return callExpertObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    if (e instanceof AuthenticationException) {
                        onAuthError();
                    } else {
                        Exception exception = new Exception(e);
                        Logger.d(TAG, "onErrorGeneral " + exception.getMessage());
                        io.reactivex.plugins.RxJavaPlugins.onError(exception);
                    }
                }).doOnNext(velmerenModel -> {
                    try {
                        checkForSessionErrors(velmerenModel);

                        if (velmerenModel.getConnectionResponse().getError() != null) {
                            String message = "Call Expert error: " + velmerenModel.getConnectionResponse().getError();
                            throw new Exception(message);
                        }

                    } catch (Exception e) {
                        io.reactivex.plugins.RxJavaPlugins.onError(e);
                    }
                });
    }

    /**
     * Sends the password reset without any login step, since the user is not signed in at this
     * point.
     */
    public Subscription doForgotRequest(final String userName, final Callback<ForgottenPasswordResponse> callback) {
        return getForgotPwd(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");
                        try {
                            // Uses the common check, which does not require logged-in member data,
                            // unlike checkForSessionErrors.
                            checkForCommonErrors(velmerenModel);
                            callback.onSuccess(velmerenModel.getPasswordForgottenResponse());
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }


    /**
     * Sends the full registration and hands back the whole model. A RegistrationException from the
     * join check reaches onError together with the user object.
     */
    public Subscription doRegister(final NewUser user, final Callback2<NewUser, VelmerenModel> callback) {
        return getRegistrationRequest(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(user, new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");
                        try {
                            checkForCommonErrors(velmerenModel);
                            callback.onSuccess(user, velmerenModel);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Runs the thin join request as a validation. Any non-null response becomes an error stream:
     * with a RegistrationError found, the exception carries its message; otherwise the message is
     * "Unexpected Registration Error" with an empty RegistrationError. Only a null model passes
     * through as a value.
     */
    public Observable<VelmerenModel> doRegisterValidation(final NewUser user){
       return getValidationRequest(user)
               .flatMap(velmerenModel -> {
                  if(velmerenModel != null){
                      RegistrationError responseError = null;
                      responseError = validateRegisterErrors(velmerenModel.getJoinResponse());
                      try {
                          if(responseError != null){
                              return  Observable.error(new RegistrationException(responseError.getErrorsAsString(),responseError));
                          }else{
                              return  Observable.error(new RegistrationException("Unexpected Registration Error", new RegistrationError()));
                          }
                      } catch (IllegalAccessException e) {
                          e.printStackTrace();
                          return  Observable.error(e);
                      }
                  }else{
                      return Observable.just(velmerenModel);
                  }

               });
    }

    /**
     * Validation form of the join request. Only non-null fields are sent, so a partly filled form
     * can be checked, and the terms flag is always "yes".
     */
    private Observable<VelmerenModel> getValidationRequest(final NewUser newUser) {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "jointhin");

        if (newUser.getSalutation() != null) {
            params.put("salutation", newUser.getSalutation().abbreviation);
        }
        if (newUser.getSex() != null) {
            params.put("sex", newUser.getSex().abreviation);
        }
        if (newUser.getAccountOwnerFirstName() != null) {
            params.put("accountOwnerFirstName", newUser.getAccountOwnerFirstName());
        }
        if (newUser.getAccountOwnerLastName() != null) {
            params.put("accountOwnerLastName", newUser.getAccountOwnerLastName());
        }
        if (newUser.getAccountOwnerStreet() != null) {
            params.put("accountOwnerStreet", newUser.getAccountOwnerStreet());
        }
        if (newUser.getAccountOwnerHnr() != null) {
            params.put("accountOwnerHnr", newUser.getAccountOwnerHnr());
        }
        if (newUser.getAccountOwnerZipCode() != null) {
            params.put("accountOwnerZipCode", newUser.getAccountOwnerZipCode());
        }
        if (newUser.getAccountOwnerCity() != null) {
            params.put("accountOwnerCity", newUser.getAccountOwnerCity());
        }
        if (newUser.getCountry() != null) {
            params.put("country", newUser.getCountry().name());
        }
        if (newUser.getPhoneNumber() != null) {
            params.put("phoneNumber", newUser.getPhoneNumber());
        }

        if (newUser.getDateOfBirth() != null) {
            final Calendar c = Calendar.getInstance();
            c.setTime(newUser.getDateOfBirth());
            params.put("birthday", String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            params.put("birthmonth", String.valueOf(c.get(Calendar.MONTH) + 1));
            params.put("birthyear", String.valueOf(c.get(Calendar.YEAR)));
        }

        if (newUser.getPassword() != null) {
            params.put("passWord", newUser.getPassword());
            params.put("passWord_retyped", newUser.getPassword());
        }
        if (newUser.getReferredByCookie() != null) {
            params.put("referredByCookie", newUser.getReferredByCookie());
        }

        params.put("accept_agb", "yes");

        if (newUser.getEmail() != null) {
            params.put("email", newUser.getEmail());
        }

        params.put("emailNotifications", newUser.getEmailOptin() ? "yes" : "no");
        params.put("phoneOutboundService", newUser.getEmailOptin() ?"yes" : "no");
        params.put("smsOutbound", newUser.getEmailOptin() ?"yes" : "no");
        addDefaultHeaders(params);
        return mRestService.getModel(params);

    }
    /**
     * Returns the RegistrationError only when the join response has a non-zero error number, join
     * data with an error object, and an error string that is neither empty nor "0"; in every other
     * case it returns null.
     */
    private RegistrationError validateRegisterErrors(RegistrationResponse joinResponse) {
        String changeErrorString;
        RegistrationError error;

        if (joinResponse == null || joinResponse.getError() == null ||
                (joinResponse.getError().getErrorNo() == 0)) { // there are no errors
            return null;
        }

        if (joinResponse.getJoinData() == null) {
            return null;
        }

        if (joinResponse.getJoinData().getError() == null) {
            return null;
        }

        try {
            changeErrorString = joinResponse.getJoinData().getError().getErrorsAsString();
            Logger.d(TAG, "changeErrorString = " + changeErrorString);
            // "0" as the combined error string counts as no error, just as an empty string does.
            if (!TextUtils.isEmpty(changeErrorString) && !changeErrorString.equalsIgnoreCase("0")) {
                error = joinResponse.getJoinData().getError();
                if (error != null && changeErrorString.length() > 0) {
                    return error;
                }
            }
        } catch (IllegalAccessException e) {
            Logger.d(TAG, "changeErrorString = ERROR");
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Redeems a voucher code and delivers the voucher from the response once the session checks
     * pass.
     */
    public Subscription redeemVoucher(String code, final Callback<Voucher> callback) {
        Observable<VelmerenModel> redeemVoucherObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getRedeemVoucherRequest(code);
                        })
                : getRedeemVoucherRequest(code);

        return redeemVoucherObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");
                        try {
                            // A redemption failure makes checkForRedeemVoucherError throw a
                            // RedeemVoucherException here, which onError wraps for the caller.
                            checkForSessionErrors(velmerenModel);
                            Voucher voucher = velmerenModel.getRedeemVoucherResponse().getVoucher();

                            callback.onSuccess(voucher);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Loads the account data for one year-and-month value and delivers the Account part of the
     * response.
     */
    public Subscription getAccountTransactions(int yearAndMonth, final Callback<Account> callback) {
        Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getAccountTransactionsRequest(yearAndMonth);
                        })
                : getAccountTransactionsRequest(yearAndMonth);

        return accountObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");
                        try {
                            // A failed check is passed to onError, and nothing is delivered to
                            // onSuccess.
                            checkForSessionErrors(velmerenModel);
                        } catch (Exception e) {
                            this.onError(e);
                            return;
                        }

                        Account account = velmerenModel.getMemberAccountResponse();

                        callback.onSuccess(account);
                    }
                });
    }

    @Override
    @NotNull
    public io.reactivex.Observable<Account> getAccountTransactions(final int yearAndMonth) {
        // The session id from the login is stored before the account request is chained, as in the
        // RxJava 1 variant.
        io.reactivex.Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternalRx2()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getAccountTransactionsRequestRx2(yearAndMonth).toObservable();
                        })
                : getAccountTransactionsRequestRx2(yearAndMonth).toObservable();

        // The check is only reported to the global RxJava handler, so the account is emitted even
        // when it fails.
        return accountObservable.flatMap(velmerenModel -> {
            try {
                checkForSessionErrors(velmerenModel);
            } catch (Exception e) {
                io.reactivex.plugins.RxJavaPlugins.onError(e);
            }

            Account account = velmerenModel.getMemberAccountResponse();

            return io.reactivex.Observable.just(account);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The integer argument is not sent to the backend; it is only echoed to both callback methods
     * so the caller knows which request the result belongs to.
     */
    public Subscription getPaymentData(int gaEventName, final Callback2<Integer, PaymentResponse> callback) {
        Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getPaymentData();
                        })
                : getPaymentData();

        return accountObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(gaEventName, new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");
                        try {
                            checkForSessionErrors(velmerenModel);
                            PaymentResponse paymentData = velmerenModel.getPaymentResponse();

                            callback.onSuccess(gaEventName, paymentData);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Loads the payment public key and delivers the payment response once the session checks pass.
     */
    public Subscription getPaymentPublicKey(final Callback<PaymentResponse> callback) {
        Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getPaymentPublicKey();
                        })
                : getPaymentPublicKey();

        return accountObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");
                        try {
                            checkForSessionErrors(velmerenModel);
                            PaymentResponse paymentData = velmerenModel.getPaymentResponse();

                            callback.onSuccess(paymentData);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }
    /**
     * Unlike the RxJava 1 pattern, the check runs in doOnNext, where RxJava 2 lets it throw, so a
     * failed check ends the stream with that exception. It runs on the main thread because it
     * comes after observeOn.
     */
    public io.reactivex.Observable<VelmerenModel> fetchPaymentPublicKeyRx2() {
        io.reactivex.Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternalRx2()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getPaymentPublicKeyRx2().toObservable();
                        })
                : getPaymentPublicKeyRx2().toObservable();

        return accountObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(velmerenModel -> checkForSessionErrors(velmerenModel));
    }
    /**
     * Sends card data and delivers the payment response; a failed insert makes
     * checkForInsertPaymentError throw an InsertPaymentException that reaches onError.
     */
    public Subscription insertCreditCard(String data, final Callback<PaymentResponse> callback) {
        Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(LocalUser.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return insertCreditCard(data);
                        })
                : insertCreditCard(data);

        return accountObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");
                        try {
                            checkForSessionErrors(velmerenModel);
                            PaymentResponse paymentData = velmerenModel.getPaymentResponse();

                            callback.onSuccess(paymentData);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Returns the raw model from the insert without any response check, so the subscriber must
     * look at the payment errors itself.
     */
    public io.reactivex.Observable<VelmerenModel> saveCreditCard(String letsEncryptCard) {
        io.reactivex.Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternalRx2()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return insertCreditCardRx2(letsEncryptCard).toObservable();
                        })
                : insertCreditCardRx2(letsEncryptCard).toObservable();

        return accountObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Makes the bank account the active payment method and delivers the payment response after the
     * session checks.
     */
    public Subscription setBankAccountAsPaymentMethod(final Callback<PaymentResponse> callback) {
        Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return setBankAccountAsPaymentMethod();
                        })
                : setBankAccountAsPaymentMethod();

        return accountObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");

                        try {
                            checkForSessionErrors(velmerenModel);
                            PaymentResponse paymentData = velmerenModel.getPaymentResponse();

                            callback.onSuccess(paymentData);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * The check in doOnNext comes after observeOn, so it runs on the main thread; a failed check
     * ends the stream with its exception.
     */
    public io.reactivex.Observable<VelmerenModel> setBankAccountAsPaymentMethodRx2() {
       io.reactivex.Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternalRx2()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return setBankAsPaymentMethodRx2();
                        })
                : setBankAsPaymentMethodRx2();

        return accountObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(velmerenModel -> checkForSessionErrors(velmerenModel));
    }

    /**
     * Makes the credit card the active payment method and delivers the payment response after the
     * session checks.
     */
    public Subscription setCreditCardAsPaymentMethod( Callback<PaymentResponse> callback) {
        Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return setCreditCardAsPaymentMethod();
                        })
                : setCreditCardAsPaymentMethod();

        return accountObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");

                        try {
                            checkForSessionErrors(velmerenModel);
                            PaymentResponse paymentData = velmerenModel.getPaymentResponse();

                            callback.onSuccess(paymentData);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Same chain and check placement as setBankAccountAsPaymentMethodRx2, for the credit card
     * request.
     */
    public io.reactivex.Observable<VelmerenModel> setCreditCardAsPaymentMethodRx2() {
        io.reactivex.Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternalRx2()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return setCardAsPaymentMethodRx2();
                        })
                : setCardAsPaymentMethodRx2();

        return accountObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(velmerenModel -> checkForSessionErrors(velmerenModel));
    }
    /**
     * Stores a bank account owned by the member and delivers the payment response after the
     * session checks.
     */
    public Subscription insertDebitCard(String iban, String bic, String isOwner, final Callback<PaymentResponse> callback) {
        Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return insertDebitCard(iban, bic, isOwner);
                        })
                : insertDebitCard(iban, bic, isOwner);

        return accountObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");

                        try {
                            checkForSessionErrors(velmerenModel);
                            PaymentResponse paymentData = velmerenModel.getPaymentResponse();

                            callback.onSuccess(paymentData);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Stores a bank account held by someone else, including the owner's name and address, and
     * delivers the payment response after the session checks.
     */
    public Subscription insertDebitCard(String accountIban, String accountBic, String accountIsMemberOwner, String accountOwnerFirstName, String accountOwnerLastName, String accountOwnerStreet, String accountOwnerStreetNr, String accountOwnerZipCode, String accountOwnerCity, String accountOwnerCountry, final Callback<PaymentResponse> callback) {
        Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return insertDebitCard(accountIban, accountBic, accountIsMemberOwner,accountOwnerFirstName,accountOwnerLastName,accountOwnerStreet,accountOwnerStreetNr,accountOwnerZipCode,accountOwnerCity,accountOwnerCountry);
                        })
                : insertDebitCard(accountIban, accountBic, accountIsMemberOwner,accountOwnerFirstName,accountOwnerLastName,accountOwnerStreet,accountOwnerStreetNr,accountOwnerZipCode,accountOwnerCity,accountOwnerCountry);

        return accountObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");

                        try {
                            checkForSessionErrors(velmerenModel);
                            PaymentResponse paymentData = velmerenModel.getPaymentResponse();

                            callback.onSuccess(paymentData);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    public io.reactivex.Observable<VelmerenModel> saveBankCredentialsOwner(String bankNumber, String swiftNumber, String isOwner) {
        io.reactivex.Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternalRx2()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return insertDebitCardRx2(bankNumber, swiftNumber, isOwner).toObservable();
                        })
                : insertDebitCardRx2(bankNumber, swiftNumber, isOwner).toObservable();

        // Here doOnNext comes before subscribeOn and observeOn, so the check runs on the io
        // thread, and a failed check ends the stream before delivery.
        return accountObservable.doOnNext(velmerenModel -> checkForSessionErrors(velmerenModel)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<VelmerenModel> saveBankCredentialsNotOwner(String bankNumber, String swiftNumber, String isOwner, String ownerFirstName, String ownerLastName, String street, String houseNo, String zipCode, String city, String country) {
        io.reactivex.Observable<VelmerenModel> accountObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternalRx2()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return insertDebitCardRx2(bankNumber, swiftNumber, isOwner, ownerFirstName, ownerLastName, street, houseNo, zipCode, city, country).toObservable();
                        })
                : insertDebitCardRx2(bankNumber, swiftNumber, isOwner, ownerFirstName, ownerLastName, street, houseNo, zipCode, city, country).toObservable();

        // Same placement as saveBankCredentialsOwner: the check runs on the io thread and a
        // failure ends the stream.
        return accountObservable.doOnNext(velmerenModel -> checkForSessionErrors(velmerenModel)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Switches the active terminal and delivers the member data from the response after the
     * session checks.
     */
    @Override
    public Subscription changeActiveTerminal(final Terminal terminal, final Callback<UserProfile> callback) {
        Observable<VelmerenModel> updateTerminalModelObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return changeActiveTerminal(terminal);
                        })
                : changeActiveTerminal(terminal);

        return updateTerminalModelObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");

                        try {
                            checkForSessionErrors(velmerenModel);
                            UserProfile profile = velmerenModel.getMemberData();
                            callback.onSuccess(profile);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Stores a new number for one phone type, makes it active, and delivers the member data from
     * the response.
     */
    @Override
    public Subscription updateTerminal(final Terminal.PhoneNumberType numberType, String updatedNumber, final Callback<UserProfile> callback) {
        Observable<VelmerenModel> updateTerminalModelObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return updateTerminal(numberType, updatedNumber);
                        })
                : updateTerminal(numberType, updatedNumber);

        return updateTerminalModelObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");

                        try {
                            checkForSessionErrors(velmerenModel);
                            UserProfile profile = velmerenModel.getMemberData();
                            callback.onSuccess(profile);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Version check without a login step; the whole model goes to the callback after the common
     * check.
     */
    public Subscription getVersion(final Callback<VelmerenModel> callback) {
        return getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");
                        try {
                            checkForCommonErrors(velmerenModel);
                            callback.onSuccess(velmerenModel);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Loads the category index and turns it into the filter tree; a failure inside
     * createFilterTree goes to onError like a failed check.
     */
    public Subscription getFilterCategories(final Callback<FilterCategory> callback) {
        return getFilterCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "onErrorGeneral");
                        e.printStackTrace();

                        callback.onError(new Exception(e));
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        Logger.d(TAG, "onNext");

                        try {
                            checkForCommonErrors(velmerenModel);
                            FilterCategory tree = FilterManagerAdapter.createFilterTree(velmerenModel.getIndexResponse().getCategories(), contextProvider);
                            callback.onSuccess(tree);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }
                });
    }

    /**
     * Same index request as getFilterCategories, but the raw model is returned without a check or
     * tree building.
     */
    public Single<VelmerenModel> getFilterCategoriesRx2() {
        final Map<String, String> params = new HashMap<>(4);
        params.put("req", "index");
        params.put("pagesize", "0");
        params.put("ResponseGroup", "CategoryTreeYes");
        addDefaultHeaders(params);

        return mRestServiceRX2.getModel(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Only null counts as missing here, so an empty stored username or password still triggers a
     * login request. With either one null the stream is empty, and any request chained with
     * flatMap never runs.
     */
    private Observable<VelmerenModel> loginInternal() {
        final String username = LocalUser.getUsername();
        final String password = LocalUser.getPassword();

        if (username == null || password == null) {
            return Observable.empty();
        } else {
            return getLogin(username, password);
        }
    }

    /**
     * RxJava 2 copy of loginInternal with the same null-only test.
     */
    private io.reactivex.Observable<VelmerenModel> loginInternalRx2() {
        final String username = LocalUser.getUsername();
        final String password = LocalUser.getPassword();

        if (username == null || password == null) {
            return io.reactivex.Observable.empty();
        } else {
            return getLoginRx2(username, password);
        }
    }

    /**
     * Unlike the stream variants, this one treats empty strings as missing too, and instead of an
     * empty stream it opens the login dialog.
     */
    private void loginInternal(Command<VelmerenModel> request) {
        final String username = LocalUser.getUsername();
        final String password = LocalUser.getPassword();

        if (username == null || TextUtils.isEmpty(username) || password == null || TextUtils.isEmpty(password)) {
            // login modal
            DialogFactory.createLoginDialog(null, null, null);
        } else {
            login(username, password, request);
        }
    }

    /**
     * Logs in without handing a subscription to the caller and runs request with the login model
     * once the response passes the session checks. Errors are only logged, and request is not run.
     */
    public void login(String username, String password, Command<VelmerenModel> request) {
        if (username == null || password == null)
            return;

        // A one-element array is used because the subscriber must refer to the subscription, which
        // does not exist until subscribe returns, and anonymous classes can only capture
        // effectively final variables.
        final Subscription[] subscription = new Subscription[1];
        subscription[0] = getLogin(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        mSubscriptions.remove(subscription[0]);
                        Logger.d(TAG, "login() onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSubscriptions.remove(subscription[0]);
                        NetworkError error = new NetworkError(e);
                        Logger.d(TAG, "login() onErrorGeneral " + error.getAppErrorMessage());
                    }

                    @Override
                    public void onNext(VelmerenModel velmerenModel) {
                        // A null model is skipped without a call to request and without an error.
                        if (velmerenModel != null) {
                            try {
                                checkForSessionErrors(velmerenModel);

                                if (velmerenModel.getCommonResponse() != null) {
                                    final String sessionId = velmerenModel.getCommonResponse().getSessionId();
                                    RequestProvider.setSessionId(sessionId);
                                }

                                // Runs only after the checks pass and the session id is stored, so
                                // request can rely on the new session.
                                request.execute(velmerenModel);
                            } catch (Exception e) {
                                this.onError(e);
                            }
                        }
                    }
                });

        // Kept in mSubscriptions until it ends, because no caller receives this subscription.
        mSubscriptions.add(subscription[0]);
    }

    /**
     * Logs in with explicit credentials and delivers the member data of the login response. Null
     * credentials return an empty subscription and the callback is never called.
     */
    @Override
    @NotNull
    public Subscription login(final String username, final String password, final Callback<UserProfile> callback) {

        if (username == null || password == null) {
            return Subscriptions.empty();
        } else {
            return getLogin(username, password)
                    .subscribeOn(Schedulers.io())
                    .map(data -> {
                        LocalUser.setMandatorNo(data.getCommonResponse().getMandator());
                        LocalUser.setLoginApiToken(data.getCommonResponse().getApiToken());
                        return data;
                    })

                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<VelmerenModel>() {
                        @Override
                        public void onCompleted() {
                            Logger.d(TAG, "onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Exception exception = new Exception(e);
                            // new Exception(e) uses the cause's toString as its message, so this
                            // comparison matches that specific IllegalStateException text; for it
                            // the callback is not called.
                            if(!exception.getMessage().equalsIgnoreCase("java.lang.IllegalStateException: GoogleApiClient is not connected yet.")) {
                                Logger.d(TAG, "onErrorGeneral " + exception.getMessage());
                                callback.onError(exception);
                            }
                        }

                        @Override
                        public void onNext(VelmerenModel velmerenModel) {
                            try {
                                checkForSessionErrors(velmerenModel);
                                final String sessionId = velmerenModel.getCommonResponse().getSessionId();
                                RequestProvider.setSessionId(sessionId);

                                UserProfile profile = formProfile(velmerenModel);

                                callback.onSuccess(profile);
                            } catch (Exception e) {
                                final Exception exception = new Exception(e);
                                if(!exception.getMessage().equalsIgnoreCase("java.lang.IllegalStateException: GoogleApiClient is not connected yet.")) {
                                    this.onError(e);
                                }else{
                                    // For that same message, a failure during onNext restarts the
                                    // application instead of reporting the error.
                                    Extensions.restartApplication(ContextHelper.getActivity());
                                }

                            }
                        }
                    });
        }
    }


    /**
     * Non-zero error codes are passed to BelrozoError.from. A not-logged-in message triggers a
     * login and then re-runs the request with the same response handler; any other result is
     * delivered.
     */
    private Callback<VelmerenModel> createVelmerenApiCallback(Command<Command<VelmerenModel>> request, Command<VelmerenModel> response) {
        return new Callback<VelmerenModel>() {
            @Override
            public void onSuccess(VelmerenModel result) {
                // The error code is compared as the string "0"; any other code is passed to
                // BelrozoError.from before the message check below, and the flow continues either
                // way.
                if (!result.getCommonResponse().getError().getErrorCode().equals("0")) {
                    BelrozoError.from(ContextHelper.getContext(), result.getCommonResponse().getError().getErrorCode());
                }

                final String responseObjectNo = result.getCommonResponse().getError().getErrorMessage();

                if (responseObjectNo.equalsIgnoreCase("API_ERROR_NOTLOGGEDIN") || responseObjectNo.equalsIgnoreCase("API_ERROR_LOGGINERROR")) {
                    // The login model r is not used; after the login succeeds, the original
                    // request is run again with the same response handler, so response runs only
                    // after a retried request succeeds.
                    loginInternal(r -> {
                        request.execute(response);
                    });
                } else {
                    response.execute(result);
                }
            }

            @Override
            public void onError(Exception exception) {
                // show error dialog on android ui thread
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if(ContextHelper.getActivity() == null){
                        return;
                    }
                    // Assumes the current activity is a GeneralBaseActivity; the cast fails for
                    // any other activity type.
                    Fragment currentFragment = ((GeneralBaseActivity) ContextHelper.getActivity()).currentFragment();

                    if (currentFragment != null && currentFragment.getClass().getCanonicalName() != null
                            && currentFragment.getClass().getCanonicalName().equals(PaymentOptionsFragment.class.getCanonicalName())) {
                        ((PaymentOptionsFragment) currentFragment).hideLoadingSpinner();
                        DialogFactory.createErrorDialog();
                    } else {
                        DialogFactory.createCommonResponseErrorDialog(new Exception(exception.getMessage()));
                        Logger.e(TAG, exception.getMessage());
                    }
                });

            }
        };
    }

    /**
     * Loads member data through createVelmerenApiCallback, so a not-logged-in reply leads to a
     * login and a repeat of this same call, and errors appear as dialogs instead of reaching the
     * command.
     */
    public void getMemberData(final Command<UserProfile> callback) {
        // The request lambda calls this method again with the same command, which is how the retry
        // after login re-runs the whole load.
        final Callback<VelmerenModel> apiCallback = createVelmerenApiCallback(a -> getMemberData(callback), x -> {
            callback.execute(x.getMemberData());
        });
        final Subscription[] subscription = new Subscription[1];
        // Calls the Callback overload, which returns the model without checks, so that apiCallback
        // sees the raw error fields.
        subscription[0] = this.getMemberData(new Callback<VelmerenModel>() {
            @Override
            public void onSuccess(VelmerenModel model) {
                mSubscriptions.remove(subscription[0]);
                apiCallback.onSuccess(model);
            }

            @Override
            public void onError(Exception e) {
                mSubscriptions.remove(subscription[0]);
                apiCallback.onError(e);
            }
        });
        mSubscriptions.add(subscription[0]);
    }

    /**
     * Delivers the raw model with no checks; createVelmerenApiCallback inspects the error fields
     * instead.
     */
    public Subscription getMemberData(final Callback<VelmerenModel> callback) {
        Observable<VelmerenModel> memberDataObservable = TextUtils.isEmpty(RequestProvider.getSessionId()) ?
                loginInternal()
                        .flatMap(velmerenModel -> {
                            RequestProvider.setSessionId(velmerenModel.getCommonResponse().getSessionId());
                            return getMemberData();
                        })
                : getMemberData();

        return memberDataObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VelmerenModel>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Exception exception = new Exception(e);
                        Logger.d(TAG, "onErrorGeneral " + exception.getMessage());

                        callback.onError(exception);
                    }

                    @Override
                    public void onNext(VelmerenModel memberData) {

                        callback.onSuccess(memberData);
                    }
                });
    }

    /**
     * Only a null array selects the default category. A call with no filter categories passes an
     * empty array, which adds neither a category nor any flag.
     */
    private void addCategoryAndFilter(Map<String, String> params, List<String> flags, FilterCategory... filterCategories) {
        if (filterCategories == null) {
            params.put("category", ContextHelper.getContext().getString(R.string.velmeren_default_category_id));
        } else {
            // Flags are added first without a prefix, so they apply to the main category request.
            addFilterFlags(params, flags, "", filterCategories);
            addCategories(params, flags, filterCategories);
        }
    }

    /**
     * The first non-flag category becomes the main "category" parameter. Each further one becomes
     * its own prefixed sub-request; for categories 10 and 20 this gives category=10,
     * "20.req"=category, "20.category"=20 and "20.pagesize".
     */
    private void addCategories(Map<String, String> params, List<String> flags, FilterCategory... filterCategories) {
        // In the Viversum configuration no category parameters are added at all, only the flags
        // from addFilterFlags.
        if (DebugMenu.isViversum())
            return;

        for (final FilterCategory filterCategory : filterCategories) {
            if (filterCategory != null && !filterCategory.isFlag()) {
                if (!params.containsKey("category")) {
                    params.put("category", filterCategory.getCategoryNo());
                } else {
                    final String prefix = filterCategory.getCategoryNo() + ".";
                    params.put(prefix + "req", "category");

                    if (!TextUtils.isEmpty(filterCategory.getCategoryNo()))
                    {
                        params.put(prefix + "category", filterCategory.getCategoryNo());
                    }
                    addPageSize(params, prefix);
                    // Each extra category repeats every flag under its own prefix. Repeated
                    // "filter_flag" values are added to the shared flags list again, once per
                    // sub-request.
                    addFilterFlags(params, flags, prefix, filterCategories);
                }
            }
        }
    }

    /**
     * Only categories marked as flags are used. Entries whose URL parameter comes back null are
     * skipped.
     */
    private void addFilterFlags(Map<String, String> params, List<String> flags, String prefix, FilterCategory... filterCategories) {
        for (final FilterCategory filterCategory : filterCategories) {
            if (filterCategory != null && filterCategory.isFlag()) {
                final Pair<String, String> filter = FilterManagerAdapter.getFilterUrlParam(filterCategory);

                if (filter != null) {
                    final String key = filter.first;

                    if (key.equalsIgnoreCase("filter_flag")) {
                        flags.add(filter.second);  // flags are duplicate => put into flags to have more filter flags as parameter
                    } else {
                        // Other filter keys go into the map with the prefix, for example key
                        // "sort" with prefix "20." becomes "20.sort"; a second filter with the
                        // same key overwrites the first.
                        params.put(prefix + key, filter.second);
                    }
                }
            }
        }
    }

    /**
     * For prefix "20." this writes "20.pagesize"; for an empty prefix it writes "pagesize", both
     * set to Settings.EXPERT_LIST_MAX.
     */
    private void addPageSize(final Map<String, String> params, final String prefix) {
        params.put(prefix + "pagesize", String.valueOf(Settings.EXPERT_LIST_MAX));
    }

    /**
     * Fills the first listing of the response with the expert's identity, ratings, prices, package
     * prices and prepayment, and returns it. An empty listing or product list fails here with an
     * index exception.
     */
    private ExpertDetails formExpert(VelmerenModel velmerenModel) {
        ExpertDetails expertDetails = velmerenModel.getListingResponse().get(0).getListing();
        DetailedExpert expert = expertDetails.getExpert();

        addRatings(expertDetails);

        expertDetails.setImageUrl(expert.getExpertPhotoPath());
        expertDetails.setExpertNo(expert.getNo());
        expertDetails.setExpertId(expert.getExpertId());
        expertDetails.setExpertSign(expert.getExpertSign());
        expertDetails.setExpertCode(expert.getExpertCode());
        expertDetails.setSex(expert.getSex());

        // The first product gives the starting availability and prices; addPrice then overwrites
        // availability from the call product when one exists.
        Product product = expertDetails.getProduct().get(0);
        expertDetails.setAvailability(product.getCallAvailability());

        addPrice(expertDetails, product);
        // Runs after addPrice, so the parent group always comes from the first product, even when
        // addPrice has set it from the call product.
        expertDetails.setProductTypeParentGroup(getProductTypeParentGroup(product));

        // Prepayment is only copied when present, so a value already on the details is kept
        // otherwise.
        if(velmerenModel.getPrepaymentResponse() != null) {
            expertDetails.setPrePayment(velmerenModel.getPrepaymentResponse());
        }

        formPackageList(expertDetails);

        return expertDetails;
    }

    /**
     * Missing counts become 0, and index 0 holds the one-star count. Counts 3, null, 5, null and
     * 10 give [3, 0, 5, 0, 10].
     */
    private static void addRatings(ExpertDetails expertDetails) {
        int ratings1Count = expertDetails.getRatings1Count() == null ? 0 : expertDetails.getRatings1Count();
        int ratings2Count = expertDetails.getRatings2Count() == null ? 0 : expertDetails.getRatings2Count();
        int ratings3Count = expertDetails.getRatings3Count() == null ? 0 : expertDetails.getRatings3Count();
        int ratings4Count = expertDetails.getRatings4Count() == null ? 0 : expertDetails.getRatings4Count();
        int ratings5Count = expertDetails.getRatings5Count() == null ? 0 : expertDetails.getRatings5Count();

        int[] ratingsCounts = new int[]{ratings1Count, ratings2Count, ratings3Count, ratings4Count, ratings5Count};
        expertDetails.setRatingsCounts(ratingsCounts);
    }

    /**
     * Builds Price objects for the packages from their mobile or stationary price strings,
     * depending on whether the mobile price hint is shown.
     */
    private void formPackageList(ExpertDetails expertDetails) {
        boolean isMobile =  ViewHelper.showMobilePriceHintLabel();
        for(Product product : expertDetails.getProduct() ){
            for(com.velmeren.shared.app.model.product.Package pack : product.getPackageList()){
                // stops at the first package that already has a price
                if(pack.getPrice() != null){
                    return;
                }
                // Missing price strings count as "0.0"; a string that is not a number makes
                // Double.parseDouble throw, and that exception leaves formExpert.
                String price = isMobile ? pack.getPriceMobile():pack.getPriceStationary();
                String priceStrike = isMobile ? pack.getStrikeThroughPriceMobile():pack.getStrikeThroughPriceStationary();
                if(price==null) price="0.0";
                if(priceStrike==null) priceStrike="0.0";
                // For price "1.99" and strike-through "2.49" the package gets Price(1.99, 2.49).
                double priceDouble = Double.parseDouble(price);
                double priceStrikeDouble = Double.parseDouble(priceStrike);
                pack.setPrice(new Price(priceDouble,priceStrikeDouble));
            }

        }

    }

    /**
     * Sets the details' prices from the given product first; later, any call, chat and free chat
     * product found in the list also pass through formExpertSetPrice and may overwrite them.
     */
    private void addPrice(ExpertDetails expertDetails, Product product) {
        final float strikeThroughPriceMobile = getStrikeThroughPriceMobile(product);
        final float strikeThroughPriceStationary = getStrikeThroughPriceStationary(product);

        expertDetails.setPrices(getPriceMobile(product), strikeThroughPriceMobile, getPriceStationary(product), strikeThroughPriceStationary, product);

        Product callProduct = ViewHelper.getSpecificProduc(ProductTypes.PRODUCT_CALL, expertDetails.getProduct());
        if(callProduct != null) {
            // With a call product present, the parent group and availability are taken from it
            // rather than from the first product.
            formExpertSetPrice(expertDetails, callProduct);
            expertDetails.setProductTypeParentGroup(getProductTypeParentGroup(callProduct));
            expertDetails.setAvailability(callProduct.getCallAvailability());
        }

        Product chatProduct = ViewHelper.getSpecificProduc(ProductTypes.PRODUCT_CHAT, expertDetails.getProduct());
        if(chatProduct != null) {
            formExpertSetPrice(expertDetails, chatProduct);
        }

        Product chatFreeProduct = ViewHelper.getSpecificProduc(ProductTypes.PRODUCT_GRATISCHAT, expertDetails.getProduct());
        if (chatFreeProduct != null) {
            formExpertSetPrice(expertDetails, chatFreeProduct);
        }
        Product chatFourhunderedProduct = ViewHelper.getSpecificProduc(ProductTypes.PRODUCT_GRATISCHAT, expertDetails.getProduct());

        if(chatFourhunderedProduct != null) {
            formExpertSetPrice(expertDetails, chatFourhunderedProduct);
        }
    }

    /**
     * Forms every expert of every category response and returns the experts present in all
     * categories, so filters given as several categories act as an AND.
     */
    public List<Expert> formExperts(ExpertList expertList) {

        List<List<Expert>> experts = new ArrayList<>();
        List<CategoryResponse> categoryResponse = expertList.getCategoryResponse();

        // A response without category responses yields a new empty list instead of null.
        if (categoryResponse == null) {
            return new ArrayList<>(0);
        }

        for (CategoryResponse category : categoryResponse) {
            final List<Expert> categoryExperts = category.getListings().getExperts();

            for (Expert expert : categoryExperts) {
                // Each product type is looked up separately, and every one found is priced in
                // place on the expert; call products also set the parent group and call
                // availability.
                final Product callProduct = ViewHelper.getSpecificProduc(ProductTypes.PRODUCT_CALL, expert.getProduct());

                if (callProduct != null) {
                    formExpertSetPrice(expert, callProduct);
                    expert.setProductTypeParentGroup(getProductTypeParentGroup(callProduct));
                    expert.setCallAvailability(callProduct.getCallAvailability());
                }

                final Product chatProduct = ViewHelper.getSpecificProduc(ProductTypes.PRODUCT_CHAT, expert.getProduct());

                if(chatProduct != null) {
                    formExpertSetPrice(expert, chatProduct);
                }

                final Product freeProduct = ViewHelper.getSpecificProduc(ProductTypes.PRODUCT_GRATIS, expert.getProduct());
                if (freeProduct != null) {
                    formExpertSetPrice(expert, freeProduct);
                }

                final Product chatFreeProduct = ViewHelper.getSpecificProduc(ProductTypes.PRODUCT_GRATISCHAT, expert.getProduct());
                if (chatFreeProduct != null) {
                    formExpertSetPrice(expert, chatFreeProduct);
                }

                // The dummy id is the listing number turned into a string, for example 4711
                // becomes "4711".
                expert.setDummyId(expert.getListingNo()+"");
            }

            experts.add(categoryExperts);
        }

        // experts present in every category
        if (experts.size() == 1) {
            return experts.get(0);
        } else {
            // Keeps only the experts found in each further category. With lists {1, 2, 3} and {2,
            // 3, 4}, the result is {2, 3}; a third list {3, 5} leaves {3}.
            List<Expert> returnList = experts.get(0);
            for (int i = 1; i < experts.size(); i++) {
                final Collection<Expert> sharedExperts = CollectionExtensions.intersect(returnList, experts.get(i));

                returnList = new ArrayList<>(sharedExperts);
            }

            return returnList;
        }
    }

    /**
     * Prices an expert of a list; the null second argument tells formPriceInternally which target
     * to update.
     */
    private void formExpertSetPrice(Expert expert, Product product) {
        formPriceInternally(expert, null, product);
    }

    /**
     * Prices an expert's details; here the list expert argument is null.
     */
    private void formExpertSetPrice(ExpertDetails expert, Product product) {
        formPriceInternally(null, expert, product);
    }

    /**
     * Resolves the mobile and stationary prices of a product, applies the Circle promotion rule,
     * and writes the results back into the product. Exactly one of tempExpert and expertDetails is
     * expected to be non-null.
     */
    private void formPriceInternally(Expert tempExpert, ExpertDetails expertDetails, Product product) {
        float strikeThroughPriceMobile = getStrikeThroughPriceMobile(product);
        float strikeThroughPriceStationary = getStrikeThroughPriceStationary(product);
        float price = getPriceMobile(product);
        float priceStationary = getPriceStationary(product);
        int productTypeParentGroup = getProductTypeParentGroup(product);

        if (DebugMenu.isCircle()) {
            // Only the first digit of the parent group is checked, so 210 and 2 both count as "2".
            if (String.valueOf(productTypeParentGroup).substring(0, 1).equals("2")) {
                if (Promotion.checkForGlobalSpecificPromotionExisting(Promotion.Type.FixedRateMinutes)) {
                    Product callProduct = (tempExpert == null ? ViewHelper.getSpecificProduc(ProductTypes.PRODUCT_CALL, expertDetails.getProduct()) : ViewHelper.getSpecificProduc(ProductTypes.PRODUCT_CALL, tempExpert.getProduct()));

                    // Without a call product the method returns before writing anything, so the
                    // product keeps its current prices.
                    if (callProduct == null)
                        return;

                    // the own prices become the strike-through prices, the call product's prices apply
                    strikeThroughPriceMobile = price;
                    strikeThroughPriceStationary = priceStationary;
                    // Example: own prices 2.99 mobile and 2.49 stationary with a call product at
                    // 1.99 and 1.49 give strike-through prices 2.99 and 2.49 and prices 1.99 and
                    // 1.49.
                    price = getPriceMobile(callProduct);
                    priceStationary = getPriceStationary(callProduct);
                }
            }else {
                // For other parent groups in Circle, the resolved prices are also copied onto the
                // target expert or details, along with the product.
                if (tempExpert == null) {
                    expertDetails.setPrices(price, strikeThroughPriceMobile, priceStationary, strikeThroughPriceStationary, product);
                } else {
                    tempExpert.setPrices(price, strikeThroughPriceMobile, priceStationary, strikeThroughPriceStationary, product);
                }
            }
        }

        // Writes the resolved values back in every case, so fallbacks become stored values: a
        // missing mobile price is replaced by the stationary price, and a missing strike-through
        // price by -1.
        product.setStrikeThroughPriceMobile(strikeThroughPriceMobile);
        product.setStrikeThroughPriceStationary(strikeThroughPriceStationary);
        product.setPriceMobile(price);
        product.setPriceStationary(priceStationary);
    }

    /**
     * Prefers the mobile strike-through price, then the stationary one, and returns -1 when
     * neither is set.
     */
    private static float getStrikeThroughPriceMobile(Product product) {
        final Float strikeThroughPriceMobile = product.getStrikeThroughPriceMobile();
        final Float strikeThroughPriceStationary = product.getStrikeThroughPriceStationary();

        if (strikeThroughPriceMobile != null)
            return strikeThroughPriceMobile;

        if (strikeThroughPriceStationary != null)
            return strikeThroughPriceStationary;

        return -1;
    }

    /**
     * Mirror of the mobile lookup: stationary first, then mobile, and -1 when both are missing.
     */
    public static float getStrikeThroughPriceStationary(Product product) {
        final Float strikeThroughPriceMobile = product.getStrikeThroughPriceMobile();
        final Float strikeThroughPriceStationary = product.getStrikeThroughPriceStationary();

        if (strikeThroughPriceStationary != null)
            return strikeThroughPriceStationary;

        if (strikeThroughPriceMobile != null)
            return strikeThroughPriceMobile;

        return -1;
    }

    /**
     * A missing mobile price falls back to the stationary price. The stationary value is unboxed,
     * so if it is missing as well this throws a NullPointerException.
     */
    public static float getPriceMobile(Product product) {
        final Float priceMobile = product.getPriceMobile();

        if (priceMobile == null)
            return product.getPriceStationary();

        return priceMobile;
    }

    /**
     * Unboxes the stationary price, so a product without one throws a NullPointerException.
     */
    public static float getPriceStationary(Product product) {
        return product.getPriceStationary();
    }

    public static int getProductTypeParentGroup(Product product) {
        return product.getProductTypeParentGroup();
    }

    /**
     * Each missing level, whether member data, the promotions block or its list, returns a new
     * empty list, so callers never get null.
     */
    private List<Promotion> formPromotions(ExpertList userExperts) {
        UserProfile userProfile = userExperts.getMemberData();
        if (userProfile == null) {
            return new ArrayList<>();
        }

        if (userProfile.getPromotions() == null) {
            return new ArrayList<>();
        }

        List<Promotion> promotionList = userProfile.getPromotions().getPromotionList();
        if (promotionList == null) {
            return new ArrayList<>();
        }

        return promotionList;
    }


    /**
     * The profile is the member data block of the response as it stands; nothing is copied or
     * adjusted.
     */
    private UserProfile formProfile(VelmerenModel result) {
        return result.getMemberData();
    }

    /**
     * Runs the checks in a fixed order, and the first one that throws ends the check. A response
     * with both a join error and a non-zero error number therefore reports the join error.
     */
    private void checkForSessionErrors(VelmerenModel result) throws Exception {
        // check for join errors
        checkForJoinResponseError(result.getJoinResponse());
        checkForLoginResponseError(result.getLoginResponse());

        // check for insert payment error
        checkForInsertPaymentError(result.getPaymentResponse());

        // check for redeem voucher error
        checkForRedeemVoucherError(result.getRedeemVoucherResponse());

        // check MemberDataChange errors
        checkForMemberDataChangeError(result.getMemberData());

        // check for error number
        checkErrorNo(result.getCommonResponse().getError());

        // check session is valid
        try {
            // Only this last check's AuthenticationException is caught: it starts onAuthError and
            // the method returns normally, so the caller still delivers the response.
            // AuthenticationException from checkErrorNo or the login check is not caught here and
            // reaches the caller. Missing member data makes checkSessionIsValid throw a
            // NullPointerException.
            checkSessionIsValid(result.getMemberData());
        } catch (AuthenticationException e) {
            this.onAuthError();
        }
    }

    /**
     * Same as the VelmerenModel variant but for list responses. It has no session check and no null
     * guard on the common response, so a missing common response throws a NullPointerException
     * here.
     */
    private void checkForCommonErrors(ExpertList result) throws Exception {
        // check for join errors
        checkForJoinResponseError(result.getJoinResponse());

        // check for insert payment error
        checkForInsertPaymentError(result.getPaymentResponse());

        // check for redeem voucher error
        checkForRedeemVoucherError(result.getRedeemVoucherResponse());

        // check MemberDataChange errors
        checkForMemberDataChangeError(result.getMemberData());

        // check for error number
        checkErrorNo(result.getCommonResponse().getError());
    }

    /**
     * Unlike the session variant, this one requires no login and skips the error-number check when
     * the common response or its error is missing.
     */
    private void checkForCommonErrors(VelmerenModel model) throws Exception {
        // check for join errors
        checkForJoinResponseError(model.getJoinResponse());

        // check for insert payment error
        checkForInsertPaymentError(model.getPaymentResponse());

        // check for redeem voucher error
        checkForRedeemVoucherError(model.getRedeemVoucherResponse());

        // check MemberData errors
        checkForMemberDataChangeError(model.getMemberData());

        // check for common errors
        if(model.getCommonResponse() !=null && model.getCommonResponse().getError() != null)
        {
            // check for error number
            checkErrorNo(model.getCommonResponse().getError());
        }


    }

    private void checkForMemberDataChangeError(UserProfile userProfile) throws Exception {
        // no checks yet
    }

    /**
     * Maps an error block to an exception. Example: error number 5 with "API_ERROR_NOTLOGGEDIN"
     * throws AuthenticationException("Not Logged in"), and the same number with an empty message
     * throws a GenericException that carries the error code.
     */
    private void checkErrorNo(com.velmeren.shared.app.model.errors.Error error) throws Exception
    {
        final int errorNo = error.getErrorNo();
        if (errorNo == 0 || errorNo == 1022) // 0 and 1022 are not treated as errors
        {
            return;
        }

        error.toString();

        // The message is checked in a fixed order: an empty message, then the two not-logged-in
        // messages, then the PIN message. Any other message ends in the plain GenericException.
        String errorMessage = error.getErrorMessage();
        if (TextUtils.isEmpty(errorMessage)) {
            throw new GenericException("Some error occurred. Error code: " + error.getErrorCode(), error);
        }

        if (errorMessage.equalsIgnoreCase("API_ERROR_NOTLOGGEDIN") || errorMessage.equalsIgnoreCase("API_ERROR_LOGGINERROR"))
        {
            throw new AuthenticationException("Not Logged in");
        }

        if (errorMessage.equalsIgnoreCase("API_ERROR_LOGGIN_PIN_REQUIRED"))
        {
            throw new AuthenticationException(Errors.PIN_ENTER_1002.name());
        }

        throw new GenericException("Some error occurred", error);
    }

    /**
     * Throws a RedeemVoucherException carrying the combined error text when the voucher error has
     * a non-zero number and its error string is neither empty nor "0".
     */
    private void checkForRedeemVoucherError(RedeemVoucherResponse redeemVoucherResponse) throws Exception {
        if (redeemVoucherResponse == null || redeemVoucherResponse.getError() == null ||
                (redeemVoucherResponse.getError().getErrorNo() == 0)) { // there are no errors
            return;
        }

        if (redeemVoucherResponse.getError() == null) {
            return;
        }

        String changeErrorString = redeemVoucherResponse.getError().getErrorsAsString();

        if (!TextUtils.isEmpty(changeErrorString) && !changeErrorString.equalsIgnoreCase("0")) {
            throw new RedeemVoucherException(changeErrorString, redeemVoucherResponse.getError());
        }
    }

    /**
     * The non-zero test reads getError, but the message and the exception come from
     * getInsertPaymentError. With no insert error object, nothing is thrown.
     */
    private void checkForInsertPaymentError(PaymentResponse paymentResponse) throws Exception {
        if (paymentResponse == null || paymentResponse.getError() == null ||
                (paymentResponse.getError().getErrorNo() == 0)) { // there are no errors
            return;
        }

        if (paymentResponse.getInsertPaymentError() == null) {
            return;
        }

        String changeErrorString = paymentResponse.getInsertPaymentError().getErrorsAsString();

        if (!TextUtils.isEmpty(changeErrorString) && !changeErrorString.equalsIgnoreCase("0")) {
            throw new InsertPaymentException(changeErrorString, paymentResponse.getInsertPaymentError());
        }
    }

    /**
     * Throws a RegistrationException with the join data's error when the join response has a
     * non-zero error number and a combined error string that is neither empty nor "0".
     */
    private void checkForJoinResponseError(RegistrationResponse joinResponse) throws Exception {
        if (joinResponse == null || joinResponse.getError() == null ||
                (joinResponse.getError().getErrorNo() == 0)) { // there are no errors
            return;
        }

        if (joinResponse.getJoinData() == null) {
            return;
        }

        if (joinResponse.getJoinData().getError() == null) {
            return;
        }

        String changeErrorString = joinResponse.getJoinData().getError().getErrorsAsString();

        if (!TextUtils.isEmpty(changeErrorString) && !changeErrorString.equalsIgnoreCase("0")) {
            RegistrationError error = joinResponse.getJoinData().getError();

            throw new RegistrationException(changeErrorString, error);
        }
    }

    /**
     * Any non-zero error number with a non-empty error code other than "0" is reported as the same
     * PIN-entry AuthenticationException, whatever the code says.
     */
    private void checkForLoginResponseError(LoginResponse response) throws Exception {
        if (response == null || response.getError() == null ||
                (response.getError().getErrorNo() == 0)) { // there are no errors
            return;
        }

        String errorCode = response.getError().getErrorCode();

        if (!TextUtils.isEmpty(errorCode) && !errorCode.equalsIgnoreCase("0")) {

            throw new AuthenticationException(Errors.PIN_ENTER_1002.name());
        }
    }

    /**
     * A null logged-in flag and a false flag raise AuthenticationExceptions with different
     * messages; when the flag is true the check only logs.
     */
    private void checkSessionIsValid(UserProfile profile) throws AuthenticationException {
        if (profile.getLoggedin() == null) {
            throw new AuthenticationException("No session object");
        }

        if (!profile.getLoggedin()) {
            throw new AuthenticationException("Not Logged in");
        }

        Logger.d(TAG, "logged in");
    }

    /**
     * Retries a stored-user login until the counter reaches 5, then switches to guest mode. For a
     * counter at 3, a failure raises it to 4 and retries, a second failure raises it to 5 and
     * retries, and a third failure activates guest mode. Any success resets the counter.
     */
    private void onAuthError() {
        Logger.d(TAG, "onAuthError");

        if (LocalUser.getAuthenticationErrorCounter() >= 5) {
            Session.instance.activateGuestMode();
        } else {
            LocalUser.incrementAuthenticationErrorCounter();

            Session.instance.loginWithStoredUser(new Callback<UserProfile>() {
                @Override
                public void onSuccess(UserProfile model) {
                    LocalUser.resetAuthenticationErrorCounter();
                }

                @Override
                public void onError(Exception e) {
                    // A failed retry calls onAuthError again, which increments the counter, so the
                    // recursion ends once the counter reaches 5.
                    VelmerenApiRepo.this.onAuthError();
                }
            });
        }
    }

    private void showModalLogin() {
        // Shows the modal login and resets the authentication error counter once it reports a
        // login, so later auth errors start counting from zero.
        FragmentProvider.showModalLogin((username, password, profile) -> LocalUser.resetAuthenticationErrorCounter());
    }

    /**
     * Returns the shared static list itself, not a copy, so callers see the list the latest
     * constructor created.
     */
    public static List<Expert> getmFavoriteExperts() {
        return mFavoriteExperts;
    }

}
