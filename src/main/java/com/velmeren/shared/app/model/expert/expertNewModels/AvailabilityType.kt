/*
 * Lists an expert's availability states, each carrying its name as a status string.
 */
package com.velmeren.shared.app.model.expert.expertNewModels

enum class AvailabilityType(val status: String) {

    AVAILABLE("AVAILABLE"),

    BUSY("BUSY"),

    NOT_AVAILABLE("NOT_AVAILABLE")
}
