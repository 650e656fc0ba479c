/*
 * Passes the error-resolution object to BaseGqlRepo, keeps an ICustomApolloClient and an optional
 * RxBus, and adds no members of its own.
 */
package com.velmeren.shared.app.network.gql.user

import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.gql.BaseGqlRepo
import com.velmeren.shared.app.network.gql.ICustomApolloClient

import common.android.utils.events.RxBus

class UserMutationsRepoImpl(errorRes:GeneralErrorsResolution,
                            private val apolloClient:ICustomApolloClient,
                            override var eventBus: RxBus?): BaseGqlRepo(errorRes), UserMutationsRepo
