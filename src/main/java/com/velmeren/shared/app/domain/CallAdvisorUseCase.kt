/*
 * Contract for starting a phone call with an advisor, either from an AdvisorPhoneCallCommand on
 * RxJava 2 or through a REST call that returns an RxJava 1 Single.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.VelmerenModel
import com.velmeren.shared.app.model.call.AdvisorPhoneCallCommand
import com.velmeren.shared.app.model.call.AdvisorPhoneCallResponse

import io.reactivex.Single

interface CallAdvisorUseCase {
    /**
     * The emitted response type is nullable, so callers must handle a missing payload.
     */
    fun callAdviser(request: AdvisorPhoneCallCommand): Single<AdvisorPhoneCallResponse?>
    fun callAdviserRestApi(
        selectedBonusMinutes: Int,
        listingNo: String,
        productTypeParentGroup: Int,
        selectedConnectionPackageNo: Int
    ): rx.Single<VelmerenModel>
}
