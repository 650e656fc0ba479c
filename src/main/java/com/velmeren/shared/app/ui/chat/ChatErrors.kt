/*
 * Translates error codes that the backend sends as strings into enum constants, and those
 * constants into Android string resource ids for display. A caller passes the raw code to
 * getErrortypeFromErrorCode, which looks it up in a map built once from the errorString of each
 * constant. It then passes the resulting constant to getErrorStringResource to get the message to
 * show. Codes that match no constant resolve to error_unknown, whose resource is the generic
 * error0 string.
 */
package com.velmeren.shared.app.ui.chat

import com.thecircle.R

//Enum для обработки ошибок из бэкенда
enum class ChatErrors(val errorString: String) {
    /**
     * The errorString of each constant must equal the backend code exactly, since lookup is a
     * plain map get with no trimming or case folding.
     */
    error_no_chat_without_call("error.no.chat.without.call"),
    error_no_terminal_chat_terminal_no("error.no.terminal.chat.terminal_no"),
    error_no_permission_createcall("error.no.permission.createcall"),
    error_makecall_disabled_for_this_country("error.makecall.disabled_for_this_country"),
    error_makecall_payed_call_without_payment_information("error.makecall.payed_call_without_payment_information"),
    error_makecall_successful("error.makecall.successful"),
    error_no_chat_after_creation("error.no.chat.after.creation"),
    error_makecall_cctimestampToken_information_is_wrong_format("error.makecall.cctimestampToken_information_is_wrong_format"),
    error_makecall_no_qta_available("error.makecall.no_qta_available"),
    error_makecall_member_moneylimit_is_nan("error.makecall.member_moneylimit_is_nan"),
    error_makecall_member_moneylimit_is_null("error.makecall.member_moneylimit_is_null"),
    error_makecall_nomember_no("error.makecall.nomember_no"),
    error_makecall_nomember_terminal_no("error.makecall.nomember_terminal_no"),
    error_makecall_nocharge_member_type("error.makecall.nocharge_member_type"),
    error_makecall_nocharge_member_country("error.makecall.nocharge_member_country"),
    error_makecall_nomember_payment_type("error.makecall.nomember_payment_type"),
    error_makecall_nomember_phone("error.makecall.nomember_phone"),
    error_makecall_nocreatecall("error.makecall.nocreatecall"),
    error_makecall_nolisting("error.makecall.nolisting"),
    error_makecall_noexpert("error.makecall.noexpert"),
    error_makecall_listing_not_online("error.makecall.listing_not_online"),
    error_makecall_expertsamemember("error.makecall.expertsamemember"),
    error_makecall_noexpertterminal("error.makecall.noexpertterminal"),
    error_makecall_wrongterminal("error.makecall.wrongterminal"),
    error_makecall_novalidexpertterminal("error.makecall.novalidexpertterminal"),
    error_makecall_novalidmemberterminal("error.makecall.novalidmemberterminal"),
    error_makecall_noproduct_connection_package("error.makecall.noproduct.connection_package"),
    /**
     * Unlike its neighbours, this code has no error. prefix, and it still matches only its exact
     * string.
     */
    makecall_bonus_minutes_wrong_bonus_minutes("makecall.bonus_minutes.wrong_bonus_minutes"),
    error_makecall_forwarderrorlimit("error.makecall.forwarderrorlimit"),
    error_makecall_noproduct_type_parentgroup("error.makecall.noproduct_type_parentgroup"),
    error_makecall_otherreservation("error.makecall.otherreservation"),
    error_makecall_noproduct("error.makecall.noproduct"),
    error_makecall_nogratiscallallow("error.makecall.nogratiscallallow"),
    error_makecall_notenoughmoney("error.makecall.notenoughmoney"),
    error_makecall_member_blocked("error.makecall.member_blocked"),
    error_makecall_expert_blocked("error.makecall.expert_blocked"),
    error_makecall_expertblacklist("error.makecall.expertblacklist"),
    error_makecall_noresource("error.makecall.noresource"),
    error_makecall_noreservationmember("error.makecall.noreservationmember"),
    error_makecall_noreservationexpert("error.makecall.noreservationexpert"),
    error_makecall_no_true_from_main("error.makecall.no_true_from_main"),
    error_makecall_no_valid_creditcard_or_no_cover("error.makecall.no_valid_creditcard_or_no_cover"),
    /**
     * Fallback constant for any unrecognised code; getErrorStringResource has no branch of its own
     * for it, so it resolves through else.
     */
    error_unknown("");

