/*
 * Declares two Retrofit GET endpoints for one locale of a PhraseApp project, both returning RxJava
 * 1 Observables and passing the token as an access_token query parameter.
 */
package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.phraseapp.PhraseAppLocaleDetails;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PhraseAppRestService {

    /**
     * Wrapped in Response so the caller can check the status and read the raw body itself.
     */
    @GET("api/v2/projects/{projectId}/locales/{locale}/download?file_format=simple_json")
    Observable<Response<ResponseBody>> downloadLocale(@Path("projectId") String projectId, @Path("locale") String locale, @Query("access_token") String phraseAppToken);

    @GET("api/v2/projects/{projectId}/locales/{locale}?file_format=simple_json")
    Observable<PhraseAppLocaleDetails> getLocaleDetails(@Path("projectId") String projectId, @Path("locale") String locale, @Query("access_token") String phraseAppToken);


}
