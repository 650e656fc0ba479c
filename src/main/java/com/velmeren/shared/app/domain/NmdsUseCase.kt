/*
 * Declares reading, starting and stopping an expert's notification subscription, each as an RxJava
 * 2 Observable. Reading emits the expert item, while the two mutations emit the raw Apollo GraphQL
 * response.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.NmdsSubscribeMutation
import com.velmeren.shared.app.NmdsUnsubscribeMutation
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.ContentItemForDetails
import com.apollographql.apollo.api.Response

import io.reactivex.Observable

interface NmdsUseCase {
    fun getSubscriptions(expert: ContentItemForDetails): Observable<ContentItemForDetails>
    fun nmdsUnsubscribe(expert: ContentItemForDetails): Observable<Response<NmdsUnsubscribeMutation.Data>>
    fun nmdsSubscribe(expert: ContentItemForDetails): Observable<Response<NmdsSubscribeMutation.Data>>
}
