package com.velmeren.shared.app.base

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.velmeren.shared.app.common.SuggestionsAdapter
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

/**
 * The app's view helpers, for callers that name them through the class (Java, and Kotlin code
 * written as ViewExtensions.x(view, ...)); the extension functions below are the same helpers.
 */
object ViewExtensions {

    /**
     * Sets the typeface of a text view or of a text input layout (its hint and error); for any
     * other view group, of all the text views inside it.
     */
    @JvmStatic
    fun setFont(view: View?, font: Typeface?) {
        when (view) {
            null -> return
            is TextInputLayout -> {
                view.typeface = font
                view.editText?.typeface = font
            }
            is TextView -> view.typeface = font
            is ViewGroup -> for (i in 0 until view.childCount) setFont(view.getChildAt(i), font)
        }
    }

    @JvmStatic
    fun setFont(views: List<View?>, font: Typeface?) = views.forEach { setFont(it, font) }

    @JvmStatic
    fun setTint(view: ImageView, @ColorRes color: Int) =
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, color)))

    @JvmStatic
    fun textColor(view: TextView, @ColorRes color: Int) = view.setTextColor(ContextCompat.getColor(view.context, color))

    @JvmStatic
    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

    @JvmStatic
    fun isGone(view: View?): Boolean = view?.visibility == View.GONE

    /**
     * Shows the view when condition holds, else removes it from the layout.
     */
    @JvmStatic
    fun visible(view: View?, condition: () -> Boolean) {
        view?.visibility = if (condition()) View.VISIBLE else View.GONE
    }

    /**
     * Moves the focus to the field, with the cursor at its end, and opens the keyboard for it.
     */
    @JvmStatic
    fun setFocusOn(editText: EditText) {
        editText.requestFocus()
        editText.setSelection(editText.text?.length ?: 0)
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Emits the text of the field after every change.
     */
    @JvmStatic
    fun changeListener(editText: EditText): Observable<String> = Observable.create { emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = emitter.onNext(s?.toString() ?: "")
        }
        editText.addTextChangedListener(watcher)
        emitter.setCancellable { editText.removeTextChangedListener(watcher) }
    }

    /**
     * Offers the items as suggestions while the user types, and opens them at once.
     */
    @JvmStatic
    fun createSuggestionAdapter(view: AutoCompleteTextView, items: Array<String>) {
        view.setAdapter(SuggestionsAdapter(view.context, android.R.layout.simple_dropdown_item_1line, items))
        view.threshold = 1
        if (view.hasFocus() && items.isNotEmpty()) view.showDropDown()
    }

    /**
     * Animates the changes of the group's layout (children appearing, disappearing, resizing).
     */
    @JvmStatic
    fun enableTransitionAnimations(view: ViewGroup) {
        view.layoutTransition = (view.layoutTransition ?: LayoutTransition()).apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }
    }
}

infix fun View.setFont(font: Typeface?) = ViewExtensions.setFont(this, font)

fun setFont(views: List<View?>, font: Typeface?) = ViewExtensions.setFont(views, font)

@JvmName("setFontOfAll")
fun List<View?>.setFont(font: Typeface?) = ViewExtensions.setFont(this, font)

fun ImageView.setTint(@ColorRes color: Int) = ViewExtensions.setTint(this, color)

fun TextView.textColor(@ColorRes color: Int) = ViewExtensions.textColor(this, color)

val View.isVisible: Boolean
    get() = ViewExtensions.isVisible(this)

fun EditText.setFocusOn() = ViewExtensions.setFocusOn(this)

fun EditText.changeListener(): Observable<String> = ViewExtensions.changeListener(this)

fun AutoCompleteTextView.createSuggestionAdapter(items: Array<String>) = ViewExtensions.createSuggestionAdapter(this, items)

/**
 * The text of the field, emitted once the user has stopped typing for interval milliseconds.
 */
fun EditText.getTextWatcherObservable(interval: Long): Observable<CharSequence> =
    Observable.create<CharSequence> { emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = emitter.onNext(s?.toString() ?: "")
        }
        addTextChangedListener(watcher)
        emitter.setCancellable { removeTextChangedListener(watcher) }
    }.debounce(interval, TimeUnit.MILLISECONDS)

/**
 * Runs action when the keyboard's enter or done key is pressed in the field.
 */
fun EditText.doOnEnterClick(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, event ->
        val enter = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        if (enter) action()
        enter
    }
}

/**
 * Shrinks the view a little and back over duration milliseconds, then runs onEnd.
 */
fun View.animatePress(duration: Long, onEnd: () -> Unit) {
    animate().scaleX(0.96f).scaleY(0.96f).setDuration(duration / 2).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(duration / 2).withEndAction { onEnd() }.start()
    }.start()
}

/**
 * Shows the drawable at the end of the layout's field.
 */
fun TextInputLayout.setDrawableAtEnd(@DrawableRes drawable: Int) {
    endIconMode = TextInputLayout.END_ICON_CUSTOM
    setEndIconDrawable(drawable)
}
