/*
 * Logs each Throwable passed to it as an Rx error consumer at debug level under the tag "ERROR"; a
 * null message prints as null.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import com.common.android.utils.logging.Logger
import io.reactivex.functions.Consumer

internal object AddressErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Logger.d("ERROR", "UserProfileAddressFragment class, setNextCheckerWithAddress() method. Exception: ${e.message}")
    }

}
