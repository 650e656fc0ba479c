package com.velmeren.shared.app.network.mail.network;

import com.velmeren.shared.app.network.mail.MessageCount;

import retrofit2.http.GET;

import rx.Observable;

/**
 * Network Service through which its possible to access the REST backend service
 */
public interface BackendNetworkService {

    /**
     * Path is relative to the Retrofit base URL; the response body is converted into MessageCount.
     */
    @GET("messages/count")
    Observable<MessageCount> getMessageCount();
}
