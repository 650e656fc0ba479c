package com.velmeren.shared.app.network.error_handling

import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Sorts a failure into one case and calls that case's handler; subclasses decide what each case
 * does. GraphQL errors are turned into an ErrorCodesType by their numeric code.
 */
abstract class ErrorResolutionByCase {

    abstract fun onGenericRxException(t: Throwable)
    abstract fun onNetworkLocationError()
    abstract fun onInternalServerError()
    abstract fun onNotFound()
    abstract fun onConnectivityAvailable()
    abstract fun onConnectivityUnavailable()
    abstract fun onServiceUnavailable()

    /**
     * The ErrorCodesType of a GraphQL error; an unknown code gives member_error_unknown.
     */
    open fun onGraphQLResponseError(error: ErrorDt): ErrorCodesType = ErrorCodesType.fromInt(error.code)

    /**
     * Calls the handler of the case t belongs to: an unknown host is a location (DNS) error, a
     * refused connection or a timeout means no connectivity, HTTP 404/500/503 have their own
     * handlers, anything else is a generic error.
     */
    fun resolve(t: Throwable) {
        when {
            t is UnknownHostException -> onNetworkLocationError()
            t is ConnectException || t is SocketTimeoutException -> onConnectivityUnavailable()
            t is HttpException && t.code() == 404 -> onNotFound()
            t is HttpException && t.code() == 500 -> onInternalServerError()
            t is HttpException && t.code() == 503 -> onServiceUnavailable()
            else -> onGenericRxException(t)
        }
    }
}
