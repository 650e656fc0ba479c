package com.velmeren.shared.app.validation.networking

import com.velmeren.shared.app.model.LocalUser
import com.velmeren.shared.app.ui.debugMenu.ProjectNamesEnum
import common.android.utils.helpers.FirebaseRemoteConfigUtil

class ValidationURL {

    /**
     * Retrofit requires a base URL ending in "/"; e.g. config value X and mandator 600 give
     * "X600/".
     */
    fun baseURL() = (FirebaseRemoteConfigUtil.getString("validation_url") + detectMandatorNo() + "/")

    // Falls back to a project-based mandator number when the user has none
    fun detectMandatorNo(): Int {
        // Null and 0 both count as unset; the fallbacks are tried in order BELROZO, CIRCLE,
        // VIVERSUM, and the first whose projectType equals "circle" wins.
        return if (LocalUser.getMandatorNo() == null || LocalUser.getMandatorNo() == 0) {
            if (ProjectNamesEnum.BELROZO.projectType.equals(
                    "circle",
                    ignoreCase = true
                )
            ) 100
            else if (ProjectNamesEnum.CIRCLE.projectType.equals(
                    "circle",
                    ignoreCase = true
                )
            ) 600
            else if (ProjectNamesEnum.VIVERSUM.projectType.equals(
                    "circle",
                    ignoreCase = true
                )
            ) 710
            else 12345678
        } else LocalUser.getMandatorNo() ?: 12345678
    }
}
