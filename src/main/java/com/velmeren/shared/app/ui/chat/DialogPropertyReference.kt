/*
 * Provides a mutable property reference to the chat fragment's dialog field, so the field can be
 * read and replaced through Kotlin's reflection property interface. Both get and set cast the
 * stored receiver back to ChatFragment.
 */
package com.velmeren.shared.app.ui.chat

import common.android.utils.ui.components.CustomDialog
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class DialogPropertyReference(fragment: ChatFragment) : MutablePropertyReference0Impl(
    fragment,
    ChatFragment::class.java,
    "dialog",
    "getDialog()Lcommon/android/utils/ui/components/CustomDialog;",
    0
) {
    public override fun `get`() = (this.receiver as com.velmeren.shared.app.ui.chat.ChatFragment).dialog

    public override fun `set`(value: Any?) {
        (this.receiver as com.velmeren.shared.app.ui.chat.ChatFragment).dialog = value as common.android.utils.ui.components.CustomDialog?
    }

}
