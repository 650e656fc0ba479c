/*
 * Callbacks a profile view implements to receive a loaded profile, payment details and update
 * success, or an error for each of these steps.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile

import com.velmeren.shared.app.model.UserProfile
import com.velmeren.shared.app.model.json.paymentResponse.PaymentResponse

interface IUserProfileView {
    fun onProfileLoaded(userProfile: UserProfile)
    fun onProfileFailedToLoad(error: Exception)
    fun onPaymentDetailsReceived(gaEventName: Int, response: PaymentResponse)
    fun onPaymentDetailsFailedToRecieve(error: Exception)
    fun onUpdateSuccess(userProfile: UserProfile?)
    fun onRegistrationFailed(networkError: Exception?)
}
