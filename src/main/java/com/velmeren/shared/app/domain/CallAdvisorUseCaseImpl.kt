/*
 * Starts advisor calls through two separate paths: callAdviser maps the call repo's response with
 * gson into AdvisorPhoneCallResponse, and callAdviserRestApi passes the call parameters to the
 * REST repo. The two paths use different RxJava versions.
 */
package com.velmeren.shared.app.domain

import com.velmeren.shared.app.model.VelmerenModel
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.model.call.AdvisorPhoneCallCommand
import com.velmeren.shared.app.model.call.AdvisorPhoneCallResponse
import com.velmeren.shared.app.model.call.mapGqlModelToInternalModel
import com.velmeren.shared.app.network.gql.call.CallAdvisorRepo
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.google.gson.Gson

import io.reactivex.Single

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CallAdvisorUseCaseImpl(
    private val callAdvisorRepo: CallAdvisorRepo,
    private val gson: Gson,
    private val mVelmerenApiRepo: VelmerenApiRepo,
    override val localUser: ILocalUser
) : BaseUseCase(), CallAdvisorUseCase {
    /**
     * singleOrError makes the result fail unless the repo stream emits exactly one item. The
     * mapping runs only on the response's data field, through mapGqlModelToInternalModel with the
     * shared gson.
     */
    override fun callAdviser(request: AdvisorPhoneCallCommand): Single<AdvisorPhoneCallResponse?> =
        callAdvisorRepo.callAdviser(request).map {
            it.data?.mapGqlModelToInternalModel(gson)
        }.singleOrError()

    /**
     * toSingle turns the REST observable into a one-value rx.Single. Because
     * observeOn(AndroidSchedulers.mainThread()) is the last operator, subscribers receive the
     * result or error on the Android main thread.
     */
    override fun callAdviserRestApi(
        selectedBonusMinutes: Int,
        listingNo: String,
        productTypeParentGroup: Int,
        selectedConnectionPackageNo: Int
    ): rx.Single<VelmerenModel> =
        mVelmerenApiRepo.callExpert(
            selectedBonusMinutes,
            listingNo,
            productTypeParentGroup,
            selectedConnectionPackageNo
        )
            .toSingle()
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
