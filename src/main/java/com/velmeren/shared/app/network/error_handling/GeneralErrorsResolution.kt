/*
 * Checks a VelmerenModel response for failures and turns each failure into an exception.
 * checkForCommonErrors runs the join, payment, voucher and common checks in that order, so the
 * first failing check decides which exception escapes. The ErrorResolutionByCase callback
 * overrides here do nothing, apart from printing the stack traces of Rx exceptions.
 */
package com.velmeren.shared.app.network.error_handling

import android.text.TextUtils
import com.velmeren.shared.app.model.VelmerenModel
import com.velmeren.shared.app.model.errors.Errors
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse
import com.velmeren.shared.app.model.registration.RegistrationResponse
import com.velmeren.shared.app.model.voucher.RedeemVoucherResponse
import com.velmeren.shared.app.network.AuthenticationException
import com.velmeren.shared.app.network.exceptions.GenericException
import com.velmeren.shared.app.network.exceptions.InsertPaymentException
import com.velmeren.shared.app.network.exceptions.RedeemVoucherException
import com.velmeren.shared.app.network.exceptions.RegistrationException

open class GeneralErrorsResolution : ErrorResolutionByCase() {
    companion object {
        private const val TAG = "GeneralErrorsResolution"
    }
    
    /**
     * Only prints the stack trace and rethrows nothing.
     */
    override fun onGenericRxException(t: Throwable) {
        t.printStackTrace()
    }

    override fun onNetworkLocationError() {}
    override fun onInternalServerError() {}
    override fun onNotFound() {}
    override fun onConnectivityAvailable() {}
    override fun onConnectivityUnavailable() {}
    override fun onServiceUnavailable() {}

    /**
     * Throws unless commonResponse.error has errorNo 0, even when all three per-feature checks
     * pass.
     */
    @Throws(Exception::class)
    fun checkForCommonErrors(response: VelmerenModel) {
        checkForJoinResponseError(response.joinResponse)
        checkForInsertPaymentError(response.paymentResponse)
        checkForRedeemVoucherError(response.redeemVoucherResponse)
        checkErrorNo(response.commonResponse.error)
    }

    /**
     * Returns early when there is no error object or its errorNo is 0; a null errorNo goes on to
     * the later checks. Throws only when the joinData error text is non-empty and not "0", so a
     * missing joinData or joinData error passes without an exception.
     */
    @Throws(Exception::class)
    private fun checkForJoinResponseError(response: RegistrationResponse?) {
        if (response == null || response.error == null) {
            return
        }
        val errorNo = response.error.errorNo
        if (errorNo != null && errorNo == 0) {
            return
        }
        if (response.joinData == null || response.joinData.error == null) {
            return
        }
        val errors = response.joinData.error.errorsAsString
        if (!TextUtils.isEmpty(errors) && !errors.equals("0", ignoreCase = true)) {
            throw RegistrationException(errors, response.joinData.error)
        }
    }

    /**
     * Follows the same rule as the join check, but reads the error text from insertPaymentError.
     */
    @Throws(Exception::class)
    private fun checkForInsertPaymentError(response: PaymentResponse?) {
        if (response == null || response.error == null) {
            return
        }
        val errorNo = response.error.errorNo
        if (errorNo != null && errorNo == 0) {
            return
        }
        if (response.insertPaymentError == null) {
            return
        }
        val errors = response.insertPaymentError.errorsAsString
        if (!TextUtils.isEmpty(errors) && !errors.equals("0", ignoreCase = true)) {
            throw InsertPaymentException(errors, response.insertPaymentError)
        }
    }

    /**
     * Reads the error text from the same error object whose errorNo was tested.
     */
    @Throws(Exception::class)
    private fun checkForRedeemVoucherError(response: RedeemVoucherResponse?) {
        if (response == null || response.error == null) {
            return
        }
        val errorNo = response.error.errorNo
        if (errorNo != null && errorNo == 0) {
            return
        }
        if (response.error == null) {
            return
        }
        val errors = response.error.errorsAsString
        if (errors.isNotEmpty() && !errors.equals("0", ignoreCase = true)) {
            throw RedeemVoucherException(errors, response.error)
        }
    }

    /**
     * Every path except errorNo 0 throws, and that includes a null errorNo.
     */
    @Throws(Exception::class)
    private fun checkErrorNo(error: com.velmeren.shared.app.model.errors.Error) {
        val errorNo = error.errorNo
        if (errorNo != null && errorNo == 0) {
            return
        }
        val errorMessage = error.errorMessage
        // An empty message gives a generic error that reports errorCode. The two login messages
        // map to a "Not Logged in" authentication failure. The PIN message carries the
        // PIN_ENTER_1002 name, and any other message becomes a generic error.
        if (TextUtils.isEmpty(errorMessage)) {
            throw GenericException("Some error occurred. Error code: ${error.errorCode}", error)
        } else if (errorMessage.equals("API_ERROR_NOTLOGGEDIN", ignoreCase = true)
            || errorMessage.equals("API_ERROR_LOGGINERROR", ignoreCase = true)
        ) {
            throw AuthenticationException("Not Logged in")
        } else if (errorMessage.equals("API_ERROR_LOGGIN_PIN_REQUIRED", ignoreCase = true)) {
            throw AuthenticationException(Errors.PIN_ENTER_1002.name)
        } else {
            throw GenericException("Some error occurred", error)
        }
    }

}
