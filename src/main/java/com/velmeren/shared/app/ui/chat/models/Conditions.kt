/*
 * Maps numeric chat end and error codes to named conditions and picks the message resource shown
 * for each.
 */
package com.velmeren.shared.app.ui.chat.models

import com.thecircle.R

@Suppress("MagicNumber")
enum class Conditions(val type: Int) {
    UNKNOWN(0),
    TIMEOUT(210),
    INITIAL_TIMEOUT(201),
    MEMBER_INITIAL_TIMEOUT(202),
    EXPERT_INITIAL_TIMEOUT(203),
    MEMBER_TIMEOUT(211),
    EXPERT_TIMEOUT(212),
    MEMBER_LOGOUT(221),
    EXPERT_LOGOUT(222),
    MAX_DURATION_REACHED(223),
    MEMBER_LOGOUT_BEFORE_CHAT(204),
    EXPERT_LOGOUT_WITHOUT_MSG(205),
    MEMBER_CREDITCARD_INVALID(219),
    MEMBER_CREDITCARD_INSUFFICIENT_FUNDS(225),
    MEMBER_BLOCKED(226),
    SYSTEM_LOGOUT(224)
    ;
    companion object {
        /**
         * The lookup table is built once from every constant, keyed by code. All codes are
         * distinct, so no entry is overwritten.
         */
        private val map = Conditions.values().associateBy(Conditions::type)
        /**
         * An unmapped code, for example 999, yields UNKNOWN rather than null.
         */
        fun fromInt(code:Int)  = map[code] ?: UNKNOWN

        /**
         * MEMBER_BLOCKED and MAX_DURATION_REACHED share one message. Every other condition,
         * including UNKNOWN, gets the general error string.
         */
        fun getErrorStringResource(errorCodesEnum: Conditions): Int {
                return when (errorCodesEnum) {
                        MEMBER_BLOCKED,
                         MAX_DURATION_REACHED -> R.string.chat_flow_notification_member_blocked
                        else -> R.string.error0
                }
        }
    }
}
