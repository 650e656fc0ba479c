/*
 * Declares one contract that application, fragment, view model, presenter and adapter instances
 * are handed to, plus two methods that hand ready objects back. Each inject overload takes the
 * caller's own instance and returns nothing. The two getters instead return objects to the caller.
 * The interface keeps no state and sets no call order. What each call does depends on whatever
 * implements it.
 */
package com.velmeren.shared.app.base

import com.velmeren.shared.app.VelmerenApplication
import com.velmeren.shared.app.domain.ExpertDetailsUseCase
import com.velmeren.shared.app.presenters.ExpertListPresenterBase
import com.velmeren.shared.app.ui.balanceFragment.BalanceFragment
import com.velmeren.shared.app.ui.bestmatch.BestmatchViewModel
import com.velmeren.shared.app.ui.bestmatch.questions.BestmatchFragment
import com.velmeren.shared.app.ui.bestmatch.result.BestmatchResultFragment
import com.velmeren.shared.app.ui.date.DatePickerFragment
import com.velmeren.shared.app.ui.expertCallback.TimeslotsAdapter
import com.velmeren.shared.app.ui.expertsList.promoBaner.PromoBanerPresenter
import com.velmeren.shared.app.ui.favorites.topWidget.ContractFavoritesTop
import com.velmeren.shared.app.ui.introduction.IntroductionFragment
import com.velmeren.shared.app.ui.magazine.MagazineCenterFragment
import com.velmeren.shared.app.ui.magazine.MagazineDetailsFragment
import com.velmeren.shared.app.ui.magazine.MagazineViewModel
import com.velmeren.shared.app.ui.myBelrozo.MyVelmerenSubMenuFragment
import com.velmeren.shared.app.ui.myBelrozo.about.feedback.FeedbackFormFragment
import com.velmeren.shared.app.ui.myBelrozo.accountTransactions.TransactionDetailsFragment
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityOfUserListFragment
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityOfUserViewModel
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityOfUserViewPagerFragment
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentViewModel
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount.PaymentBankDetailsFragment
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard.PaymentCardDetailsFragment
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView.PaymentListFragment
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentMethodsFragment
import com.velmeren.shared.app.ui.myBelrozo.payment.topUp.PaymentTopUpFragment
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserAddressRecyclerViewPresenter
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserEmailPasswordRecyclerViewPresenter
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserNameRecyclerViewPresenter
import com.velmeren.shared.app.ui.prePayment.PrePaymentFragment
import com.velmeren.shared.app.ui.prePayment.PrePaymentViewModel
import com.velmeren.shared.app.ui.splashScreen.SplashScreenFragment

/**
 * Kotlin chooses among the same-named inject overloads by the static type of the argument at
 * compile time. A reference typed as a class not listed here binds to the overload of a listed
 * supertype if one exists, and otherwise does not compile. A new class needs its own overload here
 * to get one chosen for its exact type.
 */
interface GeneralApplicationComponent {

    fun inject(velmerenApplication: VelmerenApplication)

    /**
     * This overload takes the base presenter type. A subclass passed through its own type still
     * resolves to this overload, unless a narrower overload for that subclass is declared.
     */
    fun inject(expertListPresenterBase: ExpertListPresenterBase)

    fun inject(balanceFragment: BalanceFragment)

    fun inject(bestmatchFragment: BestmatchFragment)

    fun inject(bestmatchResultFragment: BestmatchResultFragment)

    fun inject(bestmatchViewModel: BestmatchViewModel)

    fun inject(datePickerFragment: DatePickerFragment)

    fun inject(timeslotsAdapter: TimeslotsAdapter)

    fun inject(promoBanerPresenter: PromoBanerPresenter)

    /**
     * The parameter is the nested FavoritesTopPresenter type inside ContractFavoritesTop, not the
     * outer type. An argument therefore has to be typed as the nested type to match.
     */
    fun inject(favoritesTopPresenter: ContractFavoritesTop.FavoritesTopPresenter)

    fun inject(introductionFragment: IntroductionFragment)

    fun inject(magazineCenterFragment: MagazineCenterFragment)

    fun inject(magazineDetailsFragment: MagazineDetailsFragment)

    fun inject(magazineViewModel: MagazineViewModel)

    fun inject(myVelmerenSubMenuFragment: MyVelmerenSubMenuFragment)

    fun inject(feedbackFormFragment: FeedbackFormFragment)

    fun inject(transactionDetailsFragment: TransactionDetailsFragment)

    fun inject(activityOfUserListFragment: ActivityOfUserListFragment)

    fun inject(activityOfUserViewModel: ActivityOfUserViewModel)

    fun inject(activityOfUserViewPagerFragment: ActivityOfUserViewPagerFragment)

    /**
     * The payment feature's view model and each of its fragments below have separate overloads.
     * Injecting one of them through this interface is a separate call from injecting any of the
     * others.
     */
    fun inject(paymentViewModel: PaymentViewModel)

    fun inject(paymentBankDetailsFragment: PaymentBankDetailsFragment)

    fun inject(paymentCardDetailsFragment: PaymentCardDetailsFragment)

    fun inject(paymentListFragment: PaymentListFragment)

    fun inject(paymentMethodsFragment: PaymentMethodsFragment)

    fun inject(paymentTopUpFragment: PaymentTopUpFragment)

    fun inject(userAddressRecyclerViewPresenter: UserAddressRecyclerViewPresenter)

    fun inject(userEmailPasswordRecyclerViewPresenter: UserEmailPasswordRecyclerViewPresenter)

    fun inject(userNameRecyclerViewPresenter: UserNameRecyclerViewPresenter)

    fun inject(prePaymentFragment: PrePaymentFragment)

    fun inject(prePaymentViewModel: PrePaymentViewModel)

    fun inject(splashScreenFragment: SplashScreenFragment)


    /**
     * This is one of two methods that return an object instead of receiving one. This declaration
     * does not say whether repeated calls yield a new or a shared instance.
     */
    fun getExpertDetailsUseCase(): ExpertDetailsUseCase

    /**
     * MagazineCenterFragment also has its own inject overload above. Callers can therefore either
     * obtain an instance here or pass in one they built themselves to be injected.
     */
    fun magazineCenterFragment(): MagazineCenterFragment

}
