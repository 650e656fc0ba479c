/*
 * Translates numeric error codes from network responses into enum constants and decides how each
 * one is presented. fromInt turns a raw code into a constant and falls back to
 * member_error_unknown. getErrorStringResource then picks an Android string resource for that
 * constant, and isPopupMessage says whether it counts as a popup message. The only shared state is
 * the code lookup map and the TRUE_IF_DEBUG switch in the companion object. A constant added to
 * the enum but to neither when falls through to R.string.error0 and to true for popup.
 */
package com.velmeren.shared.app.network.error_handling

import com.thecircle.R

/**
 * Each constant carries the integer code it stands for, and all codes listed are distinct, so the
 * lookup map in the companion holds one entry per constant.
 */
enum class ErrorCodesType(val errorCode: Int) {
    /**
     * Returned by fromInt for any code not listed here; it has no branch of its own in
     * getErrorStringResource, so it resolves to R.string.error0, and isPopupMessage returns true
     * for it.
     */
    member_error_unknown(0),
    member_error_10100(10100),
    expert_error_10200(10200),
    expert_error_10201(10201),
    mail_error_10300(10300),
    mail_error_10301(10301),
    mail_error_10302(10302),
    mail_error_10303(10303),
    mail_error_10304(10304),
    mail_error_10305(10305),
    mail_error_10306(10306),
    mail_error_10307(10307),
    mail_error_10308(10308),
    mail_error_10309(10309),
    mail_error_10310(10310),
    mail_error_10311(10311),
    mail_error_10312(10312),
    mail_error_10313(10313),
    mail_error_10314(10314),
    mail_error_10315(10315),
    mail_error_10316(10316),
    mail_error_10317(10317),
    mail_error_10318(10318),
    mail_error_10319(10319),
    mail_error_10320(10320),
    mail_error_10321(10321),
    /**
     * Of these general codes, only 400, 401 and 403 have their own string; 500 and 1000 fall
     * through to R.string.error0.
     */
    general_error_400(400),
    general_error_403(403),
    general_error_500(500),
    general_error_401(401),
    general_error_1000(1000),
    nmds_error_10400(10400),
    nmds_error_10401(10401),
    nmds_error_10402(10402),
    nmds_error_10403(10403),
    nmds_error_10404(10404),
    nmds_error_10405(10405),
    nmds_error_10406(10406),
    nmds_error_10407(10407),
    nmds_error_10408(10408),
    nmds_error_10409(10409),
    nmds_error_10410(10410),
    nmds_error_10411(10411),
    nmds_error_10412(10412),
    nmds_error_10413(10413),
    nmds_error_10414(10414),
    nmds_error_10415(10415),
    timeslots_error_10500(10500),
    timeslots_error_10501(10501),
    timeslots_error_10502(10502),
    timeslots_error_10503(10503),
    timeslots_error_10504(10504),
    timeslots_error_10505(10505),
    expert_listing_service_10600(10600),
    expert_listing_service_10601(10601),
    expert_listing_service_10602(10602),
    expert_listing_service_10603(10603),
    expert_listing_service_10604(10604),
    expert_listing_service_10605(10605),
    expert_listing_service_10606(10606),
    expert_listing_service_10607(10607),
    expert_listing_service_10608(10608),
    expert_listing_service_10609(10609),
    expert_listing_service_10610(10610),
    expert_listing_service_10611(10611),
    expert_listing_service_10612(10612),
    call_proxy_service_10900(10900),
    call_proxy_service_10901(10901),
    call_proxy_service_10902(10902),
    call_proxy_service_10903(10903),
    call_proxy_service_10904(10904),
    call_proxy_service_10905(10905),
    call_proxy_service_10906(10906),
    call_proxy_service_10907(10907),
    call_proxy_service_10908(10908),
    call_proxy_service_10909(10909),
    call_proxy_service_10910(10910),
    call_proxy_service_10911(10911),
    call_proxy_service_10912(10912),
    call_proxy_service_10913(10913),
    call_proxy_service_10914(10914),
    chat_proxy_service_11400(11400),
    chat_proxy_service_11401(11401),
    chat_proxy_service_11402(11402),
    chat_proxy_service_11403(11403),
    chat_proxy_service_11404(11404),
    chat_proxy_service_11405(11405),
    chat_proxy_service_11406(11406),
    chat_proxy_service_11407(11407),
    chat_proxy_service_11408(11408),
    chat_proxy_service_11409(11409),
    /**
     * payment_facade_1014 is the one payment constant outside the 113xx range;
     * getErrorStringResource gives it the same message as most codes from 11301 to 11315.
     */
    payment_facade_1014(1014),
    payment_facade_11300(11300),
    payment_facade_11301(11301),
    payment_facade_11302(11302),
    payment_facade_11303(11303),
    payment_facade_11304(11304),
    payment_facade_11305(11305),
    payment_facade_11306(11306),
    payment_facade_11307(11307),
    payment_facade_11308(11308),
    payment_facade_11309(11309),
    payment_facade_11310(11310),
    payment_facade_11311(11311),
    payment_facade_11312(11312),
    payment_facade_11313(11313),
    payment_facade_11314(11314),
    payment_facade_11315(11315),
    payment_facade_11316(11316),
    payment_facade_11317(11317),
    payment_facade_11318(11318),
    payment_facade_11319(11319),
    payment_facade_11320(11320),
    payment_facade_11321(11321),
    /**
     * The semicolon ends the constant list and is required because the companion object follows.
     */
    NOT_AUTHORISED_11503(11503);

