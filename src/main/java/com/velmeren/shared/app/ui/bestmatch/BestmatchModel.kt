/*
 * Holds one best-match step: a title, its answer options, an image resource id, an optional filter
 * category and selection-mode flags.
 */
package com.velmeren.shared.app.ui.bestmatch

import com.velmeren.shared.app.model.FilterCategory

data class BestmatchModel (
        var title: String,
        var questions: List<BestmatchQuestionModel>,
        val image: Int,
        val filterCategory: FilterCategory? = null,
        val mulipleSelection: Boolean = false,
        val singleSelect: Boolean = false)
