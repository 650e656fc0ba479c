/*
 * Turns each qualification map into a Qualification, reading its "description" and "year" keys and
 * keeping input order.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.Qualification

internal object QualificationsMapper : (List<Map<String, String>>) -> List<Qualification> {
    override fun invoke(qualifications: List<Map<String, String>>): List<Qualification> {
        // A missing key gives null, but a year that is present and non-numeric makes toInt throw
        // NumberFormatException.
        return qualifications.map { Qualification(it["description"], it["year"]?.toInt()) }
    }
}
