/*
 * Provides a mutable property reference to the chat fragment's mAdapter field, read and written
 * through Kotlin's reflection property interface by casting the stored receiver to ChatFragment.
 */
package com.velmeren.shared.app.ui.chat

import kotlin.jvm.internal.MutablePropertyReference0Impl
import net.kibotu.android.recyclerviewpresenter.PresenterAdapter

internal class MAdapterPropertyReference(fragment: ChatFragment) : MutablePropertyReference0Impl(
    fragment,
    ChatFragment::class.java,
    "mAdapter",
    "getMAdapter()Lnet/kibotu/android/recyclerviewpresenter/PresenterAdapter;",
    0
) {
    public override fun `get`() = (this.receiver as com.velmeren.shared.app.ui.chat.ChatFragment).mAdapter

    /**
     * A value that is not a PresenterAdapter fails here with a ClassCastException.
     */
    public override fun `set`(value: Any?) {
        (this.receiver as com.velmeren.shared.app.ui.chat.ChatFragment).mAdapter = value as net.kibotu.android.recyclerviewpresenter.PresenterAdapter<Any>
    }

}
