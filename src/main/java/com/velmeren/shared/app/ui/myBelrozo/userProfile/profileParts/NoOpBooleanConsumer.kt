/*
 * Accepts each Boolean and does nothing, for subscriptions whose values are ignored.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import io.reactivex.functions.Consumer

internal object NoOpBooleanConsumer : Consumer<Boolean> {

    override fun accept(t: Boolean?) {}

}
