/*
 * Holds one answer option's text and whether it is currently selected.
 */
package com.velmeren.shared.app.ui.bestmatch

data class BestmatchQuestionModel(
        var text: String,
        var selected: Boolean = false)
