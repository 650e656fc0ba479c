/*
 * LinearLayoutManager that catches an IndexOutOfBoundsException thrown while children are laid
 * out, so that layout pass ends without crashing. It also turns off predictive item animations.
 */
package com.velmeren.shared.app.ui.qmail.list

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWrapper : LinearLayoutManager {
    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        // The exception is caught and not rethrown, so that layout pass is left incomplete.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.stackTrace
        }
    }

    /**
     * Returning false makes RecyclerView skip the pre-layout pass it uses to animate items moving
     * in from off screen.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
