/*
 * Helpers for multimedia profiles: one finds the first profile of a given type in a list, and the
 * other turns a profile's url into an absolute address.
 */
@file:JvmName("MultimediaProfileExtensions")

package com.velmeren.shared.app.model.expert.expertNewModels

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.MultimediaProfile
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.MultimediaType
import com.velmeren.shared.app.ui.debugMenu.DebugMenu

/**
 * Returns the first match in list order, or null when none match or the list is empty.
 */
fun List<MultimediaProfile>.findProfile(type: MultimediaType): MultimediaProfile? {
    forEach {
        if (it.multimediaType == type) {
            return it
        }
    }
    return null
}

fun MultimediaProfile.generateUrl() = url?.let {
    if (!it.contains("https://")) {
        "${
            if (DebugMenu.isCircle()) "https://www.brand-one.example"
            else if (DebugMenu.isBelrozo()) "https://www.brand-two.example"
            else if (DebugMenu.isViversum()) "https://www.brand-three.example" else ""

        }${if (it.contains("audioprofiles")) "" else "/audioprofiles"}${if (!it.startsWith("/")) "/" else ""}$it"
    } else {
        it
    }
} ?: ""
