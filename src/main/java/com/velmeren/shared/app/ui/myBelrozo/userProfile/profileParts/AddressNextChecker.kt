/*
 * Combines four validation flags into one result that is true only when the nation, address,
 * all-field and phone checks are all true.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts

import io.reactivex.functions.Function4

internal object AddressNextChecker : Function4<Boolean, Boolean, Boolean, Boolean, Boolean> {

    override fun apply(
        isNationValidated: Boolean,
        isAddressValidated: Boolean,
        isAllFieldValidated: Boolean,
        isPhoneValidated: Boolean
    ): Boolean = isNationValidated && isAddressValidated && isAllFieldValidated && isPhoneValidated

}
