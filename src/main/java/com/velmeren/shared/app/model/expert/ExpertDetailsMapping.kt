/*
 * Each function here is an extension that passes its receiver to the mapper of the same topic and
 * returns the mapper's result. List receivers go through orEmpty first, so a null list reaches the
 * mapper as an empty list. ExpertDetails receivers are passed on whole, and each mapper picks the
 * parts it needs from them.
 */
package com.velmeren.shared.app.model.expert

import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.AdviceArea as ExpertAdviceArea
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.AdviceMethod as ExpertAdviceMethod
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.CustomAttribute
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.MultimediaProfile
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.PersonalNote
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.Qualification
import com.velmeren.shared.app.model.expert.expertNewModels.expertDetails.listingDetail.Seminar

/*
 * The parts of a REST ExpertDetails turned into the listing-detail model, through the mappers of
 * this package. A missing list maps to an empty one.
 */

internal fun List<AdviceArea>?.mapAdviceAreas(): List<ExpertAdviceArea> = AdviceAreaMapper(orEmpty())

internal fun List<AdviceMethod>?.mapAdviceMethods(): List<ExpertAdviceMethod> = AdviceMethodMapper(orEmpty())

/**
 * The custom attributes come from the whole ExpertDetails, not from one list of it.
 */
internal fun ExpertDetails.mapCustomAttributes(): List<CustomAttribute> = ExpertSignAttributeMapper(this)

internal fun ExpertDetails.mapMultimediaProfiles(): List<MultimediaProfile> = MultimediaProfilesMapper(this)

internal fun ExpertDetails.mapPersonalNote(): PersonalNote = PersonalNoteMapper(this)

/**
 * Qualifications arrive as a list of string maps, not as typed objects. A null list becomes empty
 * before it is mapped.
 */
internal fun List<Map<String, String>>?.mapQualifications(): List<Qualification> = QualificationsMapper(orEmpty())

/**
 * There is no declared return type, so the result has whatever type RatingMapper(this) gives.
 */
internal fun ExpertDetails.mapRating() = RatingMapper(this)

internal fun List<Q2Seminar>?.mapSeminars(): List<Seminar> = SeminarsMapper(orEmpty())
