package com.velmeren.shared.app.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import java.util.WeakHashMap

/**
 * Groups the text of an EditText in blocks of four characters separated by a space while it is
 * typed: a card number as 1234 5678 9012 3456, a bank account (IBAN) as DE89 3704 0044 0532.
 */
object NumberGroupHelper {

    enum class Type {
        /** Digits only. */
        CREDIT_CARD,
        /** Letters and digits. */
        BANK_ACCOUNT
    }

    private const val GROUP_SIZE = 4
    private const val SEPARATOR = " "

    private val watchers = WeakHashMap<EditText, TextWatcher>()

    /**
     * Regroups the current text and every later change. A watcher added before for the same field
     * is replaced.
     */
    fun addGrouperWatcher(editText: EditText, type: Type) {
        removeGrouperWatcher(editText)
        val watcher = GrouperWatcher(type)
        watchers[editText] = watcher
        editText.addTextChangedListener(watcher)
        watcher.afterTextChanged(editText.text)
    }

    /**
     * Stops the grouping; the text keeps its separators.
     */
    fun removeGrouperWatcher(editText: EditText) {
        watchers.remove(editText)?.let { editText.removeTextChangedListener(it) }
    }

    private class GrouperWatcher(private val type: Type) : TextWatcher {

        private var regrouping = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s == null || regrouping) return
            val kept = s.filter { if (type == Type.CREDIT_CARD) it.isDigit() else it.isLetterOrDigit() }
            val grouped = kept.chunked(GROUP_SIZE).joinToString(SEPARATOR)
            if (grouped == s.toString()) return
            // The replacement fires this watcher again; the flag keeps it from regrouping twice.
            regrouping = true
            s.replace(0, s.length, grouped)
            regrouping = false
        }
    }
}
