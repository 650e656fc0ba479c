package com.velmeren.shared.app.network.gql

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.common.android.utils.logging.Logger
import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import common.android.utils.events.RxBus

/**
 * The Apollo client of the app: the GraphQL base URL from the debug menu, TLS that trusts the
 * bundled certificates (TrustSslOkHttpClient) and the app's headers (HeaderInterceptor). The
 * client is built again when the GraphQL token or the mandator changes, because the interceptor
 * holds them. Null when the client can't be built.
 */
class CustomApolloClient(private val context: Context, mEventBus: RxBus) : ICustomApolloClient {

    private var client: ApolloClient? = null
    private var clientKey: Pair<String?, Int?>? = null

    @Synchronized
    override fun apolloClient(): ApolloClient? {
        val key = Pair(LocalUser.getGraphQLToken(), LocalUser.getMandatorNo())
        if (client == null || key != clientKey) {
            client = try {
                val okHttpClient = TrustSslOkHttpClient(context).client
                    .addInterceptor(HeaderInterceptor(key.first, null, key.second, null))
                    .build()
                ApolloClient.builder()
                    .serverUrl(DebugMenu.getBaseUrlForGql(false))
                    .okHttpClient(okHttpClient)
                    .build()
            } catch (e: RuntimeException) {
                Logger.e(TAG, "apolloClient: ${e.message}")
                null
            }
            clientKey = key
        }
        return client
    }

    companion object {
        private const val TAG = "CustomApolloClient"
    }
}
