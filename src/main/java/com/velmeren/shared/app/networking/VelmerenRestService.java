package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.VelmerenModel;
import com.velmeren.shared.app.model.expert.ExpertList;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Interface for retrofit: the legacy REST API on RxJava 1. Every call shares one URL; output=JSON
 * is always sent and the operation is picked by the "req" entry of params.
 */
public interface VelmerenRestService {

    @GET("velmerenAPI?output=JSON")
    Observable<VelmerenModel> getModel(@QueryMap Map<String, String> params);

    @GET("velmerenAPI?output=JSON")
    Observable<VelmerenModel> getProfile(@QueryMap Map<String, String> params);

    @GET("velmerenAPI?output=JSON")
    Observable<VelmerenModel> login(@QueryMap Map<String, String> params);

    @GET("velmerenAPI?output=JSON")
    Observable<VelmerenModel> updateFavorites(@QueryMap Map<String, String> params);

    /**
     * filter_flag is repeated once per list element, and an empty list adds none.
     */
    @GET("velmerenAPI?output=JSON")
    Observable<ExpertList> getExperts(@QueryMap Map<String, String> params,
                                      @Query("filter_flag") List<String> filterList);

    @GET("velmerenAPI?output=JSON")
    Observable<ExpertList> getPromotions(@QueryMap Map<String, String> params);

    /**
     * The RxJava 2 calls of the app widget, whose Retrofit carries the RxJava 2 call adapter.
     */
    @GET("velmerenAPI?output=JSON")
    io.reactivex.Observable<VelmerenModel> loginRX2(@QueryMap Map<String, String> params);

    @GET("velmerenAPI?output=JSON")
    io.reactivex.Observable<ExpertList> getFavoritesRX2(@QueryMap Map<String, String> params);
}
