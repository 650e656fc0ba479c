/*
 * Maps mail events to raw audio resources; three entries share one tone, and MAIL_ERROR reuses a
 * chat tone.
 */
package com.velmeren.shared.app.sound

import com.thecircle.R

enum class QmailSoundTypes(val audioResource: Int) : GeneralSoundTypes {
    MAIL_SENT(R.raw.tone_send_mail),
    MAIL_DELETED(R.raw.tone_send_mail),
    MAIL_ERROR(R.raw.tone_chat_bad_connection),
    MAIL_UNDEFINED(R.raw.tone_send_mail)
}
