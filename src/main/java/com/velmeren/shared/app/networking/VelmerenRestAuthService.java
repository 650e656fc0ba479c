package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.VelmerenModel;
import com.velmeren.shared.app.model.auth.AuthTokenRespons;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.Single;

/**
 * Interface for retrofit: login and the OAuth token (RxJava 1).
 */
public interface VelmerenRestAuthService {

    @GET("velmerenAPI?output=JSON")
    Single<VelmerenModel> login(@QueryMap Map<String, String> params);

    /**
     * OAuth 2 token request; params are the form fields (grant_type, username, password, scope,
     * client_id).
     */
    @FormUrlEncoded
    @POST("token")
    Observable<AuthTokenRespons> getAuthToken(@FieldMap Map<String, String> params);
}
