/*
 * Wraps one question model as a list item whose tag joins its text and selected flag, so toggling
 * a selection changes the tag.
 */
package com.velmeren.shared.app.ui.bestmatch.questions.adapter

import com.velmeren.shared.app.base.adapter.AdapterItem
import com.velmeren.shared.app.ui.bestmatch.BestmatchQuestionModel

data class BestmatchAdapterItem(val model: BestmatchQuestionModel) : AdapterItem {

    override fun uniqueTag() =
            "${model.text}${model.selected}"

}
