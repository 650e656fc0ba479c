/*
 * Wraps the reader platform REST services so each operation builds a header map (mostly via
 * addReaderHeaders), resolves the base URL from DebugMenu, calls the RxJava 1 service and
 * subscribes so results are delivered on the Android main thread. On success, most handlers first
 * run checkForReaderErrors, which turns a PHONE_DEDICATED entry in the response's error list into
 * an exception, then pass one part of the ReaderAppModel to a typed callback. Failures reach
 * callers either as a wrapped Exception or as a list of ReaderErrors: parsed from the HTTP error
 * body, null on a 404 or an unreadable body, or a single NETWORK entry for non-HTTP failures.
 * Login stores the returned token in LocalExpert, and getExpert stores the expert's services
 * there. Each callback method returns its Subscription so the caller can unsubscribe, while the
 * RX2 login and the getExpertProfile variants return observables that the caller subscribes to
 * itself.
 */
package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.model.readerApp.Availability;
import com.velmeren.shared.app.model.readerApp.ExpertProfile;
import com.velmeren.shared.app.model.readerApp.LocalExpert;
import com.velmeren.shared.app.model.readerApp.NewPhone;
import com.velmeren.shared.app.model.readerApp.Phone;
import com.velmeren.shared.app.model.readerApp.ReaderAppModel;
import com.velmeren.shared.app.model.readerApp.ReaderErrors;
import com.velmeren.shared.app.model.readerApp.ReaderNetworkStatus;
import com.velmeren.shared.app.model.readerApp.RotaHour;
import com.velmeren.shared.app.model.readerApp.Services;
import com.velmeren.shared.app.network.exceptions.ReaderException;
import com.velmeren.shared.app.networking.body.LoginData;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.logging.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.thecircle.R;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VelmerenReaderApiRepo {

    // Network
    private final VelmerenReaderRestService mVelmerenReaderRestService;
    /**
     * RxJava 2 service, used only by loginReaderRX2.
     */
    private final VelmerenRestServiceRX2 mVelmerenReaderRestServiceRX2;

    private static final String TAG = VelmerenReaderApiRepo.class.getSimpleName();

    public VelmerenReaderApiRepo(VelmerenReaderRestService velmerenReaderRestService, VelmerenRestServiceRX2 velmerenReaderRestServiceRX2) {
        this.mVelmerenReaderRestService = velmerenReaderRestService;
        this.mVelmerenReaderRestServiceRX2 = velmerenReaderRestServiceRX2;
    }

    // Reader Platform - Login

    public Subscription loginReader(String mail, String password, final CallbackReaderLogin<ExpertProfile> callbackReaderLogin) {
        // Runs the request on the io scheduler and delivers results on the main thread;
        // unsubscribeOn(io) keeps the teardown of the HTTP call off the main thread when the
        // caller unsubscribes.
        return getLoginReader(mail, password).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new Subscriber<ReaderAppModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // HTTP failures are split in two: a 404 reports a null error list, and any other
                // status tries to read server errors from the error body.
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody body = httpException.response().errorBody();
                    if (httpException.code() == 404) {
                        callbackReaderLogin.onErrorReaderLogin(null);
                        // The error body is closed on every path so the underlying connection is
                        // released.
                        if (body != null) {
                            body.close();
                        }
                    } else {
                        try {
                            ReaderAppModel appModel = null;
                            if (body != null) {
                                // body.string() consumes the stream, so the body can be read only
                                // once; an empty or non-JSON body leaves appModel null or throws,
                                // and both cases end in a null error list.
                                appModel = new Gson().fromJson(body.string(), ReaderAppModel.class);
                            }
                            if (appModel != null) {
                                callbackReaderLogin.onErrorReaderLogin(appModel.getErrors());
                            } else {
                                callbackReaderLogin.onErrorReaderLogin(null);
                            }
                        } catch (IOException | JsonParseException IOE) {
                            IOE.printStackTrace();
                            callbackReaderLogin.onErrorReaderLogin(null);
                        } finally {
                            if (body != null) {
                                body.close();
                            }
                        }
                    }
                } else {
                    // Any non-HTTP throwable, such as a connection failure or an exception
                    // rethrown from onNext, becomes a one-element list with the NETWORK code.
                    // Callers can therefore tell three cases apart: null, NETWORK, and
                    // server-supplied errors.
                    List<ReaderErrors> readerErrorsList = new ArrayList<>(1);
                    ReaderErrors temp = new ReaderErrors();
                    temp.setError(ReaderErrors.ErrCode.NETWORK.toString());
                    readerErrorsList.add(temp);
                    callbackReaderLogin.onErrorReaderLogin(readerErrorsList);
                }
            }

            @Override
            public void onNext(ReaderAppModel readerAppModel) {
                try {
                    // The token is stored before the success callback runs, so code in the
                    // callback can already use it.
                    LocalExpert.setCurrentToken(readerAppModel.getToken());
                    callbackReaderLogin.onSuccessReaderLogin(readerAppModel.getExpertProfile());
                } catch (Exception e) {
                    // new Exception(e).getMessage() returns e.toString(), i.e. "class name:
                    // message", so this matches only an IllegalStateException carrying exactly
                    // that text. That case restarts the app; every other exception is routed into
                    // onError above.
                    if (!new Exception(e).getMessage().equalsIgnoreCase("java.lang.IllegalStateException: GoogleApiClient is not connected yet.")) {
                        onError(e);
                    } else {
                        Extensions.restartApplication(ContextHelper.getActivity());
                    }
                }
            }
        });
    }

    /**
     * Returns the RX2 login stream with schedulers applied but not subscribed. It performs no
     * token storage and no error mapping, so the subscriber must handle both.
     */
    public Observable<ReaderAppModel> loginReaderRX2(String mail, String password) {
        return getLoginReaderRX2(mail, password).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * The mail and password go into the request twice: as the client_id and client_secret headers
     * and in the LoginData body. Capacity 4 covers these plus the mandator entry.
     */
    private Observable<ReaderAppModel> getLoginReaderRX2(String mail, String password) {
        Map<String, String> header = new HashMap<>(4);
        header.put("client_id", mail);
        header.put("client_secret", password);
        addReaderHeaders(header);
        String baseURL = DebugMenu.getReaderPlatformUrl();
        return mVelmerenReaderRestServiceRX2.loginReaderRX2(baseURL, header, new LoginData(mail, password));
    }

    /**
     * Same request as getLoginReaderRX2, built for the RxJava 1 service.
     */
    private rx.Observable<ReaderAppModel> getLoginReader(String mail, String password) {
        Map<String, String> header = new HashMap<>(4);
        header.put("client_id", mail);
        header.put("client_secret", password);
        addReaderHeaders(header);
        String baseURL = DebugMenu.getReaderPlatformUrl();
        return mVelmerenReaderRestService.loginReader(baseURL, header, new LoginData(mail, password));
    }

    /**
     * Only PHONE_DEDICATED is treated as failure; a null list or a list with other codes returns
     * normally, and the response counts as successful. The first PHONE_DEDICATED entry is thrown
     * as a ReaderException whose message is the enum name.
     */
    private void checkForReaderErrors(ReaderAppModel readerAppModel) throws Exception {
        List<ReaderErrors> readerErrorsList = readerAppModel.getErrors();
        if (readerErrorsList == null) {
            return;
        } else {
            for (ReaderErrors readerErrors : readerErrorsList) {
                if (readerErrors.getErrorCode() == ReaderErrors.ErrCode.PHONE_DEDICATED) {
                    throw new ReaderException(ReaderErrors.ErrCode.PHONE_DEDICATED.toString(), readerErrors);
                }
            }
        }
    }

    // Reader Platform - GetExpert

    public Subscription getExpert(String expertUId,
                                  String token,
                                  String authorization,
                                  final CallbackExpertProfile<ExpertProfile> callback) {
        // Subscribes on a fresh thread per call rather than the io pool. Unlike login, no
        // unsubscribeOn scheduler is set.
        return getExpertReader(expertUId, token, authorization).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<ReaderAppModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Wrapping makes the message equal e.toString(); when it matches the exact text,
                // the error is dropped and the callback is never called.
                Exception e1 = new Exception(e);
                if (!e1.getMessage().equalsIgnoreCase("java.lang.IllegalStateException: GoogleApiClient is not connected yet.")) {
                    Logger.d(TAG, "onErrorGeneral " + e1.getMessage());
                    callback.onErrorExpertProfile(e1);
                }
            }

            @Override
            public void onNext(ReaderAppModel readerAppModel) {
                try {
                    // A PHONE_DEDICATED response throws here and reaches onErrorExpertProfile as a
                    // wrapped ReaderException.
                    checkForReaderErrors(readerAppModel);
                    // Services are saved in LocalExpert before the profile callback fires, so they
                    // are available to whatever the callback starts.
                    LocalExpert.setExpertServices(new Services(readerAppModel.getServices()));
                    callback.onSuccessExpertProfile(readerAppModel.getExpertProfile());
                } catch (Exception e) {
                    if (!new Exception(e).getMessage().equalsIgnoreCase("java.lang.IllegalStateException: GoogleApiClient is not connected yet.")) {
                        onError(e);
                    } else {
                        Extensions.restartApplication(ContextHelper.getActivity());
                    }
                }
            }
        });
    }

    /**
     * Sends the mandator header map and passes the authorization value to the service along with
     * the expert id.
     */
    private rx.Observable<ReaderAppModel> getExpertReader(String expertUId, String token, String authorization) {
        HashMap<String, String> readerAppModelMap = new HashMap(2);
        addReaderHeaders(readerAppModelMap);
        String baseURL = DebugMenu.getReaderPlatformUrl();
        return mVelmerenReaderRestService.expertReader(baseURL, expertUId,readerAppModelMap, authorization);
    }

    // expert profile gate way

    public rx.Observable<ExpertProfile> getExpertProfileRX(String expertId, String token, String authorization){
        // Maps the raw response to its profile with no PHONE_DEDICATED check and no schedulers;
        // the subscriber picks the threads.
        return getExpertReader(expertId, token, authorization).map(new Func1<ReaderAppModel, ExpertProfile>() {
            @Override
            public ExpertProfile call(ReaderAppModel model) {
                return model.getExpertProfile();
            }
        });
    }
    // FLAT
    public rx.Observable<ExpertProfile> getExpertProfileFlat(String expertId, String token, String authorization){
        // Uses flatMap so a PHONE_DEDICATED response becomes an error emission (Observable.error)
        // rather than a thrown exception; otherwise emits the profile once.
        return getExpertReader(expertId, token, authorization).flatMap(new Func1<ReaderAppModel, rx.Observable<ExpertProfile>>() {
            @Override
            public rx.Observable<ExpertProfile> call(ReaderAppModel readerAppModel) {
                if(checkForReaderErrorsFLAT(readerAppModel) != null){
                    return rx.Observable.error(checkForReaderErrorsFLAT(readerAppModel));
                } else{
                    return rx.Observable.just(readerAppModel.getExpertProfile());
                }

            }
        });
    }
    /**
     * Same pipeline as getExpertProfileFlat: a PHONE_DEDICATED response becomes an error emission,
     * otherwise the profile is emitted.
     */
    public rx.Observable<ExpertProfile> getExpertProfileFlatL(String expertId, String token, String authorization){
        return getExpertReader(expertId, token, authorization).flatMap(new Func1<ReaderAppModel, rx.Observable<ExpertProfile>>() {
            @Override
            public rx.Observable<ExpertProfile> call(ReaderAppModel readerAppModel) {
                if(checkForReaderErrorsFLAT(readerAppModel) != null){
                    return rx.Observable.error(checkForReaderErrorsFLAT(readerAppModel));
                } else{
                    return rx.Observable.just(readerAppModel.getExpertProfile());
                }

            }
        });
    }

    /**
     * Non-throwing form of checkForReaderErrors for use inside flatMap. It returns null for a null
     * list or when no entry is PHONE_DEDICATED, and otherwise a ReaderException for the first
     * matching entry.
     */
    private Exception checkForReaderErrorsFLAT(ReaderAppModel readerAppModel){
        List<ReaderErrors> readerErrorsList = readerAppModel.getErrors();
        if (readerErrorsList == null) {
            return null;
        } else {
            for (ReaderErrors readerErrors : readerErrorsList) {
                if (readerErrors.getErrorCode() == ReaderErrors.ErrCode.PHONE_DEDICATED) {
                    return new ReaderException(ReaderErrors.ErrCode.PHONE_DEDICATED.toString(), readerErrors);
                }
            }
        }
        return null;
    }

    // Reader Platform - Update Expert Profile

    public Subscription updateExpert(String expertUUID, String token, ExpertProfile expertProfile, final CallbackExpertProfile<ExpertProfile> callback) {
        // Sends the edited profile and reports the profile returned by the server.
        return updateExpertReader(expertUUID, token, expertProfile).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<ReaderAppModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // As in getExpert, an error whose text matches the IllegalStateException message
                // is logged nowhere and never reaches the callback.
                Exception e1 = new Exception(e);
                if (!e1.getMessage().equalsIgnoreCase("java.lang.IllegalStateException: GoogleApiClient is not connected yet.")) {
                    Logger.d(TAG, "onErrorGeneral " + e1.getMessage());
                    callback.onErrorExpertProfile(e1);
                }
            }

            @Override
            public void onNext(ReaderAppModel readerAppModel) {
                try {
                    // Unlike getExpert, every exception here, including a PHONE_DEDICATED
                    // ReaderException, goes straight to onError without the restart check.
                    checkForReaderErrors(readerAppModel);
                    callback.onSuccessExpertProfile(readerAppModel.getExpertProfile());
                } catch (Exception e) {
                    onError(e);
                }
            }
        });
    }

    /**
     * The null checks below replace null string fields with "" on the caller's own ExpertProfile
     * object, so the caller sees the change after the call. For example, a profile with a null
     * note is sent, and left, with note "".
     */
    private rx.Observable<ReaderAppModel> updateExpertReader(String expertUId, String token, ExpertProfile expertProfile) {
        HashMap<String, String> readerAppModelMap = new HashMap(2);
        addReaderHeaders(readerAppModelMap);
        if (expertProfile.getNote() == null)
            expertProfile.setNote("");
        if (expertProfile.getPhotoPath() == null)
            expertProfile.setPhotoPath("");
        if (expertProfile.getFirstName() == null)
            expertProfile.setFirstName("");
        if (expertProfile.getLastName() == null)
            expertProfile.setLastName("");
        if (expertProfile.getLanguage() == null)
            expertProfile.setLanguage("");
        if (expertProfile.getCountry() == null)
            expertProfile.setCountry("");
        String baseURL = DebugMenu.getReaderPlatformUrl();
        return mVelmerenReaderRestService.updateReader(baseURL, expertUId, readerAppModelMap, token, expertProfile);
    }

    // Reader Platform - Get Expert Services

    public Subscription getServices(String expertUId, String token, final Callback<Services> callback) {
        // Fetches the expert's services and hands them to the callback wrapped in a Services
        // object.
        return getExpertServices(expertUId, token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<ReaderAppModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Exception e1 = new Exception(e);
                if (!e1.getMessage().equalsIgnoreCase("java.lang.IllegalStateException: GoogleApiClient is not connected yet.")) {
                    Logger.d(TAG, "onErrorGeneral " + e1.getMessage());
                    callback.onError(e1);
                }
            }

            @Override
            public void onNext(ReaderAppModel readerAppModel) {
                try {
                    checkForReaderErrors(readerAppModel);
                    // The raw service list from the response is wrapped in a new Services instance
                    // for the callback; unlike getExpert, nothing is stored in LocalExpert.
                    callback.onSuccess(new Services(readerAppModel.getServices()));
                } catch (Exception e) {
                    if (!new Exception(e).getMessage().equalsIgnoreCase("java.lang.IllegalStateException: GoogleApiClient is not connected yet.")) {
                        onError(e);
                    } else {
                        Extensions.restartApplication(ContextHelper.getActivity());
                    }
                }
            }
        });
    }

    private rx.Observable<ReaderAppModel> getExpertServices(String expertUId, String token) {
        HashMap<String, String> readerAppModelMap = new HashMap(2);
        addReaderHeaders(readerAppModelMap);
        String baseURL = DebugMenu.getReaderPlatformUrl();
        return mVelmerenReaderRestService.expertServices(baseURL, expertUId, readerAppModelMap, token);
    }

    // Reader Platform - Update Expert Services

    public Subscription putServices(String expertUId, String token, List<Availability> services, final Callback<Services> callback) {
        // Sends the given availability list as the new services and reports the services the
        // server returns.
        return putExpertServices(expertUId, token, services).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<ReaderAppModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Exception e1 = new Exception(e);
                if (!e1.getMessage().equalsIgnoreCase("java.lang.IllegalStateException: GoogleApiClient is not connected yet.")) {
                    Logger.d(TAG, "onErrorGeneral " + e1.getMessage());
                    callback.onError(e1);
                }
            }

            @Override
            public void onNext(ReaderAppModel readerAppModel) {
                try {
                    checkForReaderErrors(readerAppModel);
                    callback.onSuccess(new Services(readerAppModel.getServices()));
                } catch (Exception e) {
                    if (!new Exception(e).getMessage().equalsIgnoreCase("java.lang.IllegalStateException: GoogleApiClient is not connected yet.")) {
                        onError(e);
                    } else {
                        Extensions.restartApplication(ContextHelper.getActivity());
                    }
                }
            }
        });
    }

    /**
     * The availability list is sent as the request body together with the mandator header map and
     * token.
     */
    private rx.Observable<ReaderAppModel> putExpertServices(String expertUId, String token, List<Availability> expertServices) {
        HashMap<String, String> readerAppModelMap = new HashMap(2);
        addReaderHeaders(readerAppModelMap);
        String baseURL = DebugMenu.getReaderPlatformUrl();
        return mVelmerenReaderRestService.expertServicesUpdate(baseURL, expertUId, readerAppModelMap, token, expertServices);
    }

    // Reader Platform - Get Expert Phones

    public Subscription getPhones(String expertUId, String token, final CallbackPhones<List<Phone>> callbackPhones) {
        // Error handling follows loginReader: 404 gives null, another HTTP status gives the parsed
        // server errors, and a non-HTTP failure gives a single NETWORK entry.
        return getExpertPhones(expertUId, token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<ReaderAppModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody body = httpException.response().errorBody();
                    if (httpException.code() == 404) {
                        callbackPhones.onErrorPhones(null);
                        if (body != null) {
                            body.close();
                        }
                    } else {
                        try {
                            ReaderAppModel appModel = null;
                            if (body != null) {
                                appModel = new Gson().fromJson(body.string(), ReaderAppModel.class);
                            }
                            if (appModel != null) {
                                callbackPhones.onErrorPhones(appModel.getErrors());
                            } else {
                                callbackPhones.onErrorPhones(null);
                            }
                        } catch (Exception IOE) {
                            IOE.printStackTrace();
                            callbackPhones.onErrorPhones(null);
                        } finally {
                            if (body != null) {
                                body.close();
                            }
                        }
                    }
                } else {
                    List<ReaderErrors> readerErrorsList = new ArrayList<>(1);
                    ReaderErrors temp = new ReaderErrors();
                    temp.setError(ReaderErrors.ErrCode.NETWORK.toString());
                    readerErrorsList.add(temp);
                    callbackPhones.onErrorPhones(readerErrorsList);
                }
            }

            @Override
            public void onNext(ReaderAppModel readerAppModel) {
                try {
                    checkForReaderErrors(readerAppModel);
                    // The phone list is taken directly from the response, as returned by the
                    // server.
                    callbackPhones.onSuccessPhones(readerAppModel.getPhones());
                } catch (Exception e) {
                    if (!new Exception(e).getMessage().equalsIgnoreCase("java.lang.IllegalStateException: GoogleApiClient is not connected yet.")) {
                        onError(e);
                    } else {
                        Extensions.restartApplication(ContextHelper.getActivity());
                    }
                }
            }
        });
    }

    private rx.Observable<ReaderAppModel> getExpertPhones(String expertUId, String token) {
        HashMap<String, String> readerAppModelMap = new HashMap(2);
        addReaderHeaders(readerAppModelMap);
        String baseURL = DebugMenu.getReaderPlatformUrl();
        return mVelmerenReaderRestService.expertPhones(baseURL, expertUId, readerAppModelMap, token);
    }

    // Reader Platform - Get Rota Hours

    public Subscription getRotaHours(String expertUId, String token, final CallbackRotaHours<List<RotaHour>> callbackRotaHours) {
        // Rota hours follow the same error mapping as phones; on success the response's rota hour
        // list is passed on.
        return getExpertRotaHours(expertUId, token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<ReaderAppModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody body = httpException.response().errorBody();
                    if (httpException.code() == 404) {
                        callbackRotaHours.onErrorRotaHours(null);
                        if (body != null) {
                            body.close();
                        }
                    } else {
                        try {
                            ReaderAppModel appModel = new Gson().fromJson(body.string(), ReaderAppModel.class);
                            if (appModel != null) {
                                callbackRotaHours.onErrorRotaHours(appModel.getErrors());
                            } else {
                                callbackRotaHours.onErrorRotaHours(null);
                            }
                        } catch (IOException IOE) {
                            IOE.printStackTrace();
                        } finally {
                            if (body != null) {
                                body.close();
                            }
                        }
                    }
                } else {
                    List<ReaderErrors> readerErrorsList = new ArrayList<>(1);
                    ReaderErrors temp = new ReaderErrors();
                    temp.setError(ReaderErrors.ErrCode.NETWORK.toString());
                    readerErrorsList.add(temp);
                    callbackRotaHours.onErrorRotaHours(readerErrorsList);
                }
            }

            @Override
            public void onNext(ReaderAppModel readerAppModel) {
                try {
                    checkForReaderErrors(readerAppModel);
                    callbackRotaHours.onSuccessRotaHours(readerAppModel.getRotaHours());
                } catch (Exception e) {
                    if (!new Exception(e).getMessage().equalsIgnoreCase("java.lang.IllegalStateException: GoogleApiClient is not connected yet.")) {
                        onError(e);
                    } else {
                        Extensions.restartApplication(ContextHelper.getActivity());
                    }
                }
            }
        });
    }

    /**
     * Besides the mandator entry, this request adds a productTypeParentGroup entry with the fixed
     * value "104". Capacity 3 leaves room for both.
     */
    private rx.Observable<ReaderAppModel> getExpertRotaHours(String expertUId, String token) {
        Map<String, String> readerAppModelMap = new java.util.HashMap<>(3);
        addReaderHeaders(readerAppModelMap);
        readerAppModelMap.put("productTypeParentGroup", "104");
        String baseURL = DebugMenu.getReaderPlatformUrl();
        return mVelmerenReaderRestService.expertRotaHours(baseURL, expertUId, readerAppModelMap, token);
    }

    // Reader Platform - add Rota Hours

    public Subscription addRotaHours(String expertUId, String token, RotaHour rotaHour, final CallbackAddRota<List<RotaHour>> callbackAddRota) {
        // Adds one rota hour and reports the full rota list the server returns.
        return addRotaHoursServices(expertUId, token, rotaHour).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<ReaderAppModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody body = httpException.response().errorBody();
                    if (httpException.code() == 404) {
                        callbackAddRota.onErrorAddRota(null);
                        if (body != null) {
                            body.close();
                        }
                    } else {
                        try {
                            ReaderAppModel appModel = new Gson().fromJson(body.string(), ReaderAppModel.class);
                            if (appModel != null) {
                                callbackAddRota.onErrorAddRota(appModel.getErrors());
                            } else {
                                callbackAddRota.onErrorAddRota(null);
                            }
                        } catch (IOException IOE) {
                            IOE.printStackTrace();
                        } finally {
                            if (body != null) {
                                body.close();
                            }
                        }
                    }
                } else {
                    List<ReaderErrors> readerErrorsList = new ArrayList<>(1);
                    ReaderErrors temp = new ReaderErrors();
                    temp.setError(ReaderErrors.ErrCode.NETWORK.toString());
                    readerErrorsList.add(temp);
                    callbackAddRota.onErrorAddRota(readerErrorsList);
                }
            }

            @Override
            public void onNext(ReaderAppModel readerAppModel) {
                try {
                    checkForReaderErrors(readerAppModel);
                    // Passes on the rota list from the response, so the caller can refresh from
                    // the server's view rather than merging locally.
                    callbackAddRota.onSuccessAddRota(readerAppModel.getRotaHours());
                } catch (Exception e) {
                    onError(e);
                }
            }
        });
    }

    /**
     * Unlike the other requests, this one builds no header map; only the base URL, expert id,
     * token and the rota hour body are sent.
     */
    private rx.Observable<ReaderAppModel> addRotaHoursServices(String expertUId, String token, RotaHour rotaHour) {
        String baseURL = DebugMenu.getReaderPlatformUrl();
        return mVelmerenReaderRestService.expertRotaHoursAdd(baseURL, expertUId, token, rotaHour);
    }

    // Reader Platform - Delete Rota Hours

    public Subscription deleteRotaHours(String expertUId, String token, RotaHour rotaHour, final CallbackRotaHours<List<RotaHour>> callbackRotaHours) {
        // On success, the response body is not inspected: no PHONE_DEDICATED check, and only
        // onDeleteSuccess is called.
        return deleteRotaHoursServices(expertUId, token, rotaHour).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<ReaderAppModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody body = httpException.response().errorBody();
                    if (httpException.code() == 404) {
                        callbackRotaHours.onErrorRotaHours(null);
                        if (body != null) {
                            body.close();
                        }
                    } else {
                        try {
                            ReaderAppModel appModel = new Gson().fromJson(body.string(), ReaderAppModel.class);
                            if (appModel != null) {
                                callbackRotaHours.onErrorRotaHours(appModel.getErrors());
                            } else {
                                callbackRotaHours.onErrorRotaHours(null);
                            }
                        } catch (IOException IOE) {
                            IOE.printStackTrace();
                        } finally {
                            if (body != null) {
                                body.close();
                            }
                        }
                    }
                } else {
                    List<ReaderErrors> readerErrorsList = new ArrayList<>(1);
                    ReaderErrors temp = new ReaderErrors();
                    temp.setError(ReaderErrors.ErrCode.NETWORK.toString());
                    readerErrorsList.add(temp);
                    callbackRotaHours.onErrorRotaHours(readerErrorsList);
                }
            }

            @Override
            public void onNext(ReaderAppModel readerAppModel) {
                callbackRotaHours.onDeleteSuccess();
            }
        });
    }

    /**
     * The rota entry to delete is identified by its listing product queue number, taken from the
     * given RotaHour.
     */
    private rx.Observable<ReaderAppModel> deleteRotaHoursServices(String expertUId, String token, RotaHour rotaHour) {
        HashMap<String, String> readerAppModelMap = new HashMap(2);
        addReaderHeaders(readerAppModelMap);
        String baseURL = DebugMenu.getReaderPlatformUrl();
        String listingProductQueueNo = rotaHour.getListingProductQueueNo();
        return mVelmerenReaderRestService.expertRotaHoursDelete(baseURL, expertUId, listingProductQueueNo, readerAppModelMap, token);
    }

    // Reader Platform - Update Expert Phones

    public Subscription putPhones(String expertUId, String token, List<Phone> phoneList, final CallbackPhones<List<Phone>> callbackPhones) {
        // Replaces the expert's phones with the given list and reports the phone list the server
        // returns.
        return putPhonesServices(expertUId, token, phoneList).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<ReaderAppModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody body = httpException.response().errorBody();
                    if (httpException.code() == 404) {
                        callbackPhones.onErrorPhones(null);
                        if (body != null) {
                            body.close();
                        }
                    } else {
                        try {
                            ReaderAppModel appModel = new Gson().fromJson(body.string(), ReaderAppModel.class);
                            if (appModel != null) {
                                callbackPhones.onErrorPhones(appModel.getErrors());
                            } else {
                                callbackPhones.onErrorPhones(null);
                            }
                        } catch (IOException IOE) {
                            IOE.printStackTrace();
                        } finally {
                            if (body != null) {
                                body.close();
                            }
                        }
                    }
                } else {
                    List<ReaderErrors> readerErrorsList = new ArrayList<>(1);
                    ReaderErrors temp = new ReaderErrors();
                    temp.setError(ReaderErrors.ErrCode.NETWORK.toString());
                    readerErrorsList.add(temp);
                    callbackPhones.onErrorPhones(readerErrorsList);
                }
            }

            @Override
            public void onNext(ReaderAppModel readerAppModel) {
                try {
                    checkForReaderErrors(readerAppModel);
                    // A PHONE_DEDICATED response throws before this line and is reported through
                    // onError as a single NETWORK entry, because ReaderException is not an
                    // HttpException.
                    callbackPhones.onSuccessPhones(readerAppModel.getPhones());
                } catch (Exception e) {
                    onError(e);
                }
            }
        });
    }

    /**
     * The full phone list is sent as the request body along with the mandator header map and
     * token.
     */
    private rx.Observable<ReaderAppModel> putPhonesServices(String expertUId, String token, List<Phone> phoneList) {
        HashMap<String, String> readerAppModelMap = new HashMap(2);
        addReaderHeaders(readerAppModelMap);
        String baseURL = DebugMenu.getReaderPlatformUrl();
        return mVelmerenReaderRestService.expertPhonesUpdate(baseURL, expertUId, readerAppModelMap, token, phoneList);
    }

    // Reader Platform ping test

    public Subscription pingServer(final CallbackPing<ReaderNetworkStatus> callbackPing) {
        // The ping call takes no base URL or header map; which endpoint it hits is decided by the
        // service declaration. Results are delivered on the main thread.
        return mVelmerenReaderRestService.pingServerServices().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ReaderNetworkStatus>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Every failure, HTTP or not, is wrapped in an Exception and logged before being
                // passed on; there is no message filter here.
                Exception e1 = new Exception(e);
                Logger.d(TAG, "onPingError " + e1.getMessage());
                callbackPing.onErrorPing(e1);
            }

            @Override
            public void onNext(ReaderNetworkStatus readerNetworkStatus) {
                try {
                    // An exception thrown by the success callback is routed to onError, so
                    // onErrorPing can follow onSuccessPing for the same ping.
                    callbackPing.onSuccessPing(readerNetworkStatus);
                } catch (Exception e) {
                    onError(e);
                }
            }
        });
    }

    /**
     * Puts the mandator number from the app's string resources into the map. It needs
     * ContextHelper to hold a context, and it overwrites any existing mandatorno entry.
     */
    private void addReaderHeaders(Map<String, String> ReaderAppModelMap) {
        ReaderAppModelMap.put("mandatorno", ContextHelper.getContext().getString(R.string.readerapp_mandatorno));
    }

    // Observable rx callback
    public interface Callback<T> {
        /**
         * Generic result callback, used by getServices and putServices.
         */
        void onSuccess(T t);

        void onError(Exception e);
    }

    /**
     * Reader Client Calling Interface
     **/
    public interface CallbackReaderLogin<T> {
        /**
         * Login callback. The error list is null for a 404 or an unreadable body, a single NETWORK
         * entry for non-HTTP failures, and otherwise the server's error list.
         */
        void onSuccessReaderLogin(T t);

        void onErrorReaderLogin(List<ReaderErrors> l);
    }

    public interface CallbackExpertProfile<T> {

        /**
         * Callback for getExpert and updateExpert; errors arrive as an Exception wrapping the
         * original throwable.
         */
        void onSuccessExpertProfile(T t);

        void onErrorExpertProfile(Exception e);
    }

    public interface CallbackPing<T> {

        /**
         * Ping callback, fed by pingServer.
         */
        void onSuccessPing(T t);

        void onErrorPing(Exception e);
    }

    public interface CallbackPhones<T> {

        /**
         * Shared by getPhones, putPhones and deletePhone; onDeleteSuccess is called only by
         * deletePhone, while the other two call onSuccessPhones.
         */
        void onSuccessPhones(T t);

        void onErrorPhones(List<ReaderErrors> l);

        void onDeleteSuccess();
    }

    public interface CallbackRotaHours<T> {

        /**
         * Shared by getRotaHours and deleteRotaHours; onDeleteSuccess is called only by
         * deleteRotaHours.
         */
        void onSuccessRotaHours(T t);

        void onErrorRotaHours(List<ReaderErrors> l);

        void onDeleteSuccess();
    }

    public interface CallbackAddRota<T> {

        /**
         * Callback for addRotaHours; success receives the server's full rota list after the add.
         */
        void onSuccessAddRota(T t);

        void onErrorAddRota(List<ReaderErrors> l);
    }

    public interface CallbackEditPhones<T> {

        /**
         * Callback for addPhones; success receives the phone list from the server response, not
         * the NewPhone list that was sent.
         */
        void onSuccessAddPhones(T t);

        void onErrorAddPhones(List<ReaderErrors> s);
    }

    /**
     * Deletes one phone. As with deleteRotaHours, any successful response triggers onDeleteSuccess
     * without checking the body.
     */
    public Subscription deletePhone(String expertUId, String token, Phone phone, final CallbackPhones<List<Phone>> callbackPhones) {
        return deletePhonesServices(expertUId, token, phone).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<ReaderAppModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody body = httpException.response().errorBody();
                    if (httpException.code() == 404) {
                        callbackPhones.onErrorPhones(null);
                        if (body != null) {
                            body.close();
                        }
                    } else {
                        try {
                            ReaderAppModel appModel = new Gson().fromJson(body.string(), ReaderAppModel.class);
                            if (appModel != null) {
                                callbackPhones.onErrorPhones(appModel.getErrors());
                            } else {
                                callbackPhones.onErrorPhones(null);
                            }
                        } catch (IOException IOE) {
                            IOE.printStackTrace();
                        } finally {
                            if (body != null) {
                                body.close();
                            }
                        }
                    }
                } else {
                    List<ReaderErrors> readerErrorsList = new ArrayList<>(1);
                    ReaderErrors temp = new ReaderErrors();
                    temp.setError(ReaderErrors.ErrCode.NETWORK.toString());
                    readerErrorsList.add(temp);
                    callbackPhones.onErrorPhones(readerErrorsList);
                }
            }

            @Override
            public void onNext(ReaderAppModel readerAppModel) {
                callbackPhones.onDeleteSuccess();
            }
        });
    }

    /**
     * The phone to delete is identified only by its id, passed to the service along with the
     * expert id.
     */
    private rx.Observable<ReaderAppModel> deletePhonesServices(String expertUId, String token, Phone phone) {
        HashMap<String, String> readerAppModelMap = new HashMap(2);
        addReaderHeaders(readerAppModelMap);
        String baseURL = DebugMenu.getReaderPlatformUrl();
        String phoneId = phone.getId();
        return mVelmerenReaderRestService.expertPhonesDelete(baseURL, expertUId, phoneId, readerAppModelMap, token);
    }

    // Reader Platform - add Phones

    public Subscription addPhones(String expertUId, String token, List<NewPhone> newPhoneList, final CallbackEditPhones<List<Phone>> callbackPhones) {
        // Sends NewPhone entries and reports the resulting Phone list; errors use the same null,
        // NETWORK or server-list mapping as the other phone calls.
        return addPhonesServices(expertUId, token, newPhoneList).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Subscriber<ReaderAppModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    ResponseBody body = httpException.response().errorBody();
                    if (httpException.code() == 404) {
                        callbackPhones.onErrorAddPhones(null);
                        if (body != null) {
                            body.close();
                        }
                    } else {
                        try {
                            ReaderAppModel appModel = new Gson().fromJson(body.string(), ReaderAppModel.class);
                            if (appModel != null) {
                                callbackPhones.onErrorAddPhones(appModel.getErrors());
                            } else {
                                callbackPhones.onErrorAddPhones(null);
                            }
                        } catch (IOException IOE) {
                            IOE.printStackTrace();
                        } finally {
                            if (body != null) {
                                body.close();
                            }
                        }
                    }
                } else {
                    List<ReaderErrors> readerErrorsList = new ArrayList<>(1);
                    ReaderErrors temp = new ReaderErrors();
                    temp.setError(ReaderErrors.ErrCode.NETWORK.toString());
                    readerErrorsList.add(temp);
                    callbackPhones.onErrorAddPhones(readerErrorsList);
                }
            }

            @Override
            public void onNext(ReaderAppModel readerAppModel) {
                try {
                    checkForReaderErrors(readerAppModel);
                    // Reached only when the response carries no PHONE_DEDICATED entry; otherwise
                    // checkForReaderErrors throws and onErrorAddPhones receives a single NETWORK
                    // entry.
                    callbackPhones.onSuccessAddPhones(readerAppModel.getPhones());
                } catch (Exception e) {
                    onError(e);
                }
            }
        });
    }

    /**
     * The list of new phones is the request body; the header map carries only the mandator entry.
     */
    private rx.Observable<ReaderAppModel> addPhonesServices(String expertUId, String token, List<NewPhone> newPhoneList) {
        HashMap<String, String> readerAppModelMap = new HashMap(2);
        addReaderHeaders(readerAppModelMap);
        String baseURL = DebugMenu.getReaderPlatformUrl();
        return mVelmerenReaderRestService.expertPhonesAdd(baseURL, expertUId, readerAppModelMap, token, newPhoneList);
    }
}
