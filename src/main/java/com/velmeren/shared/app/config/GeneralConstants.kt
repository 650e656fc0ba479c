/*
 * Holds string keys as compile-time constants. The TRACK_ group names one key per tracking
 * service. The lowercase group names app events such as registration steps, first start, login,
 * favorites, calls, chats, mail and purchases.
 */
package com.velmeren.shared.app.config

open class GeneralConstants {
    companion object {
        const val TRACK_ADJUST = "track_adjust"
        const val TRACK_ANALYTICS = "track_analytics"
        const val TRACK_CRASHLYTICS = "track_crashlytics"
        const val TRACK_BRAZE = "track_braze"
        const val TRACK_FACEBOOK = "track_facebook"
        /**
         * Its value adds an extra suffix, so it does not follow the lower-cased-name pattern of
         * the other TRACK_ keys.
         */
        const val TRACK_FIREBASE = "track_firebase_analytics"

        const val registration_incomplete = "registration_incomplete"
        const val registration_started = "registration_started"
        const val registration_completed = "registration_completed"
        const val first_app_start = "first_app_start"
        const val login_completed = "login_completed"
        const val add_favorite = "add_favorite"
        const val initiate_call = "initiate_call"
        const val initiate_chat = "initiate_chat"
        const val sent_QMail = "sent_QMail"
        const val purchase_fta = "purchase_fta"
    }
}
