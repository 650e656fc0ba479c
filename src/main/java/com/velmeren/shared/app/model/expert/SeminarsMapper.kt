/*
 * Copies each Q2Seminar's description and year into a listing-detail Seminar, keeping input order
 * and list length.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.Seminar

internal object SeminarsMapper : (List<Q2Seminar>) -> List<Seminar> {
    override fun invoke(q2Seminars: List<Q2Seminar>): List<Seminar> {
        return  q2Seminars.map { Seminar(it.description, it.year) }
    }
}
