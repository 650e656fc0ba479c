/*
 * Declares the RxJava 2 login as a GET to velmerenAPI with output=JSON fixed, answered once as a
 * Single.
 */
package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.VelmerenModel;

import java.util.Map;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Interface for retrofit: login on RxJava 2.
 */
public interface VelmerenRestAuthServiceRX2 {

    @GET("velmerenAPI?output=JSON")
    Single<VelmerenModel> login(@QueryMap Map<String, String> params);
}