    companion object {

        private const val TRUE_IF_DEBUG = false // when true, every error is shown as a popup

        /**
         * Built once when the companion initialises, keyed by errorCode over every constant, so
         * fromInt is a single hash lookup instead of a scan; if two constants ever shared a code,
         * associateBy would keep the later one.
         */
        private val map = values().associateBy(ErrorCodesType::errorCode)
        /**
         * Example: fromInt(10303) gives mail_error_10303, while fromInt(42) or a negative code
         * gives member_error_unknown rather than null, so callers need no null check.
         */
        fun fromInt(code: Int) = map[code] ?: member_error_unknown


        /**
         * Returns an Android string resource id, not text, so the caller still has to resolve it
         * with a Context. Several constants share one message, and any constant without a branch,
         * such as general_error_500, call_proxy_service_10900 or member_error_unknown, falls to
         * R.string.error0.
         */
        fun getErrorStringResource(errorCodesEnum: ErrorCodesType): Int {
            return when (errorCodesEnum) {
                member_error_10100 -> R.string.validation_error_10001
                expert_error_10200 -> R.string.expert_error_10200
                expert_error_10201 -> R.string.expert_error_10201
                mail_error_10300 -> R.string.mail_error_10300
                mail_error_10301 -> R.string.mail_error_10301
                mail_error_10302 -> R.string.mail_error_10302
                mail_error_10303 -> R.string.mail_error_10303
                mail_error_10304 -> R.string.mail_error_10304
                mail_error_10305 -> R.string.mail_error_10305
                mail_error_10306 -> R.string.mail_error_10306
                mail_error_10307 -> R.string.mail_error_10307
                mail_error_10308 -> R.string.mail_error_10308
                mail_error_10309 -> R.string.mail_error_10309
                mail_error_10310 -> R.string.mail_error_10310
                mail_error_10311 -> R.string.mail_error_10311
                mail_error_10312 -> R.string.mail_error_10312
                mail_error_10313 -> R.string.mail_error_10313
                mail_error_10314 -> R.string.mail_error_10314
                mail_error_10315 -> R.string.mail_error_10315
                mail_error_10316 -> R.string.mail_error_10316
                mail_error_10317 -> R.string.mail_error_10317
                mail_error_10318 -> R.string.mail_error_10318
                // These three mail codes all resolve to the generic server validation message
                // instead of a string of their own.
                mail_error_10319, mail_error_10320, mail_error_10321 -> R.string.validation_error_server
                general_error_400 ->   R.string.mail_error_400
                general_error_401 ->   R.string.mail_error_401
                general_error_403 ->   R.string.mail_error_403
                nmds_error_10400 -> R.string.nmds_error_10400
                nmds_error_10401 -> R.string.nmds_error_10401
                nmds_error_10402 -> R.string.nmds_error_10402
                nmds_error_10403 -> R.string.nmds_error_10403
                nmds_error_10404 -> R.string.nmds_error_10404
                nmds_error_10405 -> R.string.nmds_error_10405
                nmds_error_10406 -> R.string.nmds_error_10406
                nmds_error_10407 -> R.string.nmds_error_10407
                nmds_error_10408 -> R.string.nmds_error_10408
                nmds_error_10409 -> R.string.nmds_error_10409
                nmds_error_10410 -> R.string.nmds_error_10410
                nmds_error_10411 -> R.string.nmds_error_10411
                nmds_error_10412 -> R.string.nmds_error_10412
                nmds_error_10413 -> R.string.nmds_error_10413
                nmds_error_10414 -> R.string.nmds_error_10414
                nmds_error_10415 -> R.string.nmds_error_10415

                // callback errors
                timeslots_error_10500, timeslots_error_10501 -> R.string.callback_error_1
                timeslots_error_10502 -> R.string.callback_error_2
                timeslots_error_10503 -> R.string.callback_error_3
                timeslots_error_10504 -> R.string.callback_error_4
                // 10505 reuses the message of 10503, so callback_error_3 covers two codes.
                timeslots_error_10505 -> R.string.callback_error_3



                NOT_AUTHORISED_11503 -> R.string.error1001

                // call_proxy_service_10903 here and chat_proxy_service_11404 below share
                // R.string.call_nomoney; every other call and chat proxy code falls through to
                // error0.
                call_proxy_service_10903 -> R.string.call_nomoney

                chat_proxy_service_11404 -> R.string.call_nomoney

                // Only 10602, 10603 and 10611 of the expert listing codes get R.string.error1004;
                // the rest fall through to error0.
                expert_listing_service_10602 -> R.string.error1004

                expert_listing_service_10603 -> R.string.error1004

                expert_listing_service_10611 -> R.string.error1004

                payment_facade_11300 -> R.string.error1003

                // Payment facade codes split between two messages: this list gets error1014, while
                // 11300, 11309 to 11311 and 11316 to 11321 get error1003.
                payment_facade_11301, payment_facade_11302, payment_facade_11303, payment_facade_11304, payment_facade_11305,
                payment_facade_11306, payment_facade_11307, payment_facade_1014, payment_facade_11308, payment_facade_11312,
                payment_facade_11313, payment_facade_11314,
                payment_facade_11315 -> R.string.error1014

                payment_facade_11309, payment_facade_11310, payment_facade_11311, payment_facade_11316, payment_facade_11317, payment_facade_11318 ->
                    R.string.error1003

                payment_facade_11319, payment_facade_11320, payment_facade_11321 -> R.string.error1003


                else -> R.string.error0
            }
        }

        /**
         * Returns false for the constants listed in the branches below and true for every other
         * constant, including member_error_unknown and any newly added one. Example:
         * isPopupMessage(fromInt(401)) is false, while isPopupMessage(fromInt(500)) is true.
         */
        fun isPopupMessage(errorType: ErrorCodesType): Boolean {
            // TRUE_IF_DEBUG is a compile-time constant, so while it is false this line never
            // returns and the when decides; set to true, every constant, including those listed
            // below, returns true.
            if (TRUE_IF_DEBUG) return true

            return when (errorType) {
                payment_facade_11321, expert_error_10201, mail_error_10304, mail_error_10305, mail_error_10309, mail_error_10317, mail_error_10318 -> {
                    false
                }
                // Some of these constants, such as 10602 and 10603, have their own message in
                // getErrorStringResource; returning false here does not change which string is
                // picked.
                expert_listing_service_10612, expert_listing_service_10606, expert_listing_service_10607, expert_listing_service_10604, expert_listing_service_10603, expert_listing_service_10602, expert_listing_service_10610, expert_listing_service_10609, expert_listing_service_10601 -> {
                    false
                }
                call_proxy_service_10908, call_proxy_service_10905, call_proxy_service_10909, NOT_AUTHORISED_11503 -> {
                    false
                }
                chat_proxy_service_11401, chat_proxy_service_11406 -> {
                    false
                }
                general_error_401, general_error_1000 -> {
                    false
                }
                // Only part of the nmds range returns false: 10402 to 10408 and 10415 still reach
                // the else branch and return true.
                nmds_error_10409, nmds_error_10410, nmds_error_10411, nmds_error_10412, nmds_error_10400, nmds_error_10401, nmds_error_10413, nmds_error_10414 -> {
                    false
                }
                else -> true
            }

        }
    }
}
