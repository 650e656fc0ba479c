/*
 * Holds one row of the user's activity calls list: image with face position, texts, optional icon
 * and two mutable numbers.
 */
package com.velmeren.shared.app.ui.myBelrozo.activityOfUser

data class ActivityCallsModel(
    val image: String?,
    val facePosition: Float,
    val title: String,
    val subtitle: String? = null,
    val info: String,
    val icon: Int?,
    var expertListingNo: Int? = null,
    var productTypeParentGroup: Int ?= null
)