    companion object {

        /**
         * Built once when the companion is initialised. The keys are unique across all constants;
         * if two constants ever shared a string, associateBy would keep only the later one.
         */
        private val map = values().associateBy(ChatErrors::errorString)
        /**
         * Never returns null: error.makecall.notenoughmoney returns error_makecall_notenoughmoney,
         * while an unlisted string such as error.makecall.other finds no key and returns
         * error_unknown.
         */
        fun getErrortypeFromErrorCode(error: String) = map[error] ?: error_unknown

        /**
         * Many codes share one resource, so several backend errors show the same text. Every
         * constant except error_unknown has its own branch. Because the when has an else, a newly
         * added constant without a branch still compiles and silently maps to error0.
         */
        fun getErrorStringResource(errorStringsEnum: ChatErrors): Int {
            when (errorStringsEnum) {
                error_no_chat_without_call -> return R.string.chat_initiation_error_right
                error_no_terminal_chat_terminal_no -> return R.string.makecall_error_problem
                error_no_permission_createcall -> return R.string.makecall_error_service
                error_makecall_disabled_for_this_country -> return R.string.makecall_error_problem
                error_makecall_payed_call_without_payment_information -> return R.string.makecall_error_payment3
                error_makecall_successful -> return R.string.makecall_error_problem
                error_no_chat_after_creation -> return R.string.makecall_error_problem
                error_makecall_cctimestampToken_information_is_wrong_format -> return R.string.makecall_error_problem
                error_makecall_no_qta_available -> return R.string.makecall_error_problem
                error_makecall_member_moneylimit_is_nan -> return R.string.makecall_error_problem
                error_makecall_member_moneylimit_is_null -> return R.string.makecall_error_problem
                error_makecall_nomember_no -> return R.string.makecall_error_service
                error_makecall_nomember_terminal_no -> return R.string.makecall_error_problem
                error_makecall_nocharge_member_type -> return R.string.makecall_error_problem
                error_makecall_nocharge_member_country -> return R.string.makecall_error_problem
                error_makecall_nomember_payment_type -> return R.string.makecall_error_service
                error_makecall_nomember_phone -> return R.string.makecall_error_number
                error_makecall_nocreatecall -> return R.string.makecall_error_problem
                // nolisting, noexpert, forwarderrorlimit, expert_blocked and expertblacklist all
                // map to makecall_error_blocked, while member_blocked maps to
                // makecall_error_service instead.
                error_makecall_nolisting -> return R.string.makecall_error_blocked
                error_makecall_noexpert -> return R.string.makecall_error_blocked
                // listing_not_online, otherreservation, noresource and both no-reservation codes
                // share chat_initiation_error_busy.
                error_makecall_listing_not_online -> return R.string.chat_initiation_error_busy
                error_makecall_expertsamemember -> return R.string.makecall_error_expertsameasmember
                error_makecall_noexpertterminal -> return R.string.makecall_error_problem
                error_makecall_wrongterminal -> return R.string.makecall_error_problem
                error_makecall_novalidexpertterminal -> return R.string.makecall_error_problem
                error_makecall_novalidmemberterminal -> return R.string.makecall_error_problem
                error_makecall_noproduct_connection_package -> return R.string.makecall_error_problem
                makecall_bonus_minutes_wrong_bonus_minutes -> return R.string.makecall_error_problem
                error_makecall_forwarderrorlimit -> return R.string.makecall_error_blocked
                error_makecall_noproduct_type_parentgroup -> return R.string.makecall_error_problem
                error_makecall_otherreservation -> return R.string.chat_initiation_error_busy
                error_makecall_noproduct -> return R.string.makecall_error_problem
                error_makecall_nogratiscallallow -> return R.string.makecall_error_problem
                error_makecall_expert_blocked -> return R.string.makecall_error_blocked
                error_makecall_expertblacklist -> return R.string.makecall_error_blocked
                error_makecall_noresource -> return R.string.chat_initiation_error_busy
                error_makecall_noreservationmember -> return  R.string.chat_initiation_error_busy
                error_makecall_noreservationexpert -> return  R.string.chat_initiation_error_busy
                // End to end, the backend code error.makecall.notenoughmoney resolves to this
                // constant and yields makecall_error_payment2. That resource differs from the ones
                // used by the two other payment-related codes.
                error_makecall_notenoughmoney -> return R.string.makecall_error_payment2
                error_makecall_member_blocked -> return R.string.makecall_error_service
                error_makecall_no_true_from_main -> return R.string.makecall_error_problem
                error_makecall_no_valid_creditcard_or_no_cover -> return R.string.makecall_error_payment

                else -> return R.string.error0
            }
        }

        /**
         * The when has only an else branch, so this returns true for every constant, including
         * error_unknown. Making some errors non-popup means adding branches before else.
         */
        fun isPopupMessage(errorStringsEnum: ChatErrors) = when (errorStringsEnum) {
            else -> true
        }
    }

}
