/*
 * Helpers for the activity-of-user screens. They copy face positions onto expert callbacks by
 * matching each expert's photo URL against url/position maps. They format a callback's expiry as
 * localized time then date. They keep only the transactions whose parent group number starts with
 * the digit for a tab.
 */
@file:JvmName("ActivityOfUserExtensionsKt")

package com.velmeren.shared.app.ui.myBelrozo.activityOfUser

import com.velmeren.shared.Environment
import com.velmeren.shared.app.model.account.Transaction
import com.velmeren.shared.app.model.expert.ExpertCallback
import com.velmeren.shared.app.ui.date.DatePickerFragment
import com.thecircle.R
import common.android.utils.localization.Localization

internal fun List<ExpertCallback>?.putFacePositionsToExpertCallbacksList(facePositions : List<Map<String, Any>>?) : List<ExpertCallback>?{
    // map only walks the list: entries are changed in place, its result is dropped, and the same
    // list (or null) is returned.
    this?.map { item ->
        facePositions?.filter { it["url"] == item.expert?.photo }
            .also { positions ->
                // Only the face position entries matching the expert's photo apply to this callback
                if (!positions.isNullOrEmpty()) {
                    // For example, a position of 0.5 becomes 0.5f and a missing position gives 0f.
                    // Only the first matching entry counts.
                    item.facePosition = positions.first()["position"]?.toString()?.toFloat() ?: 0.0f
                }
            }
    }
    return this
}

internal fun ExpertCallback.getValidToString(): String {
    return String.format(
        Localization.getString(R.string.expert_callback_list_date),
        DatePickerFragment.DateFormat.HHMMSS.format(this.validTo),
        Environment.dateForm().format(this.validTo)
    )
}

/**
 * For example, group 12 gives "12" and lands in CALLS; a null group gives an empty string and
 * matches no tab.
 */
internal fun List<Transaction>.filterByProductType(transactionType: ActivityOfUserTabsEnum) =
    this.filter { item ->
        val itemWithString  = item.productTypeParentGroup?.toString() ?: ""
        // Parent groups starting with "1" belong to the calls tab, the others start with "2"
        itemWithString.startsWith(if (transactionType == ActivityOfUserTabsEnum.CALLS) {
            "1"
        } else {
            "2"
        } )
    }
