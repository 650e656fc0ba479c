/*
 * Builds each domain use case from network repos, the local user and Gson, and returns it behind
 * its interface. The class is stateless, and every method constructs a fresh instance. Some use
 * cases take others as input: expertListingUseCase and expertDetailsUseCase need a
 * FavoritesActionUseCase, expertDetailsUseCase also needs an NmdsUseCase, and userUseCase needs a
 * FinanceDataUseCase. Those must be built first. Several constructors expect their arguments in a
 * different order from the factory's parameters, so each call site reorders them.
 */
package com.velmeren.shared.app.di.modules

import com.velmeren.shared.app.domain.CallAdvisorUseCase
import com.velmeren.shared.app.domain.CallAdvisorUseCaseImpl
import com.velmeren.shared.app.domain.CallbackAdvisorUseCase
import com.velmeren.shared.app.domain.CallbackAdvisorUseCaseImpl
import com.velmeren.shared.app.domain.ChatUseCase
import com.velmeren.shared.app.domain.ChatUseCaseImpl
import com.velmeren.shared.app.domain.ExpertDetailsUseCase
import com.velmeren.shared.app.domain.ExpertDetailsUseCaseImpl
import com.velmeren.shared.app.domain.ExpertListingsUseCase
import com.velmeren.shared.app.domain.ExpertListingsUseCaseImpl
import com.velmeren.shared.app.domain.FacePositionUseCase
import com.velmeren.shared.app.domain.FacePositionUseCaseImpl
import com.velmeren.shared.app.domain.FavoritesActionUseCase
import com.velmeren.shared.app.domain.FavoritesActionUseCaseImpl
import com.velmeren.shared.app.domain.FinanceDataUseCase
import com.velmeren.shared.app.domain.FinanceDataUseCaseImpl
import com.velmeren.shared.app.domain.FunctionsUseCase
import com.velmeren.shared.app.domain.FunctionsUseCaseImpl
import com.velmeren.shared.app.domain.LoginUseCase
import com.velmeren.shared.app.domain.LoginUseCaseImpl
import com.velmeren.shared.app.domain.NmdsUseCase
import com.velmeren.shared.app.domain.NmdsUseCaseImpl
import com.velmeren.shared.app.domain.PaymentUseCase
import com.velmeren.shared.app.domain.PaymentUseCaseImpl
import com.velmeren.shared.app.domain.UserUseCase
import com.velmeren.shared.app.domain.UserUseCaseImpl
import com.velmeren.shared.app.model.ILocalUser
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution
import com.velmeren.shared.app.network.firebase.firestore.FirestoreRepo
import com.velmeren.shared.app.network.firebase.functions.FunctionsRepo
import com.velmeren.shared.app.network.gql.CustomApolloClient
import com.velmeren.shared.app.network.gql.GqlHelper
import com.velmeren.shared.app.network.gql.call.CallAdvisorRepo
import com.velmeren.shared.app.network.gql.chat.ChatMutationsRepo
import com.velmeren.shared.app.network.gql.expertList.ExpertListRepo
import com.velmeren.shared.app.network.gql.finance.FinanceRepo
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoMutationsRepo
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoQueriesRepo
import com.velmeren.shared.app.network.gql.payment.PaymentRepo
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderMutationsRepo
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderQueriesRepo
import com.velmeren.shared.app.networking.VelmerenApiRepo
import com.velmeren.shared.app.networking.VelmerenAuthRepo
import com.velmeren.shared.app.networking.IVelmerenApiRepo
import com.google.gson.Gson

import common.android.utils.events.RxBus

class UseCasesModule {
	/**
	 * The FavoritesActionUseCase passed here is normally the result of favoritesActionUseCase in
	 * this module.
	 */
	fun expertListingUseCase(
		expertListRepo: ExpertListRepo,
		favoritesActionUseCase: FavoritesActionUseCase,
		velmerenApiRepo: IVelmerenApiRepo,
		localUser: ILocalUser,
		gson: Gson
	): ExpertListingsUseCase {
		// The constructor takes velmerenApiRepo before favoritesActionUseCase, unlike this method's
		// parameters, so the arguments follow the constructor's order.
		return ExpertListingsUseCaseImpl(
			expertListRepo,
			velmerenApiRepo,
			favoritesActionUseCase,
			localUser,
			gson
		)
	}

	/**
	 * Only Firestore access and the local user are involved, with no GraphQL or REST repo.
	 */
	fun facePositionUseCase(firestoreRepo: FirestoreRepo, localUser: ILocalUser): FacePositionUseCase {
		return FacePositionUseCaseImpl(firestoreRepo, localUser)
	}


	/**
	 * Unlike its siblings, the arguments here go to the constructor in exactly the parameter
	 * order. nmdsUseCase and favoritesActionUseCase must already have run to supply the two
	 * use-case arguments.
	 */
	fun expertDetailsUseCase(expertListRepo: ExpertListRepo, velmerenApiRepo: IVelmerenApiRepo, nmdsUseCase: NmdsUseCase, favoritesActionUseCase: FavoritesActionUseCase, localUser: ILocalUser, gson: Gson): ExpertDetailsUseCase {
		return ExpertDetailsUseCaseImpl(expertListRepo, velmerenApiRepo, nmdsUseCase, favoritesActionUseCase, localUser, gson)
	}

