/*
 * Holds one introduction page's title, description and drawable resource id.
 */
package com.velmeren.shared.app.ui.introduction

import androidx.annotation.DrawableRes

data class IntroductionPageModel(
    val title: String,
    val description: String,
    @DrawableRes val image : Int
)
