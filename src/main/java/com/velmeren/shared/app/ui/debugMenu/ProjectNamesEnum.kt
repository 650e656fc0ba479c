package com.velmeren.shared.app.ui.debugMenu

import com.velmeren.shared.app.base.toCrashlyticsAndLogout

enum class ProjectNamesEnum(val projectType: String) {
    READER("reader"), BELROZO("belrozo"), CIRCLE("circle"), VIVERSUM("viversum");

    companion object {
        @JvmStatic
        fun enumByString(stringIn: String): ProjectNamesEnum {

            // normalize the Turkish dotted capital I before matching
            val normalized = stringIn.replace("İ", "I").replace("İ".toLowerCase(), "i")

            // Name lookup is exact after uppercasing, which ignores the device locale. Any unknown
            // name is reported and falls back to BELROZO.
            return try {
                ProjectNamesEnum.valueOf(normalized.uppercase())
            } catch (e: Exception) {
                e.toCrashlyticsAndLogout()
                BELROZO
            }
        }
    }
}
