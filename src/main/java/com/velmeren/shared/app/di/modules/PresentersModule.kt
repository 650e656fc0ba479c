/*
 * Supplies presenters and view models for expert lists, favorites, feedback, calls, callbacks,
 * user activity, magazine, registration and payment. Every provider here is unscoped, so each
 * injection constructs a new object from use cases and helpers bound elsewhere in the graph.
 * Several constructors also take the ApplicationComponent itself. The expert list presenter also
 * receives the shared RxBus singleton.
 */
package com.velmeren.shared.app.di.modules

import com.velmeren.shared.app.base.IContextProvider
import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.domain.CallAdvisorUseCase
import com.velmeren.shared.app.domain.CallbackAdvisorUseCase
import com.velmeren.shared.app.domain.ExpertDetailsUseCase
import com.velmeren.shared.app.domain.ExpertListingsUseCase
import com.velmeren.shared.app.domain.FavoritesActionUseCase
import com.velmeren.shared.app.domain.FinanceDataUseCase
import com.velmeren.shared.app.domain.FunctionsUseCase
import com.velmeren.shared.app.domain.LoginUseCase
import com.velmeren.shared.app.domain.PaymentUseCase
import com.velmeren.shared.app.domain.UserUseCase
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.network.rx_java_schedulers.BaseSchedulerProvider
import com.velmeren.shared.app.networking.IVelmerenApiRepo
import com.velmeren.shared.app.presenters.ExpertCallViewModel
import com.velmeren.shared.app.presenters.ExpertCallbackViewModel
import com.velmeren.shared.app.presenters.ExpertListPresenter
import com.velmeren.shared.app.ui.favorites.topWidget.ContractFavoritesTop
import com.velmeren.shared.app.ui.favorites.topWidget.FavoritesTopPresenterImpl
import com.velmeren.shared.app.ui.magazine.MagazineViewModel
import com.velmeren.shared.app.ui.myBelrozo.about.feedback.FeedbackViewModel
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityOfUserViewModel
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentViewModel
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard.PaymentCreditCardViewModel
import com.velmeren.shared.app.ui.registration.RegistrationViewModel

import common.android.utils.events.RxBus

import dagger.Module
import dagger.Provides

@Module
class PresentersModule {

    /**
     * Asks for the IVelmerenApiRepo interface, whereas BestmatchModule asks for VelmerenApiRepo. Both
     * types need their own binding in the graph.
     */
    @Provides
    fun expertListPresenter(velmerenApiRepo: IVelmerenApiRepo,
                            expertListingsUseCase: ExpertListingsUseCase,
                            expertDetailsUseCase: ExpertDetailsUseCase,
                            favoritesActionUseCase: FavoritesActionUseCase,
                            userUseCase: UserUseCase,
                            localUser: ILocalUser,
                            component: ApplicationComponent,
                            rxBus: RxBus)
            =  ExpertListPresenter(velmerenApiRepo, expertListingsUseCase,
            expertDetailsUseCase, favoritesActionUseCase,
            userUseCase, localUser, component, rxBus)

    /**
     * Binds the implementation only under the ContractFavoritesTop.FavoritesTopPresenter
     * interface, so consumers must inject that interface type, not FavoritesTopPresenterImpl.
     */
    @Provides
    fun favoritesTopPresenterImpl(favoritesActionUseCase: FavoritesActionUseCase): ContractFavoritesTop.FavoritesTopPresenter
            = FavoritesTopPresenterImpl(favoritesActionUseCase)

    @Provides
    fun feedbackViewModel(functionsUseCase: FunctionsUseCase) : FeedbackViewModel {
        return FeedbackViewModel(functionsUseCase)
    }

    @Provides
    fun expertCallViewModel(callAdvisorUseCase: CallAdvisorUseCase): ExpertCallViewModel {
        return ExpertCallViewModel(callAdvisorUseCase)
    }



    /**
     * The view model receives its schedulers through BaseSchedulerProvider, so that type needs a
     * binding in the graph.
     */
    @Provides
    fun expertCallbackViewModel(callbackAdvisorUseCase: CallbackAdvisorUseCase, schedulerProvider: BaseSchedulerProvider): ExpertCallbackViewModel {
        return ExpertCallbackViewModel(callbackAdvisorUseCase, schedulerProvider)
    }

    /**
     * The return type is inferred, so Dagger binds the concrete ActivityOfUserViewModel. This view
     * model reuses CallbackAdvisorUseCase alongside the finance and expert-details use cases.
     */
    @Provides
    fun activityOfUserViewModel(callbackUc: CallbackAdvisorUseCase,
                                accountUc: FinanceDataUseCase, detailsUseCase: ExpertDetailsUseCase, component: ApplicationComponent)
            = ActivityOfUserViewModel(callbackUc, accountUc, detailsUseCase, component)


    @Provides
    fun magazineViewModel(component: ApplicationComponent): MagazineViewModel {
        // The component is the only argument.
        return MagazineViewModel(component)
    }

    /**
     * Both LoginUseCase and ILocalUser must be bound. ILocalUser is also requested by the expert
     * list presenter and the chat presenter.
     */
    @Provides
    fun registrationViewModel(loginUseCase: LoginUseCase, localUser : ILocalUser): RegistrationViewModel {
        return RegistrationViewModel(loginUseCase, localUser)
    }

    @Provides
    fun paymentViewModel(contextProvider: IContextProvider, paymentUseCase: PaymentUseCase, component: ApplicationComponent): PaymentViewModel {
        return PaymentViewModel(contextProvider, paymentUseCase, component)
    }

    /**
     * Takes the same three dependencies as paymentViewModel but is a separate binding. Each
     * injection gets a distinct instance, and the two view models share no state through this
     * module.
     */
    @Provides
    fun creditCardViewModel(contextProvider: IContextProvider, paymentUseCase: PaymentUseCase, component: ApplicationComponent): PaymentCreditCardViewModel {
        return PaymentCreditCardViewModel(contextProvider, paymentUseCase, component)
    }

}
