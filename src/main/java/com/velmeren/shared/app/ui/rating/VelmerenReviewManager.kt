/*
 * Runs the Play in-app review: it requests a ReviewInfo, then launches the review with it, showing
 * an error dialog if the request fails. Both steps are asynchronous, so the launch happens inside
 * the request's completion listener.
 */
package com.velmeren.shared.app.ui.rating

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import common.android.utils.ui.DialogFactory

object VelmerenReviewManager {

    @JvmStatic
    fun requestReviewInfoObject(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)

        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { imp ->
            if (imp.isSuccessful) {
                val reviewInfo: ReviewInfo? = imp.result
                launchInAppReviewFlow(activity, manager, reviewInfo!!)
            } else {
                val dialog = DialogFactory.createErrorDialog()
                dialog.show()
            }
        }
    }

    private fun launchInAppReviewFlow(activity: Activity, manager: ReviewManager, reviewInfo: ReviewInfo) {
        val flow = manager.launchReviewFlow(activity, reviewInfo!!)

        // Shows the thank-you dialog on any completion, since the task result is not checked.
        flow.addOnCompleteListener {
            val dialog = DialogFactory.createSuccessDialog("Thank you for the review!")
            dialog.show()
        }
    }
}
