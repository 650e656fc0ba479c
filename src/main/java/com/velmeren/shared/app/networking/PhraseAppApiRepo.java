/*
 * Wraps the PhraseApp REST service in two calls that each start a request on a new thread and
 * report the outcome on the Android main thread through a caller-supplied callback.
 * getLocaleDetails hands the parsed details straight through. downloadLocale reads the raw
 * response body itself and turns the simple_json text into a flat string map. Both return the
 * RxJava 1 Subscription, which the caller can unsubscribe to stop further callbacks.
 */
package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.phraseapp.PhraseAppLocaleDetails;
import com.common.android.utils.logging.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PhraseAppApiRepo {
    private static final String TAG = PhraseAppApiRepo.class.getSimpleName();

    public PhraseAppApiRepo(PhraseAppRestService phraseAppRestService) {
        mPhraseAppRestService = phraseAppRestService;
    }

    /**
     * Supplied by the constructor and shared by both calls.
     */
    private final PhraseAppRestService mPhraseAppRestService;

    /**
     * Each emitted details object goes to onSuccess, and any failure, network or parsing, goes to
     * onError wrapped in a NetworkError.
     */
    public Subscription getLocaleDetails(String projectId, String accessToken, String locale, final LocaleDetailsCallback callback) {
        return mPhraseAppRestService.getLocaleDetails(projectId, locale, accessToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PhraseAppLocaleDetails>>() {
                    @Override
                    public Observable<? extends PhraseAppLocaleDetails> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(new Subscriber<PhraseAppLocaleDetails>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.d(TAG, "onErrorGeneral");
                        NetworkError error = new NetworkError(throwable);
                        callback.onError(error);
                    }

                    @Override
                    public void onNext(PhraseAppLocaleDetails response) {
                        Logger.d(TAG, "onNext");
                        callback.onSuccess(response);
                    }
                });
    }

    /**
     * Asks for the raw Response rather than a parsed body so the code below can check the HTTP
     * status and read the text. Failures before a response exists reach onError wrapped in a plain
     * Exception.
     */
    public Subscription downloadLocale(String projectId, String accessToken, String locale, final VelmerenApiRepo.Callback<Map<String, String>> callback) {
        return mPhraseAppRestService.downloadLocale(projectId, locale, accessToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends Response<ResponseBody>>>() {
                    @Override
                    public Observable<? extends Response<ResponseBody>> call(Throwable throwable) {
                        return Observable.error(throwable);
                    }
                })
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {
                        Logger.d(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.d(TAG, "onErrorGeneral");
                        callback.onError(new Exception(throwable));
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        Logger.d(TAG, "onNext");
                        // Only a 2xx response is parsed; any other status is reported as an error
                        // in the else branch.
                        if (response != null && response.isSuccessful()) {
                            try {
                                // Reads the whole body at once and decodes it with the platform
                                // default charset.
                                String bodyString = new String(response.body().bytes());

                                Gson gson = new Gson();
                                Type mapType = new TypeToken<Map<String, String>>() {
                                }.getType();
                                // For a body such as {"greeting":"Hello"} Gson yields a map with
                                // key greeting and value Hello, which is copied into a HashMap
                                // before being handed to the callback.
                                Map<String, String> data = gson.fromJson(bodyString, mapType);
                                Map<String, String> parsed = new HashMap<>(data);

                                callback.onSuccess(parsed);

                            } catch (IOException e) {
                                // Only an IOException from reading the body is caught here and
                                // passed to onError.
                                Logger.e(TAG, e.getMessage());
                                callback.onError(e);
                            } finally {
                                if (response.body() != null) {
                                    response.body().close();
                                }
                            }
                        } else if (response != null) {
                            // Unsuccessful statuses are reported with this fixed message; the
                            // status code itself is not passed on.
                            callback.onError(new Exception("Empty response"));
                            if (response.body() != null) {
                                response.body().close();
                            }
                        }
                    }
                });

    }


    /**
     * Callback used by getLocaleDetails; both methods run on the Android main thread.
     */
    public interface LocaleDetailsCallback {
        void onSuccess(PhraseAppLocaleDetails response);

        void onError(NetworkError error);
    }
}
