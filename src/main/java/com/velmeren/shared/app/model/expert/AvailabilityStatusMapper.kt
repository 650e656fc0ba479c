/*
 * Maps a raw availability status to an AvailabilityType status by case-insensitive substring
 * tests, where the first match wins.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.AvailabilityType

internal object AvailabilityStatusMapper : (String) -> String {
    override fun invoke(status: String): String {
        // For example, "Expert_Available" matches only the third test and gives AVAILABLE, while
        // text matching no test falls through to NOT_AVAILABLE.
        return when {
            status.contains("notavailable_queue", true) -> {
                AvailabilityType.NOT_AVAILABLE.status
            }
            status.contains("busy_queue", true) -> {
                AvailabilityType.BUSY.status
            }
            status.contains("_available", true) -> {
                AvailabilityType.AVAILABLE.status
            }
            else -> {
                AvailabilityType.NOT_AVAILABLE.status
            }
        }
    }
}