	fun favoritesActionUseCase(expertListRepo: ExpertListRepo, velmerenApiRepo: IVelmerenApiRepo, localUser: ILocalUser, gson: Gson): FavoritesActionUseCase {
		// The constructor takes gson before localUser, the reverse of this method's parameters.
		return FavoritesActionUseCaseImpl(
			expertListRepo,
			velmerenApiRepo,
			gson,
			localUser
		)
	}

	/**
	 * This takes the concrete CustomApolloClient. QmailModule.customApolloClient returns an
	 * ICustomApolloClient, so that result cannot be passed here as typed.
	 */
	fun nmdsUseCase(
		customApolloClient: CustomApolloClient,
		nmdsRepoQueriesRepo: NmdsRepoQueriesRepo,
		nmdsRepoMutationsRepo: NmdsRepoMutationsRepo,
		localUser: ILocalUser,
		gqlHelper: GqlHelper
	): NmdsUseCase {
		return NmdsUseCaseImpl(customApolloClient, nmdsRepoQueriesRepo, nmdsRepoMutationsRepo, localUser, gqlHelper)
	}

	fun functionsUseCase(functionsRepo: FunctionsRepo, localUser: ILocalUser): FunctionsUseCase {
		return FunctionsUseCaseImpl(functionsRepo, localUser)
	}

	/**
	 * Takes the concrete VelmerenApiRepo, while several others here accept IVelmerenApiRepo, so
	 * callers holding only the interface cannot use this method.
	 */
	fun callAdvisorUseCase(callAdvisorRepo: CallAdvisorRepo, velmerenApiRepo: VelmerenApiRepo, gson: Gson, localUser: ILocalUser): CallAdvisorUseCase {
		// The constructor takes gson before velmerenApiRepo, unlike this method's parameters.
		return CallAdvisorUseCaseImpl(
			callAdvisorRepo,
			gson,
			velmerenApiRepo,
			localUser
		)
	}

	/**
	 * Like callAdvisorUseCase, this needs the concrete VelmerenApiRepo rather than IVelmerenApiRepo.
	 */
	fun callbackAdvisorUseCase(timeslotsProviderQueriesRepo: TimeslotsProviderQueriesRepo, apolloTimeslotsProviderMutationsRepo: TimeslotsProviderMutationsRepo, velmerenApiRepo: VelmerenApiRepo, gson: Gson, localUser: ILocalUser): CallbackAdvisorUseCase {
		// The timeslot query and mutation repos and the remaining values go to the constructor in
		// parameter order.
		return CallbackAdvisorUseCaseImpl(timeslotsProviderQueriesRepo, apolloTimeslotsProviderMutationsRepo, velmerenApiRepo, gson, localUser)
	}

	/**
	 * Login goes through VelmerenAuthRepo rather than the API repo the other use cases use.
	 */
	fun loginUseCase(authRepo: VelmerenAuthRepo, localUser: ILocalUser): LoginUseCase {
		return LoginUseCaseImpl(authRepo, localUser)
	}

	/**
	 * This accepts the IVelmerenApiRepo interface, and its result is what userUseCase requires.
	 */
	fun financeDataUseCase(velmerenApiRepo: IVelmerenApiRepo, financeRepo: FinanceRepo, localUser: ILocalUser): FinanceDataUseCase {
		return FinanceDataUseCaseImpl(velmerenApiRepo, financeRepo, localUser)
	}

	/**
	 * Despite the method name, the return type is the PaymentUseCase interface. It needs the
	 * concrete VelmerenApiRepo, plus error resolution and the event bus, which no other use case
	 * here takes.
	 */
	fun paymentUseCaseImpl(localUser: ILocalUser, velmerenApiRepo: VelmerenApiRepo, paymentRepo: PaymentRepo, errorRes: GeneralErrorsResolution, eventBus: RxBus): PaymentUseCase {
		return PaymentUseCaseImpl(localUser, velmerenApiRepo, paymentRepo, errorRes, eventBus)
	}

	/**
	 * Chat needs only the mutations repo and the local user, with no query repo.
	 */
	fun chatUseCase(apolloChatHelperMutationsRepo: ChatMutationsRepo, localUser: ILocalUser): ChatUseCase {
		return ChatUseCaseImpl(apolloChatHelperMutationsRepo, localUser)
	}

	/**
	 * This needs the concrete VelmerenApiRepo and a FinanceDataUseCase, so financeDataUseCase must
	 * be called before this.
	 */
	fun userUseCase(mVelmerenApiRepo: VelmerenApiRepo, localUser: ILocalUser, financeDataUseCase: FinanceDataUseCase): UserUseCase {
		return UserUseCaseImpl(mVelmerenApiRepo, localUser, financeDataUseCase)
	}
}
