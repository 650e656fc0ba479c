/*
 * Adds JSON content headers and optional API-token, bearer-authorization, tenant and session
 * headers to each request passing through this OkHttp interceptor, then sends the rebuilt request
 * on down the chain.
 */
package com.velmeren.shared.app.network.gql

import com.velmeren.shared.app.model.LocalUser
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(private val apiToken: String?, private val authorization: String?,
                        private val xTennantId: Int?, private val xV3Session: String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // addHeader appends rather than replaces, so a header the incoming request already carries
        // stays next to the one added here.
        val builder: Request.Builder = chain.request().newBuilder()
                .addHeader(HEADER_CONTENT_TYPE_KEY, HEADER_CONTENT_TYPE_VAL)
                .addHeader(HEADER_ACCEPT_KEY, HEADER_CONTENT_TYPE_VAL)

        apiToken?.let {
            builder.addHeader(HEADER_API_TOKEN_KEY, it)
        }

        (authorization ?: LocalUser.getLoginApiToken())?.let {
            // A constructor value wins over the one read from LocalUser, which is looked up on
            // every intercept call. For example, authorization "abc" gives "Bearer abc", and when
            // both are null no header is sent; the session header below follows the same rule.
            builder.addHeader(HEADER_AUTH_TOKEN_KEY, "$HEADER_AUTH_TOKEN_PREFIX_VAL $it")
        }

        xTennantId?.toString()?.let {
            builder.addHeader(HEADER_MANDATOR_NO_KEY, it)
        }

        (xV3Session ?: LocalUser.getSessionId())?.let {
            builder.addHeader(HEADER_SESSION_ID_KEY, it)
        }

        val request = builder.build()

        return chain.proceed(request)
    }

    companion object {
        private const val HEADER_API_TOKEN_KEY = "apiToken"
        private const val HEADER_CONTENT_TYPE_VAL = "application/json"
        private const val HEADER_CONTENT_TYPE_KEY = "Content-Type"
        private const val HEADER_MANDATOR_NO_KEY = "X-TENANT-ID"
        private const val HEADER_AUTH_TOKEN_KEY = "Authorization"
        private const val HEADER_AUTH_TOKEN_PREFIX_VAL = "Bearer"
        private const val HEADER_SESSION_ID_KEY = "X-V3-SESSION"
        private const val HEADER_ACCEPT_KEY = "Accept"
    }
}
