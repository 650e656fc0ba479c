/*
 * Lookups and status mappings over ProductsItem lists and availability strings. Each mapping
 * compares the raw availability string with AvailabilityType status values and has a fallback for
 * unknown strings, but the fallbacks differ from function to function.
 */
package com.velmeren.shared.app.model.expert.expertNewModels

import android.content.Context

import com.velmeren.shared.app.model.expert.CallAvailability
import com.thecircle.R

/**
 * Exact match that ignores case; null items never match.
 */
fun List<ProductsItem?>.findProduct(type: ProductType): ProductsItem? {
    return find { it?.type.equals(type.productType, true) }
}

/**
 * Substring match that ignores case, so CALL also finds a FREE_CALL item if that item comes first.
 * Null items or types never match.
 */
fun List<ProductsItem?>.findProductContains(type: ProductType): ProductsItem? {
    return find { it?.type?.contains(type.productType, true) ?: false }
}

fun ProductsItem.isAvailable(): Boolean {
    return availability == AvailabilityType.AVAILABLE.status
}

/**
 * Busy maps to the queue state, and any unrecognised status maps to offline.
 */
fun ProductsItem.convertAvailabilityToOld(): CallAvailability {
    return when {
        availability == AvailabilityType.AVAILABLE.status -> CallAvailability.AVAILABLE
        availability == AvailabilityType.BUSY.status -> CallAvailability.QUEUE
        availability == AvailabilityType.NOT_AVAILABLE.status -> CallAvailability.OFFLINE
        else -> CallAvailability.OFFLINE
    }
}

fun ProductsItem.availabilityEnum() : AvailabilityType {
    return when {
        availability == AvailabilityType.AVAILABLE.status -> AvailabilityType.AVAILABLE
        availability == AvailabilityType.BUSY.status -> AvailabilityType.BUSY
        availability == AvailabilityType.NOT_AVAILABLE.status -> AvailabilityType.NOT_AVAILABLE
        else -> AvailabilityType.NOT_AVAILABLE
    }
}

/**
 * Returns an empty string when context is null; unknown statuses read as not available.
 */
fun String.availabilityString(context: Context?) : String {
    var name = ""
    if (context != null) {
        name = when {
            this == AvailabilityType.AVAILABLE.status -> context.getString(R.string.expert_list_availability_available)
            this == AvailabilityType.BUSY.status -> context.getString(R.string.expert_status_busy)
            this == AvailabilityType.NOT_AVAILABLE.status -> context.getString(R.string.expert_status_not_available)
            else -> context.getString(R.string.expert_status_not_available)
        }
    }
    return name
}

/**
 * Unknown statuses get the red icon, the same as busy, not the gray one.
 */
fun ProductsItem.availabilityIcon(): Int {
    return when {
        availability == AvailabilityType.AVAILABLE.status -> R.drawable.availability_green
        availability == AvailabilityType.BUSY.status -> R.drawable.availability_red
        availability == AvailabilityType.NOT_AVAILABLE.status -> R.drawable.availability_gray
        else -> R.drawable.availability_red
    }
}
