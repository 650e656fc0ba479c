/*
 * Builds and holds the app's object graph. Builder supplies the modules, initialize() wires the
 * provider fields, and the many inject methods then fill fields on activities, fragments, view
 * models and presenters. Most provider fields are wrapped in DoubleCheck, so the first get()
 * builds the object and every later get() returns that same object for the life of the component.
 * Private helpers such as userUseCase() or mainPresenter() instead call a constructor or module
 * method again on each call, with no caching. Each injectX method sets fields declared on base
 * classes before those of the concrete type, through MembersInjector helpers. Callers go through
 * builder(), set at least the application and network modules, and call build() before any inject
 * or getter.
 */
package com.velmeren.shared.app.di.components;

import android.content.Context;

import com.velmeren.shared.app.VelmerenApplication;
import com.velmeren.shared.app.VelmerenApplication_MembersInjector;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.MainActivity_MembersInjector;
import com.velmeren.shared.app.base.BaseViewModel_MembersInjector;
import com.velmeren.shared.app.base.ForegroundLifecycleObserver;
import com.velmeren.shared.app.base.GeneralBaseActivity_MembersInjector;
import com.velmeren.shared.app.base.GeneralBaseExpertCallFragment_MembersInjector;
import com.velmeren.shared.app.base.GeneralBaseFragment_MembersInjector;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.di.modules.ApplicationModule;
import com.velmeren.shared.app.di.modules.ChatModule;
import com.velmeren.shared.app.di.modules.ChatModule_ChatContractPresenterFactory;
import com.velmeren.shared.app.di.modules.ChatModule_ChatMutationsRepoFactory;
import com.velmeren.shared.app.di.modules.FragmentModule;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_AdjustHelperFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_ApolloClientProviderFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_AppboyFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_CoroutineContextProviderFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_EventTrackerFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_FirebaseFunctionsFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_ForegroundLifecycleObserverFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_FunctionsRepoFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_GetContextFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_GqlHelperFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_GsonFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_LocaliseFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_LoggerxFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_OnBoardingFragmentFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_ProvideIContextFactory;
import com.velmeren.shared.app.di.modules.GeneralApplicationModule_ProvideRxBusFactory;
import com.velmeren.shared.app.di.modules.NetworkModule;
import com.velmeren.shared.app.di.modules.NetworkModule_BaseSchedulerProviderFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_CallRepoFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ExpertListRepoFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_FinanceRepoFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_FirestoreRepoFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_LocalUserFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_NmdsRepoMutationsRepoFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_NmdsRepoQueriesRepoFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_PaymentRepoFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvideVelmerenAuthServiceFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvideVelmerenAuthServiceRx2Factory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvideVelmerenHoroscopeRetrofitFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvideVelmerenRetrofitFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvideChatRetrofitRX2Factory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvidePhraseAppRetrofitFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvideReaderRetrofitRX2Factory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvidesVelmerenApiRepoFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvidesVelmerenApiRepoWithInterfaceFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvidesVelmerenAuthRepoFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvidesVelmerenChatRestServiceRX2Factory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvidesVelmerenHoroscopeApiRepoFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvidesVelmerenHoroscopeRestServiceFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvidesVelmerenReaderRestServiceRX2Factory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvidesVelmerenRestServiceFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvidesApolloTimeslotsProviderMutationsFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvidesApolloTimeslotsProviderQueriesFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvidesClearableCookieJarFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvidesPhraseAppApiRepoFactory;
import com.velmeren.shared.app.di.modules.NetworkModule_ProvidesPhraseAppRestServiceFactory;
import com.velmeren.shared.app.di.modules.PresentersModule;
import com.velmeren.shared.app.di.modules.PresentersModule_ActivityOfUserViewModelFactory;
import com.velmeren.shared.app.di.modules.PresentersModule_CreditCardViewModelFactory;
import com.velmeren.shared.app.di.modules.PresentersModule_ExpertCallViewModelFactory;
import com.velmeren.shared.app.di.modules.PresentersModule_ExpertCallbackViewModelFactory;
import com.velmeren.shared.app.di.modules.PresentersModule_ExpertListPresenterFactory;
import com.velmeren.shared.app.di.modules.PresentersModule_FavoritesTopPresenterImplFactory;
import com.velmeren.shared.app.di.modules.PresentersModule_FeedbackViewModelFactory;
import com.velmeren.shared.app.di.modules.PresentersModule_MagazineViewModelFactory;
import com.velmeren.shared.app.di.modules.PresentersModule_RegistrationViewModelFactory;
import com.velmeren.shared.app.di.modules.QmailModule;
import com.velmeren.shared.app.di.modules.QmailModule_ApolloHelperMutationsFactory;
import com.velmeren.shared.app.di.modules.QmailModule_ApolloQmailHelperQueriesFactory;
import com.velmeren.shared.app.di.modules.QmailModule_CustomApolloClientFactory;
import com.velmeren.shared.app.di.modules.QmailModule_QmailContractDetailsPresenterFactory;
import com.velmeren.shared.app.di.modules.QmailModule_QmailContractListPresenterFactory;
import com.velmeren.shared.app.di.modules.QmailModule_QmailCreatePresenterFactory;
import com.velmeren.shared.app.di.modules.QmailModule_QmailListAdapterFactory;
import com.velmeren.shared.app.di.modules.QmailModule_QmailListViewHelperFactory;
import com.velmeren.shared.app.di.modules.QmailModule_QmailMapperFactory;
import com.velmeren.shared.app.di.modules.QmailModule_QmailViewPresenterFactory;
import com.velmeren.shared.app.di.modules.UseCasesModule;
import com.velmeren.shared.app.di.modules.UseCasesModule_CallAdvisorUseCaseFactory;
import com.velmeren.shared.app.di.modules.UseCasesModule_CallbackAdvisorUseCaseFactory;
import com.velmeren.shared.app.di.modules.UseCasesModule_ExpertDetailsUseCaseFactory;
import com.velmeren.shared.app.di.modules.UseCasesModule_ExpertListingUseCaseFactory;
import com.velmeren.shared.app.di.modules.UseCasesModule_FacePositionUseCaseFactory;
import com.velmeren.shared.app.di.modules.UseCasesModule_FavoritesActionUseCaseFactory;
import com.velmeren.shared.app.di.modules.UseCasesModule_FinanceDataUseCaseFactory;
import com.velmeren.shared.app.di.modules.UseCasesModule_FunctionsUseCaseFactory;
import com.velmeren.shared.app.di.modules.UseCasesModule_LoginUseCaseFactory;
import com.velmeren.shared.app.di.modules.UseCasesModule_NmdsUseCaseFactory;
import com.velmeren.shared.app.di.modules.UseCasesModule_PaymentUseCaseImplFactory;
import com.velmeren.shared.app.di.modules.UseCasesModule_UserUseCaseFactory;
import com.velmeren.shared.app.domain.CallAdvisorUseCase;
import com.velmeren.shared.app.domain.CallbackAdvisorUseCase;
import com.velmeren.shared.app.domain.ChatUseCaseImpl;
import com.velmeren.shared.app.domain.ChatUseCaseImpl_Factory;
import com.velmeren.shared.app.domain.ExpertDetailsUseCase;
import com.velmeren.shared.app.domain.ExpertListingsUseCase;
import com.velmeren.shared.app.domain.FacePositionUseCase;
import com.velmeren.shared.app.domain.FavoritesActionUseCase;
import com.velmeren.shared.app.domain.FinanceDataUseCase;
import com.velmeren.shared.app.domain.FunctionsUseCase;
import com.velmeren.shared.app.domain.LoginUseCase;
import com.velmeren.shared.app.domain.NmdsUseCase;
import com.velmeren.shared.app.domain.PaymentUseCase;
import com.velmeren.shared.app.domain.UserUseCase;
import com.velmeren.shared.app.logger.ILoggerx;
import com.velmeren.shared.app.logger.Loggerx;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.network.ClientFactory;
import com.velmeren.shared.app.network.ClientFactory_MembersInjector;
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution_Factory;
import com.velmeren.shared.app.network.firebase.firestore.FirestoreRepo;
import com.velmeren.shared.app.network.firebase.functions.FunctionsRepo;
import com.velmeren.shared.app.network.gql.CustomApolloClient;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;
import com.velmeren.shared.app.network.gql.call.CallAdvisorRepo;
import com.velmeren.shared.app.network.gql.chat.ChatMutationsRepo;
import com.velmeren.shared.app.network.gql.expertList.ExpertListRepo;
import com.velmeren.shared.app.network.gql.finance.FinanceRepo;
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoMutationsRepo;
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoQueriesRepo;
import com.velmeren.shared.app.network.gql.payment.PaymentRepo;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailMutationsRepo;
import com.velmeren.shared.app.network.gql.qmail.ApolloQmailQueriesRepo;
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderMutationsRepo;
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderQueriesRepo;
import com.velmeren.shared.app.network.rx_java_schedulers.BaseSchedulerProvider;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.networking.VelmerenAttachmentRestServiceRX2;
import com.velmeren.shared.app.networking.VelmerenAuthRepo;
import com.velmeren.shared.app.networking.VelmerenHoroscopeApiRepo;
import com.velmeren.shared.app.networking.VelmerenHoroscopeRestService;
import com.velmeren.shared.app.networking.VelmerenRestAuthService;
import com.velmeren.shared.app.networking.VelmerenRestAuthServiceRX2;
import com.velmeren.shared.app.networking.VelmerenRestService;
import com.velmeren.shared.app.networking.VelmerenRestServiceRX2;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;
import com.velmeren.shared.app.networking.PhraseAppApiRepo;
import com.velmeren.shared.app.networking.PhraseAppRestService;
import com.velmeren.shared.app.presenters.BaseExpertCallPresenter;
import com.velmeren.shared.app.presenters.ExpertCallViewModel;
import com.velmeren.shared.app.presenters.ExpertCallbackViewModel;
import com.velmeren.shared.app.presenters.ExpertDetailsPresenter;
import com.velmeren.shared.app.presenters.ExpertDetailsPresenterBase_MembersInjector;
import com.velmeren.shared.app.presenters.ExpertDetailsPresenter_Factory;
import com.velmeren.shared.app.presenters.ExpertDetailsPresenter_MembersInjector;
import com.velmeren.shared.app.presenters.ExpertListFilterPresenter;
import com.velmeren.shared.app.presenters.ExpertListPresenter;
import com.velmeren.shared.app.presenters.ExpertListPresenterBase;
import com.velmeren.shared.app.presenters.FavoriteListPresenter;
import com.velmeren.shared.app.presenters.FavoriteListPresenter_Factory;
import com.velmeren.shared.app.presenters.ForgotPasswordPresenter;
import com.velmeren.shared.app.presenters.HoroscopePresenter;
import com.velmeren.shared.app.presenters.LoginViewModel;
import com.velmeren.shared.app.presenters.LoginViewModel_Factory;
import com.velmeren.shared.app.presenters.MainPresenter;
import com.velmeren.shared.app.presenters.MyVelmerenViewModel;
import com.velmeren.shared.app.presenters.MyVelmerenViewModel_Factory;
import com.velmeren.shared.app.presenters.PaymentAddCreditCardPresenter;
import com.velmeren.shared.app.presenters.PaymentAddDebitCardPresenter;
import com.velmeren.shared.app.presenters.PaymentChangeCurrentTypePresenter;
import com.velmeren.shared.app.presenters.PaymentOptionsPresenter;
import com.velmeren.shared.app.presenters.PhoneNumberMenuPresenter;
import com.velmeren.shared.app.presenters.PopularExpertListPresenter;
import com.velmeren.shared.app.presenters.PromotionListPresenter;
import com.velmeren.shared.app.presenters.QuoteOfTheDayPresenter;
import com.velmeren.shared.app.presenters.RedeemVoucherPresenter;
import com.velmeren.shared.app.presenters.RegistrationPresenter;
import com.velmeren.shared.app.presenters.ValidationPresenters;
import com.velmeren.shared.app.sound.GeneralMediaPlayer;
import com.velmeren.shared.app.ui.balanceFragment.BalanceFragment;
import com.velmeren.shared.app.ui.balanceFragment.BalanceFragment_MembersInjector;
import com.velmeren.shared.app.ui.balanceFragment.BalanceViewModel;
import com.velmeren.shared.app.ui.balanceFragment.BalanceViewModel_Factory;
import com.velmeren.shared.app.ui.baseFragments.BaseActivity;
import com.velmeren.shared.app.ui.baseFragments.BaseExpertCallFragment;
import com.velmeren.shared.app.ui.bestmatch.BestmatchViewModel;
import com.velmeren.shared.app.ui.bestmatch.BestmatchViewModel_Factory;
import com.velmeren.shared.app.ui.bestmatch.questions.BestmatchFragment;
import com.velmeren.shared.app.ui.bestmatch.questions.BestmatchFragment_MembersInjector;
import com.velmeren.shared.app.ui.bestmatch.result.BestmatchResultFragment;
import com.velmeren.shared.app.ui.bestmatch.result.BestmatchResultFragment_Factory;
import com.velmeren.shared.app.ui.bestmatch.result.BestmatchResultFragment_MembersInjector;
import com.velmeren.shared.app.ui.chat.ChatContract;
import com.velmeren.shared.app.ui.chat.ChatFragment;
import com.velmeren.shared.app.ui.chat.ChatFragment_MembersInjector;
import com.velmeren.shared.app.ui.date.DatePickerFragment;
import com.velmeren.shared.app.ui.drawer.DummyDrawer;
import com.velmeren.shared.app.ui.drawer.DummyDrawer_MembersInjector;
import com.velmeren.shared.app.ui.expertCall.ExpertCallFragment;
import com.velmeren.shared.app.ui.expertCall.ExpertCallFragment_MembersInjector;
import com.velmeren.shared.app.ui.expertCallback.CallbackDateHelper;
import com.velmeren.shared.app.ui.expertCallback.ExpertCallbackFragment;
import com.velmeren.shared.app.ui.expertCallback.ExpertCallbackFragment_MembersInjector;
import com.velmeren.shared.app.ui.expertCallback.TimeslotsAdapter;
import com.velmeren.shared.app.ui.expertCallback.TimeslotsAdapter_MembersInjector;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment_MembersInjector;
import com.velmeren.shared.app.ui.expertDetails.ExpertDetailsPagerFragment;
import com.velmeren.shared.app.ui.expertDetails.ExpertDetailsPagerFragment_MembersInjector;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertAlternatePresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertAlternatePresenter_MembersInjector;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileAudioPlayerPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileAudioPlayerPresenter_MembersInjector;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileVideoPlayerPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileVideoPlayerPresenter_MembersInjector;
import com.velmeren.shared.app.ui.expertListFilter.ExpertListFilterFragment;
import com.velmeren.shared.app.ui.expertListFilter.ExpertListFilterFragment_MembersInjector;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragmentBase_MembersInjector;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment_MembersInjector;
import com.velmeren.shared.app.ui.expertsList.ExpertListViewAdapter;
import com.velmeren.shared.app.ui.expertsList.ExpertListViewAdapter_Factory;
import com.velmeren.shared.app.ui.expertsList.ExpertListViewAdapter_MembersInjector;
import com.velmeren.shared.app.ui.expertsList.promoBaner.PromoBanerPresenter;
import com.velmeren.shared.app.ui.favorites.FavoritesBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.favorites.FavoritesFragment;
import com.velmeren.shared.app.ui.favorites.FavoritesFragment_MembersInjector;
import com.velmeren.shared.app.ui.favorites.topWidget.ContractFavoritesTop;
import com.velmeren.shared.app.ui.favorites.topWidget.FavoritesTopFragment;
import com.velmeren.shared.app.ui.favorites.topWidget.FavoritesTopFragment_MembersInjector;
import com.velmeren.shared.app.ui.forgotPassword.ForgotPasswordFragment;
import com.velmeren.shared.app.ui.forgotPassword.ForgotPasswordFragment_MembersInjector;
import com.velmeren.shared.app.ui.horoscope.HoroscopeFragment;
import com.velmeren.shared.app.ui.horoscope.HoroscopeFragment_MembersInjector;
import com.velmeren.shared.app.ui.introduction.IntroductionFragment;
import com.velmeren.shared.app.ui.introduction.IntroductionFragment_Factory;
import com.velmeren.shared.app.ui.introduction.IntroductionFragment_MembersInjector;
import com.velmeren.shared.app.ui.introduction.IntroductionViewModel;
import com.velmeren.shared.app.ui.introduction.IntroductionViewModel_Factory;
import com.velmeren.shared.app.ui.lastCalls.LastCallPresenter;
import com.velmeren.shared.app.ui.lastCalls.LastCallsFragment;
import com.velmeren.shared.app.ui.lastCalls.LastCallsFragment_MembersInjector;
import com.velmeren.shared.app.ui.login.LoginFragment;
import com.velmeren.shared.app.ui.login.LoginFragment_MembersInjector;
import com.velmeren.shared.app.ui.magazine.MagazineCenterFragment;
import com.velmeren.shared.app.ui.magazine.MagazineCenterFragment_Factory;
import com.velmeren.shared.app.ui.magazine.MagazineCenterFragment_MembersInjector;
import com.velmeren.shared.app.ui.magazine.MagazineDetailsFragment;
import com.velmeren.shared.app.ui.magazine.MagazineDetailsFragment_MembersInjector;
import com.velmeren.shared.app.ui.magazine.MagazineViewModel;
import com.velmeren.shared.app.ui.magazine.quoteOfTheDay.QuoteOfTheDayFragment;
import com.velmeren.shared.app.ui.magazine.quoteOfTheDay.QuoteOfTheDayFragment_Factory;
import com.velmeren.shared.app.ui.magazine.quoteOfTheDay.QuoteOfTheDayFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.BaseMenuFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.MyVelmerenFragment;
import com.velmeren.shared.app.ui.myBelrozo.MyVelmerenFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.MyVelmerenSubMenuFragment;
import com.velmeren.shared.app.ui.myBelrozo.about.feedback.FeedbackFormFragment;
import com.velmeren.shared.app.ui.myBelrozo.about.feedback.FeedbackFormFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.about.feedback.FeedbackViewModel;
import com.velmeren.shared.app.ui.myBelrozo.accountTransactions.TransactionDebitingFragment;
import com.velmeren.shared.app.ui.myBelrozo.accountTransactions.TransactionDetailsFragment;
import com.velmeren.shared.app.ui.myBelrozo.accountTransactions.TransactionsFragment;
import com.velmeren.shared.app.ui.myBelrozo.accountTransactions.TransactionsFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.accountTransactions.TransactionsViewModel;
import com.velmeren.shared.app.ui.myBelrozo.accountTransactions.TransactionsViewModel_Factory;
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityOfUserListFragment;
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityOfUserListFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityOfUserViewModel;
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityOfUserViewPagerFragment;
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityOfUserViewPagerFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentAddCreditCardFragment;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentAddCreditCardFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentAddDebitCardFragment;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentAddDebitCardFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentChangeCurrentType;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentChangeCurrentType_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentSelectionFragment;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentSelectionFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.payment.PaymentOptionsFragment;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.payment.PaymentOptionsFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentViewModel;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount.PaymentBankAccountViewModel;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount.PaymentBankAccountViewModel_Factory;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount.PaymentBankDetailsFragment;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount.PaymentBankDetailsFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard.PaymentCardDetailsFragment;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard.PaymentCardDetailsFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard.PaymentCreditCardViewModel;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView.PaymentListFragment;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView.PaymentListFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView.PaymentListViewModel;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentListView.PaymentListViewModel_Factory;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentMethodsFragment;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentMethods.PaymentMethodsFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.payment.topUp.PaymentExtrasViewModel;
import com.velmeren.shared.app.ui.myBelrozo.payment.topUp.PaymentExtrasViewModel_Factory;
import com.velmeren.shared.app.ui.myBelrozo.payment.topUp.PaymentTopUpFragment;
import com.velmeren.shared.app.ui.myBelrozo.payment.topUp.PaymentTopUpFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.settings.settingsEmail.EmailSettingsFragment;
import com.velmeren.shared.app.ui.myBelrozo.settings.settingsEmail.EmailSettingsFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.settings.settingsEmail.EmailSettingsPresenter;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.LogoutPresenter;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfileFragment;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfileFragment_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfileLabelPresenter;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfileLabelPresenter_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfilePresenter;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserAddressRecyclerViewPresenter;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserAddressRecyclerViewPresenter_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserEmailPasswordRecyclerViewPresenter;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserEmailPasswordRecyclerViewPresenter_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserHeaderRecyclerViewPresenter;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserHeaderRecyclerViewPresenter_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserNameRecyclerViewPresenter;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserNameRecyclerViewPresenter_MembersInjector;
import com.velmeren.shared.app.ui.myBelrozo.voucher.RedeemVoucherFragment;
import com.velmeren.shared.app.ui.myBelrozo.voucher.RedeemVoucherFragment_MembersInjector;
import com.velmeren.shared.app.ui.onBoarding.OnBoardingFragment;
import com.velmeren.shared.app.ui.onBoarding.OnBoardingPageFragment;
import com.velmeren.shared.app.ui.popularExperts.PopularExpertsListFragment;
import com.velmeren.shared.app.ui.popularExperts.PopularExpertsListFragment_MembersInjector;
import com.velmeren.shared.app.ui.prePayment.PrePaymentFragment;
import com.velmeren.shared.app.ui.prePayment.PrePaymentFragment_MembersInjector;
import com.velmeren.shared.app.ui.prePayment.PrePaymentViewModel;
import com.velmeren.shared.app.ui.prePayment.PrePaymentViewModel_Factory;
import com.velmeren.shared.app.ui.promotion.PromotionListFragment;
import com.velmeren.shared.app.ui.promotion.PromotionListFragment_MembersInjector;
import com.velmeren.shared.app.ui.qmail.BaseQmailFragment_MembersInjector;
import com.velmeren.shared.app.ui.qmail.QmailMapper;
import com.velmeren.shared.app.ui.qmail.create.QmailCreateContract;
import com.velmeren.shared.app.ui.qmail.create.QmailCreateFragment;
import com.velmeren.shared.app.ui.qmail.create.QmailCreateFragment_MembersInjector;
import com.velmeren.shared.app.ui.qmail.create.QmailCreatePresenterImpl;
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsContract;
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsFragment;
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsFragment_MembersInjector;
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsPresenterImpl;
import com.velmeren.shared.app.ui.qmail.detailed.attachment_opener.FileOpener_Factory;
import com.velmeren.shared.app.ui.qmail.list.QmailListAdapter;
import com.velmeren.shared.app.ui.qmail.list.QmailListContract;
import com.velmeren.shared.app.ui.qmail.list.QmailListFragment;
import com.velmeren.shared.app.ui.qmail.list.QmailListFragment_MembersInjector;
import com.velmeren.shared.app.ui.qmail.list.QmailListPresenter;
import com.velmeren.shared.app.ui.qmail.list.QmailListViewHelper;
import com.velmeren.shared.app.ui.qmail.list.QmailViewHolder;
import com.velmeren.shared.app.ui.qmail.viewer.QmailViewerContract;
import com.velmeren.shared.app.ui.qmail.viewer.QmailViewerFragment;
import com.velmeren.shared.app.ui.qmail.viewer.QmailViewerFragment_MembersInjector;
import com.velmeren.shared.app.ui.registration.RegistrationViewModel;
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerBaseFragment_MembersInjector;
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerFragment;
import com.velmeren.shared.app.ui.registration.pages.BaseStepFragment_MembersInjector;
import com.velmeren.shared.app.ui.registration.pages.StepAreaFragment;
import com.velmeren.shared.app.ui.registration.pages.StepAreaFragment_MembersInjector;
import com.velmeren.shared.app.ui.registration.pages.StepBirthdateFragment;
import com.velmeren.shared.app.ui.registration.pages.StepBirthdateFragment_MembersInjector;
import com.velmeren.shared.app.ui.registration.pages.StepCountryFragment;
import com.velmeren.shared.app.ui.registration.pages.StepCountryFragment_MembersInjector;
import com.velmeren.shared.app.ui.registration.pages.StepEmailFragment;
import com.velmeren.shared.app.ui.registration.pages.StepEmailFragment_MembersInjector;
import com.velmeren.shared.app.ui.registration.pages.StepGenderFragment;
import com.velmeren.shared.app.ui.registration.pages.StepGenderFragment_MembersInjector;
import com.velmeren.shared.app.ui.registration.pages.StepNameFragment;
import com.velmeren.shared.app.ui.registration.pages.StepNameFragment_MembersInjector;
import com.velmeren.shared.app.ui.registration.pages.StepPasswordFragment;
import com.velmeren.shared.app.ui.registration.pages.StepPasswordFragment_MembersInjector;
import com.velmeren.shared.app.ui.registration.pages.StepPhoneFragment;
import com.velmeren.shared.app.ui.registration.pages.StepPhoneFragment_MembersInjector;
import com.velmeren.shared.app.ui.registration.pages.StepStreetFragment;
import com.velmeren.shared.app.ui.registration.pages.StepStreetFragment_MembersInjector;
import com.velmeren.shared.app.ui.registration.pages.StepWellcomeFragment;
import com.velmeren.shared.app.ui.registration.pages.StepWellcomeFragment_MembersInjector;
import com.velmeren.shared.app.ui.splashScreen.SplashScreenFragment;
import com.velmeren.shared.app.ui.splashScreen.SplashScreenFragment_MembersInjector;
import com.velmeren.shared.app.ui.tutorial.Step1TuturialFragment;
import com.velmeren.shared.app.ui.tutorial.Step1TuturialFragment_MembersInjector;
import com.velmeren.shared.app.ui.tutorial.Step2TuturialFragment;
import com.velmeren.shared.app.ui.tutorial.Step2TuturialFragment_MembersInjector;
import com.velmeren.shared.app.ui.tutorial.Step3TuturialFragment;
import com.velmeren.shared.app.ui.tutorial.Step3TuturialFragment_MembersInjector;
import com.velmeren.shared.app.ui.tutorial.Step4TuturialFragment;
import com.velmeren.shared.app.ui.tutorial.Step4TuturialFragment_MembersInjector;
import com.velmeren.shared.app.ui.tutorial.Step5TuturialFragment;
import com.velmeren.shared.app.ui.tutorial.Step5TuturialFragment_MembersInjector;
import com.velmeren.shared.app.ui.tutorial.TutorialFragment_MembersInjector;
import com.velmeren.shared.app.ui.tutorial.TutorialWizardFragment;
import com.velmeren.shared.app.ui.tutorial.TutorialWizardFragment_MembersInjector;
import com.velmeren.shared.app.utils.ReaderMessageFragment;
import com.velmeren.shared.app.utils.ReaderMessageFragment_MembersInjector;
import com.velmeren.shared.app.vibration.Vibration;
import com.velmeren.shared.app.vibration.Vibration_Factory;
import com.appboy.Appboy;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.gson.Gson;

import common.android.utils.analytics.IAdjustHelper;
import common.android.utils.analytics.IEventTracker;
import common.android.utils.events.RxBus;
import common.android.utils.localization.Localise;
import common.android.utils.localization.Localization;
import common.android.utils.localization.Localization_MembersInjector;
import common.android.utils.network.asynchttp.AsyncHTTPRequestExecutor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each build() yields a separate instance, and every cached object lives in that instance's
 * provider fields. Two components built from separate builders therefore share no singletons,
 * unless their modules hand back shared objects themselves.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Handed to each BaseViewModel injection and, as a Provider, to the PaymentBankAccountViewModel
  // factory. It is cached on first get().
  private Provider<IAdjustHelper> adjustHelperProvider;

  // The CustomApolloClient from the application module, built from the app Context and the RxBus.
  // The expert list, timeslots and call repos, NmdsUseCase and the chat presenter read it.
  // customApolloClientProvider is a second client, built from QmailModule and cached on its own.
  private Provider<CustomApolloClient> apolloClientProvider;

  // Not wrapped in DoubleCheck, so each get() goes back to QmailModule. Its consumers are the
  // qmail list, details and create presenter providers, and those are cached themselves.
  private Provider<ApolloQmailMutationsRepo> apolloHelperMutationsProvider;

  // Unscoped like apolloHelperMutationsProvider, and read by the same three qmail presenter
  // providers.
  private Provider<ApolloQmailQueriesRepo> apolloQmailHelperQueriesProvider;

  // The Appboy instance built from the app Context. Every injector that calls
  // GeneralBaseFragment_MembersInjector.injectAppBoy does so as its first step, before any field
  // of the concrete type.
  private Provider<Appboy> appboyProvider;

  // Always yields this component itself. Factories whose products need the ApplicationComponent
  // take it, so those products can reach the getters and inject methods below.
  private Provider<ApplicationComponent> applicationComponentProvider;

  // Unscoped, and read only by expertCallbackViewModelProvider.
  private Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private Provider<CallAdvisorUseCase> callAdvisorUseCaseProvider;

  private Provider<CallAdvisorRepo> callRepoProvider;

  // Cached, and shared by the callback view model and by every ActivityOfUserViewModel built
  // through activityOfUserViewModel().
  private Provider<CallbackAdvisorUseCase> callbackAdvisorUseCaseProvider;

  // Cached, so each ChatFragment injected by this component receives the same presenter object,
  // together with whatever state that object keeps.
  private Provider<ChatContract.Presenter> chatContractPresenterProvider;

  private Provider<ChatMutationsRepo> chatMutationsRepoProvider;

  // Unscoped. Its only consumer is chatContractPresenterProvider, which pairs it with the chat
  // mutations repo and the local user.
  private Provider<ChatUseCaseImpl> chatUseCaseImplProvider;

  // Cached, so PaymentMethodsFragment and PaymentCardDetailsFragment hold the same
  // PaymentCreditCardViewModel object.
  private Provider<PaymentCreditCardViewModel> creditCardViewModelProvider;

  // Built from QmailModule and cached apart from apolloClientProvider. The finance and payment
  // repos, the three qmail presenters and ExpertDetailsPresenter read it.
  private Provider<ICustomApolloClient> customApolloClientProvider;

  // Paired with adjustHelperProvider in each BaseViewModel injection and in the
  // PaymentBankAccountViewModel factory.
  private Provider<IEventTracker> eventTrackerProvider;

  // Cached, so every ExpertCallFragment shares one ExpertCallViewModel.
  private Provider<ExpertCallViewModel> expertCallViewModelProvider;

  // Cached, so every ExpertCallbackFragment shares one ExpertCallbackViewModel.
  private Provider<ExpertCallbackViewModel> expertCallbackViewModelProvider;

  // Also returned by getExpertDetailsUseCase(), so code outside injection sees the same object the
  // view models and presenters hold.
  private Provider<ExpertDetailsUseCase> expertDetailsUseCaseProvider;

  // Cached. ExpertListFragment, UserProfileFragment and every LoginViewModel built through
  // loginViewModel() receive this one presenter.
  private Provider<ExpertListPresenter> expertListPresenterProvider;

  // Shared by the favorites, expert details and expert listing use cases. All three take the
  // provider, not the repo value.
  private Provider<ExpertListRepo> expertListRepoProvider;

  private Provider<ExpertListingsUseCase> expertListingUseCaseProvider;

  private Provider<FacePositionUseCase> facePositionUseCaseProvider;

  // Feeds the expert details and expert listing use cases, several presenters and
  // FavoritesTopFragment. It is assigned in initialize() before the two use cases that capture it.
  private Provider<FavoritesActionUseCase> favoritesActionUseCaseProvider;

  // One FavoritesTopPresenter shared by every FavoritesTopFragment.
  private Provider<ContractFavoritesTop.FavoritesTopPresenter> favoritesTopPresenterImplProvider;

  // Cached, so each FeedbackFormFragment receives the same FeedbackViewModel.
  private Provider<FeedbackViewModel> feedbackViewModelProvider;

  // Read by userUseCase(), the prepayment, balance and transactions view models, and each
  // ActivityOfUserViewModel.
  private Provider<FinanceDataUseCase> financeDataUseCaseProvider;

  private Provider<FinanceRepo> financeRepoProvider;

  private Provider<FirebaseFunctions> firebaseFunctionsProvider;

  // Unscoped. Its only consumer is facePositionUseCaseProvider.
  private Provider<FirestoreRepo> firestoreRepoProvider;

  // The same observer object is given to VelmerenApplication and to each ExpertListFragment.
  private Provider<ForegroundLifecycleObserver> foregroundLifecycleObserverProvider;

  private Provider<FunctionsRepo> functionsRepoProvider;

  private Provider<FunctionsUseCase> functionsUseCaseProvider;

  // The app Context from the application module. context() also returns it, and vibration(),
  // vibrationProvider, Appboy and both Apollo clients are built from it.
  private Provider<Context> getContextProvider;

  // One GqlHelper shared by the nmds use case and repo, the qmail and chat presenters, and
  // ExpertCallbackFragment.
  private Provider<GqlHelper> gqlHelperProvider;

  // One Gson shared by the favorites, expert details, expert listing, callback and call use cases.
  private Provider<Gson> gsonProvider;

  // One ILocalUser from NetworkModule. Use cases, view model base fields and several fragments all
  // read this same object.
  private Provider<ILocalUser> localUserProvider;

  // Given to IntroductionFragment and ExpertListFragment only.
  private Provider<Localise> localiseProvider;

  // Read only by ExpertListFragment. PaymentTopUpFragment gets its own Loggerx instead of this
  // one.
  private Provider<ILoggerx> loggerxProvider;

  // Shared by MainPresenter, LoginViewModel and the registration view model.
  private Provider<LoginUseCase> loginUseCaseProvider;

  private Provider<NmdsRepoMutationsRepo> nmdsRepoMutationsRepoProvider;

  private Provider<NmdsRepoQueriesRepo> nmdsRepoQueriesRepoProvider;

  // Feeds the expert details use case and each ExpertDetailsPresenter.
  private Provider<NmdsUseCase> nmdsUseCaseProvider;

  // Cached, so the same OnBoardingFragment object is placed into every IntroductionFragment this
  // component builds.
  private Provider<OnBoardingFragment> onBoardingFragmentProvider;

  // Cached, so PaymentMethodsFragment and PaymentBankDetailsFragment hold the same
  // PaymentBankAccountViewModel.
  private Provider<PaymentBankAccountViewModel> paymentBankAccountViewModelProvider;

  private Provider<PaymentRepo> paymentRepoProvider;

  // Shared by the prepayment, payment extras and payment list view models, BaseExpertCallPresenter
  // and both payment detail view model providers.
  private Provider<PaymentUseCase> paymentUseCaseImplProvider;

  // The plain auth service. It and the RX2 one below are built straight from the cookie jar and
  // combined into providesVelmerenAuthRepoProvider.
  private Provider<VelmerenRestAuthService> provideVelmerenAuthServiceProvider;

  private Provider<VelmerenRestAuthServiceRX2> provideVelmerenAuthServiceRx2Provider;

  // Horoscope Retrofit. Its factory takes no cookie jar, unlike the main, reader and chat
  // Retrofits.
  private Provider<Retrofit> provideVelmerenHoroscopeRetrofitProvider;

  private Provider<Retrofit> provideVelmerenRetrofitProvider;

  // The one Retrofit field not wrapped in DoubleCheck. Its only consumer is the cached chat rest
  // service provider.
  private Provider<Retrofit> provideChatRetrofitRX2Provider;

  private Provider<IContextProvider> provideIContextProvider;

  // PhraseApp Retrofit, also built without the cookie jar.
  private Provider<Retrofit> providePhraseAppRetrofitProvider;

  private Provider<Retrofit> provideReaderRetrofitRX2Provider;

  // One RxBus for the whole component. Many injectors set it, and some set it twice, once through
  // a base injector and once through the subclass injector, always with this same object.
  private Provider<RxBus> provideRxBusProvider;

  private Provider<VelmerenApiRepo> providesVelmerenApiRepoProvider;

  private Provider<IVelmerenApiRepo> providesVelmerenApiRepoWithInterfaceProvider;

  private Provider<VelmerenAuthRepo> providesVelmerenAuthRepoProvider;

  private Provider<VelmerenAttachmentRestServiceRX2> providesVelmerenChatRestServiceRX2Provider;

  private Provider<VelmerenHoroscopeApiRepo> providesVelmerenHoroscopeApiRepoProvider;

  private Provider<VelmerenHoroscopeRestService> providesVelmerenHoroscopeRestServiceProvider;

  // Typed as VelmerenRestServiceRX2 and built on the reader Retrofit. Both API repo providers take
  // it.
  private Provider<VelmerenRestServiceRX2> providesVelmerenReaderRestServiceRX2Provider;

  private Provider<VelmerenRestService> providesVelmerenRestServiceProvider;

  // Unscoped, as is the queries provider above. Both are read only by
  // callbackAdvisorUseCaseProvider.
  private Provider<TimeslotsProviderMutationsRepo> providesApolloTimeslotsProviderMutationsProvider;

  private Provider<TimeslotsProviderQueriesRepo> providesApolloTimeslotsProviderQueriesProvider;

  // One cookie jar shared by the main, reader and chat Retrofits, both auth services and every
  // ClientFactory injected here.
  private Provider<ClearableCookieJar> providesClearableCookieJarProvider;

  // Read only when a Localization is injected.
  private Provider<PhraseAppApiRepo> providesPhraseAppApiRepoProvider;

  private Provider<PhraseAppRestService> providesPhraseAppRestServiceProvider;

  // Cached, so every QmailDetailsFragment shares one details presenter.
  private Provider<QmailDetailsContract.QmailDetailsPresenter> qmailContractDetailsPresenterProvider;

  // Cached. The details, list and create qmail fragments all receive this same list presenter
  // through BaseQmailFragment_MembersInjector.
  private Provider<QmailListContract.QmailListPresenter> qmailContractListPresenterProvider;

  private Provider<QmailCreateContract.Presenter> qmailCreatePresenterProvider;

  // One adapter shared by all three qmail fragment types, so rows and listeners set by one
  // fragment are on the object the others hold.
  private Provider<QmailListAdapter> qmailListAdapterProvider;

  private Provider<QmailListViewHelper> qmailListViewHelperProvider;

  // Unscoped. It is read by the qmail list presenter, the list adapter and the details presenter
  // providers.
  private Provider<QmailMapper> qmailMapperProvider;

  // Cached, so StepPasswordFragment and RegistrationViewPagerFragment work on one
  // RegistrationViewModel.
  private Provider<RegistrationViewModel> registrationViewModelProvider;

  // Unscoped, and apart from the userUseCase() helper. Only the PaymentBankAccountViewModel and
  // ExpertListPresenter factories take it, as a Provider.
  private Provider<UserUseCase> userUseCaseProvider;

  // Unscoped, and read only by the qmail list adapter provider. ChatFragment gets its Vibration
  // from vibration() instead.
  private Provider<Vibration> vibrationProvider;

  // Kept because userUseCase() calls it after construction. NetworkModule and ChatModule are not
  // stored, since only initialize() uses them.
  private final UseCasesModule useCasesModule;

  // Kept for the activity-of-user and magazine view model helpers, which call the module on each
  // use.
  private final PresentersModule presentersModule;

  // Kept for balanceViewModel(), which asks it for a coroutine context provider on every call.
  private final ApplicationModule applicationModule;

  // Kept for presenter(), which builds a qmail viewer presenter on every call.
  private final QmailModule qmailModule;

  // Private, so only Builder.build() creates a component. All six modules have been defaulted or
  // checked non-null by then.
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam, QmailModule qmailModuleParam, ChatModule chatModuleParam, PresentersModule presentersModuleParam, UseCasesModule useCasesModuleParam) {
    this.useCasesModule = useCasesModuleParam;
    this.presentersModule = presentersModuleParam;
    this.applicationModule = applicationModuleParam;
    this.qmailModule = qmailModuleParam;
    // Runs last. Until it returns, every provider field is still null, so nothing may inject
    // before construction ends.
    initialize(applicationModuleParam, networkModuleParam, qmailModuleParam, chatModuleParam, presentersModuleParam, useCasesModuleParam);

  }

  // The only public way in. The returned Builder starts with all six module fields null.
  public static Builder builder() {
    return new Builder();
  }

  // Builds a new PrePaymentViewModel per call. Its constructor gets the three cached use cases,
  // then the six BaseViewModel fields are set. The expert details use case thus sits both in a
  // constructor argument and in a base field, as the same cached object.
  private PrePaymentViewModel prePaymentViewModel() {
    return injectPrePaymentViewModel(PrePaymentViewModel_Factory.newInstance(expertDetailsUseCaseProvider.get(), financeDataUseCaseProvider.get(), paymentUseCaseImplProvider.get()));
  }

  // Passes this component into the view model, so it can use the component's getters or inject
  // methods later.
  private BestmatchViewModel bestmatchViewModel() {
    return injectBestmatchViewModel(BestmatchViewModel_Factory.newInstance(providesVelmerenApiRepoProvider.get(), expertListingUseCaseProvider.get(), this));
  }

  // A fresh adapter per call, with only its RxBus field set.
  private ExpertListViewAdapter expertListViewAdapter() {
    return injectExpertListViewAdapter(ExpertListViewAdapter_Factory.newInstance());
  }

  // A fresh result fragment per call. Its injection builds its own BestmatchViewModel and list
  // adapter.
  private BestmatchResultFragment bestmatchResultFragment() {
    return injectBestmatchResultFragment(BestmatchResultFragment_Factory.newInstance());
  }

  // Takes no constructor arguments. All its dependencies arrive through the BaseViewModel fields.
  private IntroductionViewModel introductionViewModel() {
    return injectIntroductionViewModel(IntroductionViewModel_Factory.newInstance());
  }

  // Calls the module method on every call, with no DoubleCheck. The result is only as shared as
  // UseCasesModule makes it. Its inputs are the concrete VelmerenApiRepo, the local user and the
  // cached FinanceDataUseCase.
  private UserUseCase userUseCase() {
    return UseCasesModule_UserUseCaseFactory.userUseCase(
        useCasesModule,
        providesVelmerenApiRepoProvider.get(),
        localUserProvider.get(),
        financeDataUseCaseProvider.get());
  }

  // New view model per call. Its UserUseCase comes from userUseCase(), not from
  // userUseCaseProvider.
  private MyVelmerenViewModel myVelmerenViewModel() {
    return injectMyVelmerenViewModel(MyVelmerenViewModel_Factory.newInstance(providesVelmerenApiRepoProvider.get(), userUseCase()));
  }

  // New presenter per call, used by the menu fragments and the three expert call fragment
  // injectors.
  private PhoneNumberMenuPresenter phoneNumberMenuPresenter() {
    return new PhoneNumberMenuPresenter(providesVelmerenApiRepoProvider.get(), userUseCase());
  }

  // Goes through PresentersModule on every call and passes this component in. Each injected pager
  // or list fragment therefore receives whatever that module method returns at that moment.
  private ActivityOfUserViewModel activityOfUserViewModel() {
    return PresentersModule_ActivityOfUserViewModelFactory.activityOfUserViewModel(presentersModule, callbackAdvisorUseCaseProvider.get(), financeDataUseCaseProvider.get(), expertDetailsUseCaseProvider.get(), this);
  }

  // Goes through PresentersModule with only this component. The center and details magazine
  // fragments each trigger their own call.
  private MagazineViewModel magazineViewModel() {
    return PresentersModule_MagazineViewModelFactory.magazineViewModel(presentersModule, this);
  }

  // New presenter per call, backed by the cached horoscope API repo rather than the main one.
  private QuoteOfTheDayPresenter quoteOfTheDayPresenter() {
    return new QuoteOfTheDayPresenter(providesVelmerenHoroscopeApiRepoProvider.get());
  }

  // A fresh QuoteOfTheDayFragment per call. Its injection gives it a fresh QuoteOfTheDayPresenter.
  private QuoteOfTheDayFragment quoteOfTheDayFragment() {
    return injectQuoteOfTheDayFragment(QuoteOfTheDayFragment_Factory.newInstance());
  }

  // New presenter per call. It combines the concrete repo, the context provider, the local user
  // and a userUseCase() result.
  private UserProfilePresenter userProfilePresenter() {
    return new UserProfilePresenter(providesVelmerenApiRepoProvider.get(), provideIContextProvider.get(), localUserProvider.get(), userUseCase());
  }

  // The coroutine context provider is requested from the application module on every call, not
  // held in a field. The finance use case and RxBus are the cached ones.
  private BalanceViewModel balanceViewModel() {
    return injectBalanceViewModel(BalanceViewModel_Factory.newInstance(financeDataUseCaseProvider.get(), GeneralApplicationModule_CoroutineContextProviderFactory.coroutineContextProvider(applicationModule), provideRxBusProvider.get()));
  }

  // New view model per call. Only the cached payment use case goes into its constructor, and the
  // rest comes through the base fields.
  private PaymentExtrasViewModel paymentExtrasViewModel() {
    return injectPaymentExtrasViewModel(PaymentExtrasViewModel_Factory.newInstance(paymentUseCaseImplProvider.get()));
  }

  // Passes this component into the view model along with the context provider and payment use
  // case.
  private PaymentListViewModel paymentListViewModel() {
    return injectPaymentListViewModel(PaymentListViewModel_Factory.newInstance(provideIContextProvider.get(), paymentUseCaseImplProvider.get(), this));
  }

  // A fresh IntroductionFragment per call. It gets a fresh IntroductionViewModel but the shared
  // OnBoardingFragment.
  private IntroductionFragment introductionFragment() {
    return injectIntroductionFragment(IntroductionFragment_Factory.newInstance());
  }

  // New presenter per call. It then receives the six BaseViewModel fields, so its expert listing
  // and details use cases arrive both by constructor and by field.
  private FavoriteListPresenter favoriteListPresenter() {
    return injectFavoriteListPresenter(FavoriteListPresenter_Factory.newInstance(providesVelmerenApiRepoProvider.get(), expertListingUseCaseProvider.get(), expertDetailsUseCaseProvider.get(), favoritesActionUseCaseProvider.get()));
  }

  // The view model is new per call, but the ExpertListPresenter it receives is the single cached
  // one.
  private LoginViewModel loginViewModel() {
    return injectLoginViewModel(LoginViewModel_Factory.newInstance(loginUseCaseProvider.get(), userUseCase(), expertListPresenterProvider.get()));
  }

  // New presenter per call. It mixes cached use cases with a userUseCase() result.
  private BaseExpertCallPresenter baseExpertCallPresenter() {
    return new BaseExpertCallPresenter(providesVelmerenApiRepoProvider.get(), expertDetailsUseCaseProvider.get(), userUseCase(), paymentUseCaseImplProvider.get());
  }

  // New presenter per call. It reads the horoscope repo, not the main API repo.
  private HoroscopePresenter horoscopePresenter() {
    return new HoroscopePresenter(localUserProvider.get(), providesVelmerenHoroscopeApiRepoProvider.get(), userUseCase());
  }

  // New per call. HoroscopeFragment and ExpertListFilterFragment each get a separate instance.
  private ExpertListFilterPresenter expertListFilterPresenter() {
    return new ExpertListFilterPresenter(providesVelmerenApiRepoProvider.get());
  }

  private ForgotPasswordPresenter forgotPasswordPresenter() {
    return new ForgotPasswordPresenter(providesVelmerenApiRepoProvider.get());
  }

  private RedeemVoucherPresenter redeemVoucherPresenter() {
    return new RedeemVoucherPresenter(providesVelmerenApiRepoProvider.get());
  }

  // New view model per call, built only from the finance data use case before its base fields are
  // set.
  private TransactionsViewModel transactionsViewModel() {
    return injectTransactionsViewModel(TransactionsViewModel_Factory.newInstance(financeDataUseCaseProvider.get()));
  }

  private PaymentOptionsPresenter paymentOptionsPresenter() {
    return new PaymentOptionsPresenter(providesVelmerenApiRepoProvider.get());
  }

  private PaymentAddCreditCardPresenter paymentAddCreditCardPresenter() {
    return new PaymentAddCreditCardPresenter(providesVelmerenApiRepoProvider.get());
  }

  // New per call. PaymentChangeCurrentType and PaymentSelectionFragment each receive a separate
  // presenter of this type.
  private PaymentChangeCurrentTypePresenter paymentChangeCurrentTypePresenter() {
    return new PaymentChangeCurrentTypePresenter(providesVelmerenApiRepoProvider.get());
  }

  private PaymentAddDebitCardPresenter paymentAddDebitCardPresenter() {
    return new PaymentAddDebitCardPresenter(providesVelmerenApiRepoProvider.get());
  }

  // New per call. It combines three cached use cases with a userUseCase() result.
  private PopularExpertListPresenter popularExpertListPresenter() {
    return new PopularExpertListPresenter(expertListingUseCaseProvider.get(), expertDetailsUseCaseProvider.get(), userUseCase(), favoritesActionUseCaseProvider.get());
  }

  private PromotionListPresenter promotionListPresenter() {
    return new PromotionListPresenter(expertListingUseCaseProvider.get(), providesVelmerenApiRepoProvider.get());
  }

  // New per MainActivity injection. It takes seven inputs: the concrete repo, four cached use
  // cases, a userUseCase() result and the local user.
  private MainPresenter mainPresenter() {
    return new MainPresenter(providesVelmerenApiRepoProvider.get(), facePositionUseCaseProvider.get(), expertListingUseCaseProvider.get(), favoritesActionUseCaseProvider.get(), userUseCase(), loginUseCaseProvider.get(), localUserProvider.get());
  }

  // Takes no constructor arguments. All seven of its fields are set in
  // injectExpertDetailsPresenter.
  private ExpertDetailsPresenter expertDetailsPresenter() {
    return injectExpertDetailsPresenter(ExpertDetailsPresenter_Factory.newInstance());
  }

  private EmailSettingsPresenter emailSettingsPresenter() {
    return new EmailSettingsPresenter(providesVelmerenApiRepoProvider.get());
  }

  // New per registration step injection, so each step fragment holds its own ValidationPresenters.
  private ValidationPresenters validationPresenters() {
    return new ValidationPresenters(providesVelmerenApiRepoProvider.get());
  }

  private RegistrationPresenter registrationPresenter() {
    return new RegistrationPresenter(providesVelmerenApiRepoProvider.get());
  }

  private LastCallPresenter lastCallPresenter() {
    return new LastCallPresenter(providesVelmerenApiRepoProvider.get());
  }

  // Built through QmailModule on every call. Only injectQmailViewerFragment uses it, so each
  // viewer fragment gets its own presenter.
  private QmailViewerContract.Presenter presenter() {
    return QmailModule_QmailViewPresenterFactory.qmailViewPresenter(qmailModule, providesVelmerenApiRepoProvider.get());
  }

  // Builds Vibration directly from the cached Context, skipping vibrationProvider. The result is
  // new per call.
  private Vibration vibration() {
    return new Vibration(getContextProvider.get());
  }

  // Sets up the provider graph without building services. Objects are built on the first get() of
  // each provider. Java hands each factory the field's value at that moment, so a line that reads
  // a provider field must stay below the line that assigns it. DoubleCheck makes the first get()
  // build under a lock and later calls return the cached object.
  private void initialize(final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam, final QmailModule qmailModuleParam,
      final ChatModule chatModuleParam, final PresentersModule presentersModuleParam,
      final UseCasesModule useCasesModuleParam) {
    // Needs only the application module. The resulting observer is the one VelmerenApplication and
    // ExpertListFragment receive.
    this.foregroundLifecycleObserverProvider = DoubleCheck.provider(GeneralApplicationModule_ForegroundLifecycleObserverFactory.create(applicationModuleParam));
    this.getContextProvider = DoubleCheck.provider(GeneralApplicationModule_GetContextFactory.create(applicationModuleParam));
    this.provideRxBusProvider = DoubleCheck.provider(GeneralApplicationModule_ProvideRxBusFactory.create(applicationModuleParam));
    // Takes the Context and RxBus providers themselves, not their values, so both must be assigned
    // on the lines just above.
    this.apolloClientProvider = DoubleCheck.provider(GeneralApplicationModule_ApolloClientProviderFactory.create(applicationModuleParam, getContextProvider, provideRxBusProvider));
    // GeneralErrorsResolution_Factory.create() is called again for each consumer in this method,
    // and none of those results is wrapped in DoubleCheck here. Each consumer holds its own
    // error-resolution provider.
    this.expertListRepoProvider = DoubleCheck.provider(NetworkModule_ExpertListRepoFactory.create(networkModuleParam, GeneralErrorsResolution_Factory.create(), apolloClientProvider, provideRxBusProvider));
    // Assigned ahead of the five lines below that read it: the main, reader and chat Retrofits and
    // both auth services.
    this.providesClearableCookieJarProvider = DoubleCheck.provider(NetworkModule_ProvidesClearableCookieJarFactory.create(networkModuleParam));
    this.provideVelmerenRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideVelmerenRetrofitFactory.create(networkModuleParam, providesClearableCookieJarProvider));
    // Built on the main Retrofit. Both API repo providers take it, along with the reader, chat,
    // auth and context inputs.
    this.providesVelmerenRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesVelmerenRestServiceFactory.create(networkModuleParam, provideVelmerenRetrofitProvider));
    this.provideReaderRetrofitRX2Provider = DoubleCheck.provider(NetworkModule_ProvideReaderRetrofitRX2Factory.create(networkModuleParam, providesClearableCookieJarProvider));
    this.providesVelmerenReaderRestServiceRX2Provider = DoubleCheck.provider(NetworkModule_ProvidesVelmerenReaderRestServiceRX2Factory.create(networkModuleParam, provideReaderRetrofitRX2Provider));
    // Left unwrapped, but the chat rest service provider on the next line is cached, and it is the
    // only reader of this field.
    this.provideChatRetrofitRX2Provider = NetworkModule_ProvideChatRetrofitRX2Factory.create(networkModuleParam, providesClearableCookieJarProvider);
    this.providesVelmerenChatRestServiceRX2Provider = DoubleCheck.provider(NetworkModule_ProvidesVelmerenChatRestServiceRX2Factory.create(networkModuleParam, provideChatRetrofitRX2Provider));
    // Both auth services take the cookie jar directly rather than a Retrofit field. They must both
    // precede the auth repo line that combines them.
    this.provideVelmerenAuthServiceProvider = DoubleCheck.provider(NetworkModule_ProvideVelmerenAuthServiceFactory.create(networkModuleParam, providesClearableCookieJarProvider));
    this.provideVelmerenAuthServiceRx2Provider = DoubleCheck.provider(NetworkModule_ProvideVelmerenAuthServiceRx2Factory.create(networkModuleParam, providesClearableCookieJarProvider));
    // Combines both auth services with the RxBus. Both API repo providers and LoginUseCase read
    // it.
    this.providesVelmerenAuthRepoProvider = DoubleCheck.provider(NetworkModule_ProvidesVelmerenAuthRepoFactory.create(networkModuleParam, provideVelmerenAuthServiceProvider, provideVelmerenAuthServiceRx2Provider, GeneralErrorsResolution_Factory.create(), provideRxBusProvider));
    // Must precede both API repo lines, which capture it.
    this.provideIContextProvider = DoubleCheck.provider(GeneralApplicationModule_ProvideIContextFactory.create(applicationModuleParam));
    // This is the interface-typed repo; see providesVelmerenApiRepoProvider for which consumers get
    // which of the two. It must stay above the favorites, expert details, finance data and expert
    // listing lines and expertListPresenterProvider, which capture it.
    this.providesVelmerenApiRepoWithInterfaceProvider = DoubleCheck.provider(NetworkModule_ProvidesVelmerenApiRepoWithInterfaceFactory.create(networkModuleParam, providesVelmerenRestServiceProvider, providesVelmerenReaderRestServiceRX2Provider, providesVelmerenChatRestServiceRX2Provider, providesVelmerenAuthRepoProvider, provideIContextProvider));
    this.nmdsRepoQueriesRepoProvider = DoubleCheck.provider(NetworkModule_NmdsRepoQueriesRepoFactory.create(networkModuleParam, GeneralErrorsResolution_Factory.create(), provideRxBusProvider));
    this.gqlHelperProvider = DoubleCheck.provider(GeneralApplicationModule_GqlHelperFactory.create(applicationModuleParam));
    // Needs gqlHelperProvider, so it follows the line that assigns that field.
    this.nmdsRepoMutationsRepoProvider = DoubleCheck.provider(NetworkModule_NmdsRepoMutationsRepoFactory.create(networkModuleParam, GeneralErrorsResolution_Factory.create(), provideRxBusProvider, gqlHelperProvider));
    this.localUserProvider = DoubleCheck.provider(NetworkModule_LocalUserFactory.create(networkModuleParam));
    // Reads the Apollo client, both nmds repos, the local user and the GqlHelper, so it comes
    // after all five.
    this.nmdsUseCaseProvider = DoubleCheck.provider(UseCasesModule_NmdsUseCaseFactory.create(useCasesModuleParam, apolloClientProvider, nmdsRepoQueriesRepoProvider, nmdsRepoMutationsRepoProvider, localUserProvider, gqlHelperProvider));
    this.gsonProvider = DoubleCheck.provider(GeneralApplicationModule_GsonFactory.create(applicationModuleParam));
    // Must follow gsonProvider, expertListRepoProvider and localUserProvider. It must also precede
    // the expert details and expert listing lines, which capture it.
    this.favoritesActionUseCaseProvider = DoubleCheck.provider(UseCasesModule_FavoritesActionUseCaseFactory.create(useCasesModuleParam, expertListRepoProvider, providesVelmerenApiRepoWithInterfaceProvider, localUserProvider, gsonProvider));
    // Depends on nmdsUseCaseProvider and favoritesActionUseCaseProvider, both assigned above.
    this.expertDetailsUseCaseProvider = DoubleCheck.provider(UseCasesModule_ExpertDetailsUseCaseFactory.create(useCasesModuleParam, expertListRepoProvider, providesVelmerenApiRepoWithInterfaceProvider, nmdsUseCaseProvider, favoritesActionUseCaseProvider, localUserProvider, gsonProvider));
    this.appboyProvider = DoubleCheck.provider(GeneralApplicationModule_AppboyFactory.create(applicationModuleParam, getContextProvider));
    // The qmail client comes from QmailModule with the same Context and RxBus inputs as
    // apolloClientProvider, but as its own cached object.
    this.customApolloClientProvider = DoubleCheck.provider(QmailModule_CustomApolloClientFactory.create(qmailModuleParam, getContextProvider, provideRxBusProvider));
    // Reads the qmail client, not apolloClientProvider, as does the payment repo line further
    // down.
    this.financeRepoProvider = DoubleCheck.provider(NetworkModule_FinanceRepoFactory.create(networkModuleParam, GeneralErrorsResolution_Factory.create(), customApolloClientProvider, provideRxBusProvider));
    // Must precede userUseCaseProvider, which captures it.
    this.financeDataUseCaseProvider = DoubleCheck.provider(UseCasesModule_FinanceDataUseCaseFactory.create(useCasesModuleParam, providesVelmerenApiRepoWithInterfaceProvider, financeRepoProvider, localUserProvider));
    // This is built from the same five inputs as providesVelmerenApiRepoWithInterfaceProvider, but
    // it is cached separately, and nothing in this component ties the VelmerenApiRepo and the
    // IVelmerenApiRepo to one object. The favorites, expert details, expert listing and finance data
    // use cases get the interface one. The payment, callback and call use cases, userUseCase() and
    // every presenter built in this class get this one. It must stay above the payment, callback,
    // user and call use case lines, which capture it.
    this.providesVelmerenApiRepoProvider = DoubleCheck.provider(NetworkModule_ProvidesVelmerenApiRepoFactory.create(networkModuleParam, providesVelmerenRestServiceProvider, providesVelmerenReaderRestServiceRX2Provider, providesVelmerenChatRestServiceRX2Provider, providesVelmerenAuthRepoProvider, provideIContextProvider));
    // Uses customApolloClientProvider, like the finance repo.
    this.paymentRepoProvider = DoubleCheck.provider(NetworkModule_PaymentRepoFactory.create(networkModuleParam, GeneralErrorsResolution_Factory.create(), customApolloClientProvider, provideRxBusProvider));
    // Passes localUserProvider first and reads the concrete repo provider assigned just above. The
    // line must stay below it.
    this.paymentUseCaseImplProvider = DoubleCheck.provider(UseCasesModule_PaymentUseCaseImplFactory.create(useCasesModuleParam, localUserProvider, providesVelmerenApiRepoProvider, paymentRepoProvider, GeneralErrorsResolution_Factory.create(), provideRxBusProvider));
    // Placed after favoritesActionUseCaseProvider, which it captures.
    this.expertListingUseCaseProvider = DoubleCheck.provider(UseCasesModule_ExpertListingUseCaseFactory.create(useCasesModuleParam, expertListRepoProvider, favoritesActionUseCaseProvider, providesVelmerenApiRepoWithInterfaceProvider, localUserProvider, gsonProvider));
    this.adjustHelperProvider = DoubleCheck.provider(GeneralApplicationModule_AdjustHelperFactory.create(applicationModuleParam));
    this.eventTrackerProvider = DoubleCheck.provider(GeneralApplicationModule_EventTrackerFactory.create(applicationModuleParam));
    this.localiseProvider = DoubleCheck.provider(GeneralApplicationModule_LocaliseFactory.create(applicationModuleParam));
    // Cached, so one OnBoardingFragment object is handed to every IntroductionFragment.
    this.onBoardingFragmentProvider = DoubleCheck.provider(GeneralApplicationModule_OnBoardingFragmentFactory.create(applicationModuleParam));
    this.firebaseFunctionsProvider = DoubleCheck.provider(GeneralApplicationModule_FirebaseFunctionsFactory.create(applicationModuleParam));
    this.functionsRepoProvider = DoubleCheck.provider(GeneralApplicationModule_FunctionsRepoFactory.create(applicationModuleParam, firebaseFunctionsProvider));
    this.functionsUseCaseProvider = DoubleCheck.provider(UseCasesModule_FunctionsUseCaseFactory.create(useCasesModuleParam, functionsRepoProvider, localUserProvider));
    // Chain from FirebaseFunctions to FunctionsRepo, FunctionsUseCase and FeedbackViewModel. Each
    // step is cached and built on the first FeedbackFormFragment injection.
    this.feedbackViewModelProvider = DoubleCheck.provider(PresentersModule_FeedbackViewModelFactory.create(presentersModuleParam, functionsUseCaseProvider));
    // Left unwrapped. Its only consumer is the cached callback use case two lines below.
    this.providesApolloTimeslotsProviderQueriesProvider = NetworkModule_ProvidesApolloTimeslotsProviderQueriesFactory.create(networkModuleParam, GeneralErrorsResolution_Factory.create(), apolloClientProvider, provideRxBusProvider);
    this.providesApolloTimeslotsProviderMutationsProvider = NetworkModule_ProvidesApolloTimeslotsProviderMutationsFactory.create(networkModuleParam, GeneralErrorsResolution_Factory.create(), apolloClientProvider, provideRxBusProvider);
    // Must follow both timeslots providers, the concrete repo, Gson and the local user.
    this.callbackAdvisorUseCaseProvider = DoubleCheck.provider(UseCasesModule_CallbackAdvisorUseCaseFactory.create(useCasesModuleParam, providesApolloTimeslotsProviderQueriesProvider, providesApolloTimeslotsProviderMutationsProvider, providesVelmerenApiRepoProvider, gsonProvider, localUserProvider));
    // Horoscope chain of Retrofit, rest service and API repo. It is independent of the cookie jar
    // and the main Retrofit.
    this.provideVelmerenHoroscopeRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideVelmerenHoroscopeRetrofitFactory.create(networkModuleParam));
    this.providesVelmerenHoroscopeRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesVelmerenHoroscopeRestServiceFactory.create(networkModuleParam, provideVelmerenHoroscopeRetrofitProvider));
    this.providesVelmerenHoroscopeApiRepoProvider = DoubleCheck.provider(NetworkModule_ProvidesVelmerenHoroscopeApiRepoFactory.create(networkModuleParam, providesVelmerenHoroscopeRestServiceProvider));
    // Must be assigned before the three factories below that take it: the bank account view model,
    // credit card view model and expert list presenter.
    this.applicationComponentProvider = InstanceFactory.create(this);
    // Unscoped, and built from the same inputs as the userUseCase() helper. It must follow
    // financeDataUseCaseProvider.
    this.userUseCaseProvider = UseCasesModule_UserUseCaseFactory.create(useCasesModuleParam, providesVelmerenApiRepoProvider, localUserProvider, financeDataUseCaseProvider);
    // Passes localUserProvider and provideIContextProvider twice each. Both spots yield the same
    // cached objects.
    this.paymentBankAccountViewModelProvider = DoubleCheck.provider(PaymentBankAccountViewModel_Factory.create(provideIContextProvider, paymentUseCaseImplProvider, localUserProvider, applicationComponentProvider, userUseCaseProvider, expertDetailsUseCaseProvider, expertListingUseCaseProvider, localUserProvider, provideIContextProvider, adjustHelperProvider, eventTrackerProvider));
    this.creditCardViewModelProvider = DoubleCheck.provider(PresentersModule_CreditCardViewModelFactory.create(presentersModuleParam, provideIContextProvider, paymentUseCaseImplProvider, applicationComponentProvider));
    // PhraseApp chain of Retrofit, rest service and API repo. Only Localization injection reads
    // the end of it.
    this.providePhraseAppRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidePhraseAppRetrofitFactory.create(networkModuleParam));
    this.providesPhraseAppRestServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesPhraseAppRestServiceFactory.create(networkModuleParam, providePhraseAppRetrofitProvider));
    this.providesPhraseAppApiRepoProvider = DoubleCheck.provider(NetworkModule_ProvidesPhraseAppApiRepoFactory.create(networkModuleParam, providesPhraseAppRestServiceProvider));
    // Captures userUseCaseProvider and applicationComponentProvider, so it must stay below both
    // assignments.
    this.expertListPresenterProvider = DoubleCheck.provider(PresentersModule_ExpertListPresenterFactory.create(presentersModuleParam, providesVelmerenApiRepoWithInterfaceProvider, expertListingUseCaseProvider, expertDetailsUseCaseProvider, favoritesActionUseCaseProvider, userUseCaseProvider, localUserProvider, applicationComponentProvider, provideRxBusProvider));
    this.loggerxProvider = DoubleCheck.provider(GeneralApplicationModule_LoggerxFactory.create(applicationModuleParam));
    // Reads the auth repo, not either API repo.
    this.loginUseCaseProvider = DoubleCheck.provider(UseCasesModule_LoginUseCaseFactory.create(useCasesModuleParam, providesVelmerenAuthRepoProvider, localUserProvider));
    this.baseSchedulerProvider = NetworkModule_BaseSchedulerProviderFactory.create(networkModuleParam);
    // Must follow callbackAdvisorUseCaseProvider and baseSchedulerProvider.
    this.expertCallbackViewModelProvider = DoubleCheck.provider(PresentersModule_ExpertCallbackViewModelFactory.create(presentersModuleParam, callbackAdvisorUseCaseProvider, baseSchedulerProvider));
    this.callRepoProvider = DoubleCheck.provider(NetworkModule_CallRepoFactory.create(networkModuleParam, GeneralErrorsResolution_Factory.create(), apolloClientProvider, provideRxBusProvider));
    // Must follow callRepoProvider and the concrete repo provider.
    this.callAdvisorUseCaseProvider = DoubleCheck.provider(UseCasesModule_CallAdvisorUseCaseFactory.create(useCasesModuleParam, callRepoProvider, providesVelmerenApiRepoProvider, gsonProvider, localUserProvider));
    this.expertCallViewModelProvider = DoubleCheck.provider(PresentersModule_ExpertCallViewModelFactory.create(presentersModuleParam, callAdvisorUseCaseProvider));
    this.firestoreRepoProvider = NetworkModule_FirestoreRepoFactory.create(networkModuleParam);
    // Cached, so the unscoped firestoreRepoProvider above is asked for a repo only when this use
    // case is first built.
    this.facePositionUseCaseProvider = DoubleCheck.provider(UseCasesModule_FacePositionUseCaseFactory.create(useCasesModuleParam, firestoreRepoProvider, localUserProvider));
    this.registrationViewModelProvider = DoubleCheck.provider(PresentersModule_RegistrationViewModelFactory.create(presentersModuleParam, loginUseCaseProvider, localUserProvider));
    this.favoritesTopPresenterImplProvider = DoubleCheck.provider(PresentersModule_FavoritesTopPresenterImplFactory.create(presentersModuleParam, favoritesActionUseCaseProvider));
    // The three qmail helpers here are unscoped and feed the cached qmail presenters and adapter
    // below.
    this.apolloHelperMutationsProvider = QmailModule_ApolloHelperMutationsFactory.create(qmailModuleParam);
    this.apolloQmailHelperQueriesProvider = QmailModule_ApolloQmailHelperQueriesFactory.create(qmailModuleParam);
    this.qmailMapperProvider = QmailModule_QmailMapperFactory.create(qmailModuleParam);
    // Takes six inputs: both qmail repos, the GqlHelper, the qmail client, the mapper and a fresh
    // error-resolution factory.
    this.qmailContractListPresenterProvider = DoubleCheck.provider(QmailModule_QmailContractListPresenterFactory.create(qmailModuleParam, apolloHelperMutationsProvider, apolloQmailHelperQueriesProvider, gqlHelperProvider, customApolloClientProvider, qmailMapperProvider, GeneralErrorsResolution_Factory.create()));
    this.vibrationProvider = Vibration_Factory.create(getContextProvider);
    this.qmailListViewHelperProvider = QmailModule_QmailListViewHelperFactory.create(qmailModuleParam);
    // The only consumer of vibrationProvider and qmailListViewHelperProvider.
    this.qmailListAdapterProvider = DoubleCheck.provider(QmailModule_QmailListAdapterFactory.create(qmailModuleParam, provideRxBusProvider, vibrationProvider, qmailMapperProvider, qmailListViewHelperProvider));
    // Reads the concrete repo and the expert details use case, along with a FileOpener factory
    // created on this line.
    this.qmailContractDetailsPresenterProvider = DoubleCheck.provider(QmailModule_QmailContractDetailsPresenterFactory.create(qmailModuleParam, customApolloClientProvider, gqlHelperProvider, apolloHelperMutationsProvider, apolloQmailHelperQueriesProvider, qmailMapperProvider, FileOpener_Factory.create(), providesVelmerenApiRepoProvider, expertDetailsUseCaseProvider, GeneralErrorsResolution_Factory.create()));
    this.qmailCreatePresenterProvider = DoubleCheck.provider(QmailModule_QmailCreatePresenterFactory.create(qmailModuleParam, customApolloClientProvider, apolloHelperMutationsProvider, apolloQmailHelperQueriesProvider, gqlHelperProvider, GeneralErrorsResolution_Factory.create()));
    this.chatMutationsRepoProvider = DoubleCheck.provider(ChatModule_ChatMutationsRepoFactory.create(chatModuleParam, GeneralErrorsResolution_Factory.create(), provideRxBusProvider));
    this.chatUseCaseImplProvider = ChatUseCaseImpl_Factory.create(chatMutationsRepoProvider, localUserProvider);
    // Uses the shared apolloClientProvider, unlike the qmail presenters. It is the last line, and
    // no earlier line depends on it.
    this.chatContractPresenterProvider = DoubleCheck.provider(ChatModule_ChatContractPresenterFactory.create(chatModuleParam, apolloClientProvider, chatUseCaseImplProvider, gqlHelperProvider, providesVelmerenApiRepoProvider, GeneralErrorsResolution_Factory.create(), localUserProvider));
  }

  // Sets only the foreground lifecycle observer on the application object.
  @Override
  public void inject(VelmerenApplication velmerenApplication) {
    injectVelmerenApplication(velmerenApplication);

  }

  // Returns the cached use case, building it with its whole dependency chain on first call.
  @Override
  public ExpertDetailsUseCase getExpertDetailsUseCase() {
    return expertDetailsUseCaseProvider.get();
  }

  // Each public inject(X) below hands its argument to the matching private injectX, which sets the
  // fields and returns the same object. The return value is dropped here.
  @Override
  public void inject(PrePaymentFragment prePaymentFragment) {
    injectPrePaymentFragment(prePaymentFragment);

  }

  @Override
  public void inject(TimeslotsAdapter timeslotsAdapter) {
    injectTimeslotsAdapter(timeslotsAdapter);

  }

  @Override
  public void inject(BestmatchFragment bestmatchFragment) {
    injectBestmatchFragment(bestmatchFragment);

  }

  @Override
  public void inject(BestmatchResultFragment bestmatchResultFragment) {
    injectBestmatchResultFragment(bestmatchResultFragment);

  }

  @Override
  public void inject(IntroductionFragment introductionFragment) {
    injectIntroductionFragment(introductionFragment);

  }

  @Override
  public void inject(PrePaymentViewModel prePaymentViewModel) {
    injectPrePaymentViewModel(prePaymentViewModel);

  }

  @Override
  public void inject(FeedbackFormFragment feedbackFormFragment) {
    injectFeedbackFormFragment(feedbackFormFragment);

  }

  @Override
  public void inject(MyVelmerenSubMenuFragment myVelmerenSubMenuFragment) {
    injectMyVelmerenSubMenuFragment(myVelmerenSubMenuFragment);

  }

  @Override
  public void inject(UserNameRecyclerViewPresenter userNameRecyclerViewPresenter) {
    injectUserNameRecyclerViewPresenter(userNameRecyclerViewPresenter);

  }

  @Override
  public void inject(UserEmailPasswordRecyclerViewPresenter userEmailPasswordRecyclerViewPresenter) {
    injectUserEmailPasswordRecyclerViewPresenter(userEmailPasswordRecyclerViewPresenter);

  }

  @Override
  public void inject(UserAddressRecyclerViewPresenter userAddressRecyclerViewPresenter) {
    injectUserAddressRecyclerViewPresenter(userAddressRecyclerViewPresenter);

  }

  @Override
  public void inject(ActivityOfUserViewPagerFragment activityOfUserViewPagerFragment) {
    injectActivityOfUserViewPagerFragment(activityOfUserViewPagerFragment);

  }

  @Override
  public void inject(ActivityOfUserListFragment activityOfUserListFragment) {
    injectActivityOfUserListFragment(activityOfUserListFragment);

  }

  @Override
  public void inject(ActivityOfUserViewModel activityOfUserViewModel) {
    injectActivityOfUserViewModel(activityOfUserViewModel);

  }

  @Override
  public void inject(MagazineCenterFragment magazineCenterFragment) {
    injectMagazineCenterFragment(magazineCenterFragment);

  }

  @Override
  public void inject(MagazineViewModel magazineViewModel) {
    injectMagazineViewModel(magazineViewModel);

  }

  @Override
  public void inject(MagazineDetailsFragment magazineDetailsFragment) {
    injectMagazineDetailsFragment(magazineDetailsFragment);

  }

  // Builds a new MagazineCenterFragment on each call. The fragment receives a new
  // MagazineViewModel and a new QuoteOfTheDayFragment.
  @Override
  public MagazineCenterFragment magazineCenterFragment() {
    return injectMagazineCenterFragment(MagazineCenterFragment_Factory.newInstance());
  }

  // Re-sets the six base fields on a view model built elsewhere. bestmatchViewModel() already does
  // this for the ones it builds.
  @Override
  public void inject(BestmatchViewModel bestmatchViewModel) {
    injectBestmatchViewModel(bestmatchViewModel);

  }

  @Override
  public void inject(SplashScreenFragment splashScreenFragment) {
    injectSplashScreenFragment(splashScreenFragment);

  }

  @Override
  public void inject(TransactionDetailsFragment transactionDetailsFragment) {
    injectTransactionDetailsFragment(transactionDetailsFragment);

  }

  @Override
  public void inject(PaymentMethodsFragment paymentMethodsFragment) {
    injectPaymentMethodsFragment(paymentMethodsFragment);

  }

  @Override
  public void inject(PaymentBankDetailsFragment paymentBankDetailsFragment) {
    injectPaymentBankDetailsFragment(paymentBankDetailsFragment);

  }

  @Override
  public void inject(PaymentCardDetailsFragment paymentCardDetailsFragment) {
    injectPaymentCardDetailsFragment(paymentCardDetailsFragment);

  }

  // The component never builds a PaymentViewModel itself. It only fills the base fields of one
  // passed in here.
  @Override
  public void inject(PaymentViewModel paymentViewModel) {
    injectPaymentViewModel(paymentViewModel);

  }

  @Override
  public void inject(BalanceFragment balanceFragment) {
    injectBalanceFragment(balanceFragment);

  }

  // Fills only the BaseViewModel fields. No field declared on a subclass is set by this overload.
  @Override
  public void inject(ExpertListPresenterBase expertListPresenterBase) {
    injectExpertListPresenterBase(expertListPresenterBase);

  }

  @Override
  public void inject(PaymentTopUpFragment paymentTopUpFragment) {
    injectPaymentTopUpFragment(paymentTopUpFragment);

  }

  @Override
  public void inject(PaymentListFragment paymentListFragment) {
    injectPaymentListFragment(paymentListFragment);

  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);

  }

  @Override
  public void inject(ExpertProfileAudioPlayerPresenter expertProfileAudioPlayerPresenter) {
    injectExpertProfileAudioPlayerPresenter(expertProfileAudioPlayerPresenter);

  }

  // Sets just the PhraseApp API repo, which builds the PhraseApp Retrofit chain on first use.
  @Override
  public void inject(Localization localization) {
    injectLocalization(localization);

  }

  @Override
  public void inject(ExpertListFragment expertListFragment) {
    injectExpertListFragment(expertListFragment);

  }

  @Override
  public void inject(FavoritesFragment favoritesFragment) {
    injectFavoritesFragment(favoritesFragment);

  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);

  }

  @Override
  public void inject(BaseExpertCallFragment baseExpertCallFragment) {
    injectBaseExpertCallFragment(baseExpertCallFragment);

  }

  @Override
  public void inject(ExpertCallbackFragment expertCallbackFragment) {
    injectExpertCallbackFragment(expertCallbackFragment);

  }

  @Override
  public void inject(ExpertCallFragment expertCallFragment) {
    injectExpertCallFragment(expertCallFragment);

  }

  @Override
  public void inject(HoroscopeFragment horoscopeFragment) {
    injectHoroscopeFragment(horoscopeFragment);

  }

  @Override
  public void inject(QuoteOfTheDayFragment quoteOfTheDayFragment) {
    injectQuoteOfTheDayFragment(quoteOfTheDayFragment);

  }

  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    injectForgotPasswordFragment(forgotPasswordFragment);

  }

  @Override
  public void inject(RedeemVoucherFragment redeemVoucherFragment) {
    injectRedeemVoucherFragment(redeemVoucherFragment);

  }

  @Override
  public void inject(TransactionsFragment transactionsFragment) {
    injectTransactionsFragment(transactionsFragment);

  }

  @Override
  public void inject(MyVelmerenFragment myVelmerenFragment) {
    injectMyVelmerenFragment(myVelmerenFragment);

  }

  @Override
  public void inject(PaymentOptionsFragment paymentOptionsFragment) {
    injectPaymentOptionsFragment(paymentOptionsFragment);

  }

  @Override
  public void inject(PaymentAddCreditCardFragment paymentAddCreditCardFragment) {
    injectPaymentAddCreditCardFragment(paymentAddCreditCardFragment);

  }

  @Override
  public void inject(PaymentChangeCurrentType paymentChangeCurrentType) {
    injectPaymentChangeCurrentType(paymentChangeCurrentType);

  }

  @Override
  public void inject(PaymentAddDebitCardFragment paymentAddDebitCardFragment) {
    injectPaymentAddDebitCardFragment(paymentAddDebitCardFragment);

  }

  @Override
  public void inject(PopularExpertsListFragment popularExpertsListFragment) {
    injectPopularExpertsListFragment(popularExpertsListFragment);

  }

  @Override
  public void inject(PromotionListFragment promotionListFragment) {
    injectPromotionListFragment(promotionListFragment);

  }

  @Override
  public void inject(TransactionDebitingFragment transactionDebitingFragment) {
    injectTransactionDebitingFragment(transactionDebitingFragment);

  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);

  }

  @Override
  public void inject(ExpertListFilterFragment expertListFilterFragment) {
    injectExpertListFilterFragment(expertListFilterFragment);

  }

  // Gives the ClientFactory the same cookie jar the Retrofits and auth services use.
  @Override
  public void inject(ClientFactory clientFactory) {
    injectClientFactory(clientFactory);

  }

  @Override
  public void inject(ExpertListViewAdapter expertListViewAdapter) {
    injectExpertListViewAdapter(expertListViewAdapter);

  }

  @Override
  public void inject(DetailedExpertFragment detailedExpertFragment) {
    injectDetailedExpertFragment(detailedExpertFragment);

  }

  @Override
  public void inject(UserProfileFragment userProfileFragment) {
    injectUserProfileFragment(userProfileFragment);

  }

  @Override
  public void inject(UserHeaderRecyclerViewPresenter userHeaderRecyclerViewPresenter) {
    injectUserHeaderRecyclerViewPresenter(userHeaderRecyclerViewPresenter);

  }

  @Override
  public void inject(UserProfileLabelPresenter userProfileLabelPresenter) {
    injectUserProfileLabelPresenter(userProfileLabelPresenter);

  }

  // Returns the cached application Context from the application module.
  @Override
  public Context context() {
    return getContextProvider.get();
  }

  // Returns the concrete repo, the one userUseCase() and the presenters built here receive.
  @Override
  public VelmerenApiRepo getVelmerenApiRepo() {
    return providesVelmerenApiRepoProvider.get();
  }

  // Returns the cached horoscope repo, the one the horoscope and quote of the day presenters use.
  @Override
  public VelmerenHoroscopeApiRepo getVelmerenHoroscopeApiRepo() {
    return providesVelmerenHoroscopeApiRepoProvider.get();
  }

  @Override
  public void inject(PaymentSelectionFragment paymentSelectionFragment) {
    injectPaymentSelectionFragment(paymentSelectionFragment);

  }

  @Override
  public void inject(DummyDrawer dummyDrawer) {
    injectDummyDrawer(dummyDrawer);

  }

  @Override
  public void inject(OnBoardingPageFragment onBoardingPageFragment) {
    injectOnBoardingPageFragment(onBoardingPageFragment);

  }

  @Override
  public void inject(EmailSettingsFragment emailSettingsFragment) {
    injectEmailSettingsFragment(emailSettingsFragment);

  }

  @Override
  public void inject(StepPhoneFragment stepPhoneFragment) {
    injectStepPhoneFragment(stepPhoneFragment);

  }

  @Override
  public void inject(StepStreetFragment stepStreetFragment) {
    injectStepStreetFragment(stepStreetFragment);

  }

  @Override
  public void inject(StepEmailFragment stepEmailFragment) {
    injectStepEmailFragment(stepEmailFragment);

  }

  @Override
  public void inject(StepWellcomeFragment stepWellcomeFragment) {
    injectStepWellcomeFragment(stepWellcomeFragment);

  }

  @Override
  public void inject(StepCountryFragment stepCountryFragment) {
    injectStepCountryFragment(stepCountryFragment);

  }

  @Override
  public void inject(StepGenderFragment stepGenderFragment) {
    injectStepGenderFragment(stepGenderFragment);

  }

  @Override
  public void inject(StepNameFragment stepNameFragment) {
    injectStepNameFragment(stepNameFragment);

  }

  @Override
  public void inject(StepPasswordFragment stepPasswordFragment) {
    injectStepPasswordFragment(stepPasswordFragment);

  }

  @Override
  public void inject(StepBirthdateFragment stepBirthdateFragment) {
    injectStepBirthdateFragment(stepBirthdateFragment);

  }

  @Override
  public void inject(StepAreaFragment stepAreaFragment) {
    injectStepAreaFragment(stepAreaFragment);

  }

  @Override
  public void inject(RegistrationViewPagerFragment registrationViewPagerFragment) {
    injectRegistrationViewPagerFragment(registrationViewPagerFragment);

  }

  @Override
  public void inject(ExpertAlternatePresenter expertAlternatePresenter) {
    injectExpertAlternatePresenter(expertAlternatePresenter);

  }

  @Override
  public void inject(ExpertDetailsPagerFragment expertDetailsPagerFragment) {
    injectExpertDetailsPagerFragment(expertDetailsPagerFragment);

  }

  @Override
  public void inject(Step4TuturialFragment step4TuturialFragment) {
    injectStep4TuturialFragment(step4TuturialFragment);

  }

  @Override
  public void inject(Step5TuturialFragment step5TuturialFragment) {
    injectStep5TuturialFragment(step5TuturialFragment);

  }

  @Override
  public void inject(Step2TuturialFragment step2TuturialFragment) {
    injectStep2TuturialFragment(step2TuturialFragment);

  }

  @Override
  public void inject(Step1TuturialFragment step1TuturialFragment) {
    injectStep1TuturialFragment(step1TuturialFragment);

  }

  @Override
  public void inject(Step3TuturialFragment step3TuturialFragment) {
    injectStep3TuturialFragment(step3TuturialFragment);

  }

  @Override
  public void inject(LastCallsFragment lastCallsFragment) {
    injectLastCallsFragment(lastCallsFragment);

  }

  @Override
  public void inject(TutorialWizardFragment tutorialWizardFragment) {
    injectTutorialWizardFragment(tutorialWizardFragment);

  }

  @Override
  public void inject(FavoritesTopFragment favoritesTopFragment) {
    injectFavoritesTopFragment(favoritesTopFragment);

  }

  @Override
  public void inject(QmailDetailsFragment qmailDetailsFragment) {
    injectQmailDetailsFragment(qmailDetailsFragment);

  }

  @Override
  public void inject(QmailListFragment qmailListFragment) {
    injectQmailListFragment(qmailListFragment);

  }

  @Override
  public void inject(QmailCreateFragment qmailCreateFragment) {
    injectQmailCreateFragment(qmailCreateFragment);

  }

  @Override
  public void inject(ReaderMessageFragment readerMessageFragment) {
    injectReaderMessageFragment(readerMessageFragment);

  }

  @Override
  public void inject(QmailViewerFragment qmailViewerFragment) {
    injectQmailViewerFragment(qmailViewerFragment);

  }

  @Override
  public void inject(ChatFragment chatFragment) {
    injectChatFragment(chatFragment);

  }

  @Override
  public void inject(ExpertProfileVideoPlayerPresenter expertProfileVideoPlayerPresenter) {
    injectExpertProfileVideoPlayerPresenter(expertProfileVideoPlayerPresenter);

  }

  // Only the lifecycle observer is set, and it is the same cached object ExpertListFragment
  // receives.
  private VelmerenApplication injectVelmerenApplication(VelmerenApplication instance) {
    VelmerenApplication_MembersInjector.injectLifecycleObserver(instance, foregroundLifecycleObserverProvider.get());
    return instance;
  }

  // Each BaseViewModel injector in this class sets the same six fields in this order: expert
  // details and listing use cases, local user, context provider, adjust helper and event tracker.
  // All six are cached objects.
  private PrePaymentViewModel injectPrePaymentViewModel(PrePaymentViewModel instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  // A fresh PrePaymentViewModel is built on each injection, so a recreated fragment starts with
  // new view model state.
  private PrePaymentFragment injectPrePaymentFragment(PrePaymentFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    PrePaymentFragment_MembersInjector.injectViewModel(instance, prePaymentViewModel());
    PrePaymentFragment_MembersInjector.injectEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // A new CallbackDateHelper per adapter. The helper comes from its no-argument constructor, not
  // from a provider.
  private TimeslotsAdapter injectTimeslotsAdapter(TimeslotsAdapter instance) {
    TimeslotsAdapter_MembersInjector.injectMCallbackDateHelper(instance, new CallbackDateHelper());
    return instance;
  }

  // Reached from bestmatchViewModel() and from the public inject(BestmatchViewModel).
  private BestmatchViewModel injectBestmatchViewModel(BestmatchViewModel instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  private ExpertListViewAdapter injectExpertListViewAdapter(ExpertListViewAdapter instance) {
    ExpertListViewAdapter_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // Both fields are built fresh on each call: its own BestmatchViewModel and its own
  // ExpertListViewAdapter.
  private BestmatchResultFragment injectBestmatchResultFragment(
      BestmatchResultFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BestmatchResultFragment_MembersInjector.injectBestmatchViewModel(instance, bestmatchViewModel());
    BestmatchResultFragment_MembersInjector.injectListAdapter(instance, expertListViewAdapter());
    return instance;
  }

  // Two separate BestmatchViewModel objects arise per injection. One is inside the nested result
  // fragment, and the other goes to this fragment on the next line but one.
  private BestmatchFragment injectBestmatchFragment(BestmatchFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BestmatchFragment_MembersInjector.injectBestmatchResultFragment(instance, bestmatchResultFragment());
    BestmatchFragment_MembersInjector.injectBestmatchViewModel(instance, bestmatchViewModel());
    return instance;
  }

  private IntroductionViewModel injectIntroductionViewModel(IntroductionViewModel instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  // The view model is new per call, while the Localise and OnBoardingFragment are the cached
  // shared objects.
  private IntroductionFragment injectIntroductionFragment(IntroductionFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    IntroductionFragment_MembersInjector.injectIntroductionViewModel(instance, introductionViewModel());
    IntroductionFragment_MembersInjector.injectLocalise(instance, localiseProvider.get());
    IntroductionFragment_MembersInjector.injectOnBoardingFragment(instance, onBoardingFragmentProvider.get());
    return instance;
  }

  // Every FeedbackFormFragment receives the one cached FeedbackViewModel.
  private FeedbackFormFragment injectFeedbackFormFragment(FeedbackFormFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    FeedbackFormFragment_MembersInjector.injectViewModel(instance, feedbackViewModelProvider.get());
    return instance;
  }

  // Same six base fields as the other view model injectors. The constructor inputs were set
  // earlier in myVelmerenViewModel().
  private MyVelmerenViewModel injectMyVelmerenViewModel(MyVelmerenViewModel instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  // Sets the same three BaseMenuFragment fields as injectMyVelmerenFragment, without the user
  // profile presenter.
  private MyVelmerenSubMenuFragment injectMyVelmerenSubMenuFragment(MyVelmerenSubMenuFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    // A new MyVelmerenViewModel and a new phone number menu presenter per injection. Each one wraps
    // a fresh UserUseCase.
    BaseMenuFragment_MembersInjector.injectMyVelmerenViewModel(instance, myVelmerenViewModel());
    BaseMenuFragment_MembersInjector.injectMPhoneNumberMenuPresenter(instance, phoneNumberMenuPresenter());
    BaseMenuFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // The user profile row presenters here and below receive only the shared RxBus.
  private UserNameRecyclerViewPresenter injectUserNameRecyclerViewPresenter(
      UserNameRecyclerViewPresenter instance) {
    UserNameRecyclerViewPresenter_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private UserEmailPasswordRecyclerViewPresenter injectUserEmailPasswordRecyclerViewPresenter(
      UserEmailPasswordRecyclerViewPresenter instance) {
    UserEmailPasswordRecyclerViewPresenter_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private UserAddressRecyclerViewPresenter injectUserAddressRecyclerViewPresenter(
      UserAddressRecyclerViewPresenter instance) {
    UserAddressRecyclerViewPresenter_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // Builds a view model through activityOfUserViewModel(). The pager fragment and the list
  // fragment below do not get one shared object from this class.
  private ActivityOfUserViewPagerFragment injectActivityOfUserViewPagerFragment(
      ActivityOfUserViewPagerFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    ActivityOfUserViewPagerFragment_MembersInjector.injectActivityViewModel(instance, activityOfUserViewModel());
    return instance;
  }

  private ActivityOfUserListFragment injectActivityOfUserListFragment(
      ActivityOfUserListFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    ActivityOfUserListFragment_MembersInjector.injectActivityViewModel(instance, activityOfUserViewModel());
    return instance;
  }

  // Same six base fields, filled when the public inject overload is called on a view model built
  // elsewhere.
  private ActivityOfUserViewModel injectActivityOfUserViewModel(
      ActivityOfUserViewModel instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  // Each injection creates a new QuoteOfTheDayPresenter.
  private QuoteOfTheDayFragment injectQuoteOfTheDayFragment(QuoteOfTheDayFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    QuoteOfTheDayFragment_MembersInjector.injectMQuoteOfTheDayPresenter(instance, quoteOfTheDayPresenter());
    return instance;
  }

  // Builds two new objects per injection, a MagazineViewModel and a nested QuoteOfTheDayFragment,
  // which is injected before it is set here.
  private MagazineCenterFragment injectMagazineCenterFragment(MagazineCenterFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    MagazineCenterFragment_MembersInjector.injectMagazineViewModel(instance, magazineViewModel());
    MagazineCenterFragment_MembersInjector.injectQuoteOfTheDayFragment(instance, quoteOfTheDayFragment());
    return instance;
  }

  private MagazineViewModel injectMagazineViewModel(MagazineViewModel instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  // Gets its own MagazineViewModel, not the one held by a MagazineCenterFragment.
  private MagazineDetailsFragment injectMagazineDetailsFragment(MagazineDetailsFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    MagazineDetailsFragment_MembersInjector.injectMagazineViewModel(instance, magazineViewModel());
    return instance;
  }

  // Needs only the local user beyond Appboy.
  private SplashScreenFragment injectSplashScreenFragment(SplashScreenFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    SplashScreenFragment_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    return instance;
  }

  // Only Appboy is set. No other field of this fragment is filled here.
  private TransactionDetailsFragment injectTransactionDetailsFragment(
      TransactionDetailsFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    return instance;
  }

  // Both view models are the cached ones, shared with PaymentBankDetailsFragment and
  // PaymentCardDetailsFragment.
  private PaymentMethodsFragment injectPaymentMethodsFragment(PaymentMethodsFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    PaymentMethodsFragment_MembersInjector.injectBankAccountViewModel(instance, paymentBankAccountViewModelProvider.get());
    PaymentMethodsFragment_MembersInjector.injectCardViewModel(instance, creditCardViewModelProvider.get());
    return instance;
  }

  private PaymentBankDetailsFragment injectPaymentBankDetailsFragment(
      PaymentBankDetailsFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    PaymentBankDetailsFragment_MembersInjector.injectPaymentViewModel(instance, paymentBankAccountViewModelProvider.get());
    // userProfilePresenter() builds a new presenter per call. This fragment, MyVelmerenFragment and
    // UserProfileFragment each get their own.
    PaymentBankDetailsFragment_MembersInjector.injectUserProfilePresenter(instance, userProfilePresenter());
    return instance;
  }

  // Shares the cached credit card view model with PaymentMethodsFragment.
  private PaymentCardDetailsFragment injectPaymentCardDetailsFragment(
      PaymentCardDetailsFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    PaymentCardDetailsFragment_MembersInjector.injectViewModel(instance, creditCardViewModelProvider.get());
    PaymentCardDetailsFragment_MembersInjector.injectEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  private BalanceViewModel injectBalanceViewModel(BalanceViewModel instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  // A fresh BalanceViewModel per injection. Its constructor builds were done in
  // balanceViewModel().
  private BalanceFragment injectBalanceFragment(BalanceFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BalanceFragment_MembersInjector.injectViewModel(instance, balanceViewModel());
    return instance;
  }

  // Sets only the six BaseViewModel fields.
  private ExpertListPresenterBase injectExpertListPresenterBase(
      ExpertListPresenterBase instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  private PaymentExtrasViewModel injectPaymentExtrasViewModel(PaymentExtrasViewModel instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  // The logger is a new Loggerx made here, not the cached ILoggerx that ExpertListFragment
  // receives.
  private PaymentTopUpFragment injectPaymentTopUpFragment(PaymentTopUpFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    PaymentTopUpFragment_MembersInjector.injectViewModel(instance, paymentExtrasViewModel());
    PaymentTopUpFragment_MembersInjector.injectEventBus(instance, provideRxBusProvider.get());
    PaymentTopUpFragment_MembersInjector.injectLogger(instance, new Loggerx());
    return instance;
  }

  private PaymentListViewModel injectPaymentListViewModel(PaymentListViewModel instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  // A fresh PaymentListViewModel per injection. That view model also holds this component.
  private PaymentListFragment injectPaymentListFragment(PaymentListFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    PaymentListFragment_MembersInjector.injectViewModel(instance, paymentListViewModel());
    PaymentListFragment_MembersInjector.injectEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // Each activity injection builds a whole new MagazineCenterFragment, with its own view model and
  // quote fragment.
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    GeneralBaseActivity_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    GeneralBaseActivity_MembersInjector.injectMMagazineCenterFragment(instance, magazineCenterFragment());
    GeneralBaseActivity_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    return instance;
  }

  // Receives only the shared RxBus.
  private ExpertProfileAudioPlayerPresenter injectExpertProfileAudioPlayerPresenter(
      ExpertProfileAudioPlayerPresenter instance) {
    ExpertProfileAudioPlayerPresenter_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private Localization injectLocalization(Localization instance) {
    Localization_MembersInjector.injectMPhraseAppApiRepo(instance, providesPhraseAppApiRepoProvider.get());
    return instance;
  }

  // Sets the five ExpertListFragmentBase fields before the subclass field. The ExpertListPresenter
  // is shared, while the IntroductionFragment is new per injection.
  private ExpertListFragment injectExpertListFragment(ExpertListFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    ExpertListFragmentBase_MembersInjector.injectExpertListPresenter(instance, expertListPresenterProvider.get());
    ExpertListFragmentBase_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    ExpertListFragmentBase_MembersInjector.injectIntroductionFragment(instance, introductionFragment());
    ExpertListFragmentBase_MembersInjector.injectLocalise(instance, localiseProvider.get());
    ExpertListFragmentBase_MembersInjector.injectLogger(instance, loggerxProvider.get());
    ExpertListFragment_MembersInjector.injectLifecycleObserver(instance, foregroundLifecycleObserverProvider.get());
    return instance;
  }

  // Same six base fields. The constructor arguments were set earlier in favoriteListPresenter().
  private FavoriteListPresenter injectFavoriteListPresenter(FavoriteListPresenter instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  // A new FavoriteListPresenter per fragment, plus the shared RxBus.
  private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    FavoritesBaseFragment_MembersInjector.injectPresenter(instance, favoriteListPresenter());
    FavoritesFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  // Each LoginFragment gets a new LoginViewModel, which in turn holds the shared
  // ExpertListPresenter.
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    LoginFragment_MembersInjector.injectViewModel(instance, loginViewModel());
    return instance;
  }

  // Builds two new presenters per injection, and each gets its own userUseCase() result.
  private BaseExpertCallFragment injectBaseExpertCallFragment(BaseExpertCallFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    GeneralBaseExpertCallFragment_MembersInjector.injectExpertCallPresenter(instance, baseExpertCallPresenter());
    GeneralBaseExpertCallFragment_MembersInjector.injectPhoneNumberMenuPresenter(instance, phoneNumberMenuPresenter());
    GeneralBaseExpertCallFragment_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    return instance;
  }

  // Repeats the three GeneralBaseExpertCallFragment lines of injectBaseExpertCallFragment instead
  // of calling it. A field added to that base must be added in all three injectors.
  private ExpertCallbackFragment injectExpertCallbackFragment(
      ExpertCallbackFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    GeneralBaseExpertCallFragment_MembersInjector.injectExpertCallPresenter(instance, baseExpertCallPresenter());
    GeneralBaseExpertCallFragment_MembersInjector.injectPhoneNumberMenuPresenter(instance, phoneNumberMenuPresenter());
    GeneralBaseExpertCallFragment_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    ExpertCallbackFragment_MembersInjector.injectMCallbackViewModel(instance, expertCallbackViewModelProvider.get());
    ExpertCallbackFragment_MembersInjector.injectMGqlHelper(instance, gqlHelperProvider.get());
    ExpertCallbackFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // Like the callback injector, it copies the base lines and then adds the cached
  // ExpertCallViewModel.
  private ExpertCallFragment injectExpertCallFragment(ExpertCallFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    GeneralBaseExpertCallFragment_MembersInjector.injectExpertCallPresenter(instance, baseExpertCallPresenter());
    GeneralBaseExpertCallFragment_MembersInjector.injectPhoneNumberMenuPresenter(instance, phoneNumberMenuPresenter());
    GeneralBaseExpertCallFragment_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    ExpertCallFragment_MembersInjector.injectExpertCallViewModel(instance, expertCallViewModelProvider.get());
    return instance;
  }

  // Two new presenters per injection: the horoscope presenter and an ExpertListFilterPresenter of
  // its own.
  private HoroscopeFragment injectHoroscopeFragment(HoroscopeFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    HoroscopeFragment_MembersInjector.injectPresenter(instance, horoscopePresenter());
    HoroscopeFragment_MembersInjector.injectExpertListFilterPresenter(instance, expertListFilterPresenter());
    HoroscopeFragment_MembersInjector.injectEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    ForgotPasswordFragment_MembersInjector.injectMForgotPasswordPresenter(instance, forgotPasswordPresenter());
    return instance;
  }

  private RedeemVoucherFragment injectRedeemVoucherFragment(RedeemVoucherFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    RedeemVoucherFragment_MembersInjector.injectMRedeemVoucherPresenter(instance, redeemVoucherPresenter());
    return instance;
  }

  private TransactionsViewModel injectTransactionsViewModel(TransactionsViewModel instance) {
    BaseViewModel_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    BaseViewModel_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    BaseViewModel_MembersInjector.injectAdjustHelper(instance, adjustHelperProvider.get());
    BaseViewModel_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  // A fresh TransactionsViewModel per injection.
  private TransactionsFragment injectTransactionsFragment(TransactionsFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    TransactionsFragment_MembersInjector.injectViewModel(instance, transactionsViewModel());
    return instance;
  }

  // Menu fields first, then a new UserProfilePresenter. That object is separate from the ones
  // PaymentBankDetailsFragment and UserProfileFragment receive.
  private MyVelmerenFragment injectMyVelmerenFragment(MyVelmerenFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BaseMenuFragment_MembersInjector.injectMyVelmerenViewModel(instance, myVelmerenViewModel());
    BaseMenuFragment_MembersInjector.injectMPhoneNumberMenuPresenter(instance, phoneNumberMenuPresenter());
    BaseMenuFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    MyVelmerenFragment_MembersInjector.injectUserProfilePresenter(instance, userProfilePresenter());
    return instance;
  }

  // Each old payment fragment here and below gets a new presenter over the concrete repo.
  private PaymentOptionsFragment injectPaymentOptionsFragment(PaymentOptionsFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    PaymentOptionsFragment_MembersInjector.injectMPaymentOptionsPresenter(instance, paymentOptionsPresenter());
    return instance;
  }

  private PaymentAddCreditCardFragment injectPaymentAddCreditCardFragment(
      PaymentAddCreditCardFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    PaymentAddCreditCardFragment_MembersInjector.injectMPaymentAddCreditCardPresenter(instance, paymentAddCreditCardPresenter());
    return instance;
  }

  private PaymentChangeCurrentType injectPaymentChangeCurrentType(PaymentChangeCurrentType instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    PaymentChangeCurrentType_MembersInjector.injectMPaymentChangeCurrentTypePresenter(instance, paymentChangeCurrentTypePresenter());
    return instance;
  }

  private PaymentAddDebitCardFragment injectPaymentAddDebitCardFragment(
      PaymentAddDebitCardFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    PaymentAddDebitCardFragment_MembersInjector.injectMAddDebitCardPresenter(instance, paymentAddDebitCardPresenter());
    return instance;
  }

  // Each injection creates a new PopularExpertListPresenter, while the RxBus is the shared one.
  private PopularExpertsListFragment injectPopularExpertsListFragment(
      PopularExpertsListFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    PopularExpertsListFragment_MembersInjector.injectMPopularExpertListPresenter(instance, popularExpertListPresenter());
    PopularExpertsListFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private PromotionListFragment injectPromotionListFragment(PromotionListFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    PromotionListFragment_MembersInjector.injectMPromotionListPresenter(instance, promotionListPresenter());
    return instance;
  }

  // Only Appboy is set.
  private TransactionDebitingFragment injectTransactionDebitingFragment(
      TransactionDebitingFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    return instance;
  }

  // Repeats the three GeneralBaseActivity lines of injectBaseActivity, then adds a new
  // MainPresenter. A new base field must be added to both injectors.
  private MainActivity injectMainActivity(MainActivity instance) {
    GeneralBaseActivity_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    GeneralBaseActivity_MembersInjector.injectMMagazineCenterFragment(instance, magazineCenterFragment());
    GeneralBaseActivity_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    MainActivity_MembersInjector.injectMMainPresenter(instance, mainPresenter());
    return instance;
  }

  // A new ExpertListFilterPresenter, separate from the one HoroscopeFragment holds.
  private ExpertListFilterFragment injectExpertListFilterFragment(
      ExpertListFilterFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    ExpertListFilterFragment_MembersInjector.injectMExpertListFilterPresenter(instance, expertListFilterPresenter());
    ExpertListFilterFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private ClientFactory injectClientFactory(ClientFactory instance) {
    ClientFactory_MembersInjector.injectMClearableCookieJar(instance, providesClearableCookieJarProvider.get());
    return instance;
  }

  // Sets the five ExpertDetailsPresenterBase fields, then the two subclass fields. Only the
  // UserUseCase is newly made, through userUseCase().
  private ExpertDetailsPresenter injectExpertDetailsPresenter(ExpertDetailsPresenter instance) {
    ExpertDetailsPresenterBase_MembersInjector.injectExpertDetailsUseCase(instance, expertDetailsUseCaseProvider.get());
    ExpertDetailsPresenterBase_MembersInjector.injectExpertListingsUseCase(instance, expertListingUseCaseProvider.get());
    ExpertDetailsPresenterBase_MembersInjector.injectNmdsUseCase(instance, nmdsUseCaseProvider.get());
    ExpertDetailsPresenterBase_MembersInjector.injectCustomApolloClient(instance, customApolloClientProvider.get());
    ExpertDetailsPresenterBase_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    ExpertDetailsPresenter_MembersInjector.injectUserUseCase(instance, userUseCase());
    ExpertDetailsPresenter_MembersInjector.injectFavoritesActionUseCase(instance, favoritesActionUseCaseProvider.get());
    return instance;
  }

  // Each DetailedExpertFragment gets a new ExpertDetailsPresenter.
  private DetailedExpertFragment injectDetailedExpertFragment(DetailedExpertFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    DetailedExpertFragment_MembersInjector.injectMExpertDetailsPresenter(instance, expertDetailsPresenter());
    DetailedExpertFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // A new UserProfilePresenter per injection, beside the cached ExpertListPresenter.
  private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    UserProfileFragment_MembersInjector.injectMUserProfilePresenter(instance, userProfilePresenter());
    UserProfileFragment_MembersInjector.injectExpertListPresenter(instance, expertListPresenterProvider.get());
    UserProfileFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private UserHeaderRecyclerViewPresenter injectUserHeaderRecyclerViewPresenter(
      UserHeaderRecyclerViewPresenter instance) {
    UserHeaderRecyclerViewPresenter_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private UserProfileLabelPresenter injectUserProfileLabelPresenter(
      UserProfileLabelPresenter instance) {
    UserProfileLabelPresenter_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // Receives a new PaymentChangeCurrentTypePresenter, separate from the one
  // PaymentChangeCurrentType holds.
  private PaymentSelectionFragment injectPaymentSelectionFragment(
      PaymentSelectionFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    PaymentSelectionFragment_MembersInjector.injectMPaymentChangeCurrentTypePresenter(instance, paymentChangeCurrentTypePresenter());
    return instance;
  }

  // No Appboy call here. Only the RxBus and the context provider are set.
  private DummyDrawer injectDummyDrawer(DummyDrawer instance) {
    DummyDrawer_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    DummyDrawer_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    return instance;
  }

  private OnBoardingPageFragment injectOnBoardingPageFragment(OnBoardingPageFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    return instance;
  }

  private EmailSettingsFragment injectEmailSettingsFragment(EmailSettingsFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    EmailSettingsFragment_MembersInjector.injectMEmailSettingsPresenter(instance, emailSettingsPresenter());
    return instance;
  }

  // The RxBus is set twice, through BaseStepFragment and through the subclass injector, with the
  // same object. ValidationPresenters is new per step.
  private StepPhoneFragment injectStepPhoneFragment(StepPhoneFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(instance, validationPresenters());
    StepPhoneFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private StepStreetFragment injectStepStreetFragment(StepStreetFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(instance, validationPresenters());
    StepStreetFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private StepEmailFragment injectStepEmailFragment(StepEmailFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(instance, validationPresenters());
    StepEmailFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // Skips BaseStepFragment_MembersInjector entirely, so this step gets no ValidationPresenters.
  private StepWellcomeFragment injectStepWellcomeFragment(StepWellcomeFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    StepWellcomeFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private StepCountryFragment injectStepCountryFragment(StepCountryFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(instance, validationPresenters());
    StepCountryFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private StepGenderFragment injectStepGenderFragment(StepGenderFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(instance, validationPresenters());
    StepGenderFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private StepNameFragment injectStepNameFragment(StepNameFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(instance, validationPresenters());
    StepNameFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // The registration view model is the cached one, the same object RegistrationViewPagerFragment
  // holds.
  private StepPasswordFragment injectStepPasswordFragment(StepPasswordFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(instance, validationPresenters());
    StepPasswordFragment_MembersInjector.injectRegViewModel(instance, registrationViewModelProvider.get());
    StepPasswordFragment_MembersInjector.injectLocalUser(instance, localUserProvider.get());
    StepPasswordFragment_MembersInjector.injectEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private StepBirthdateFragment injectStepBirthdateFragment(StepBirthdateFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(instance, validationPresenters());
    StepBirthdateFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private StepAreaFragment injectStepAreaFragment(StepAreaFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BaseStepFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    BaseStepFragment_MembersInjector.injectMValidationPresenter(instance, validationPresenters());
    StepAreaFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // A new RegistrationPresenter per injection, beside the cached RegistrationViewModel, context
  // provider and RxBus.
  private RegistrationViewPagerFragment injectRegistrationViewPagerFragment(
      RegistrationViewPagerFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    RegistrationViewPagerBaseFragment_MembersInjector.injectMRegistrationPresenter(instance, registrationPresenter());
    RegistrationViewPagerBaseFragment_MembersInjector.injectRegViewModel(instance, registrationViewModelProvider.get());
    RegistrationViewPagerBaseFragment_MembersInjector.injectContextProvider(instance, provideIContextProvider.get());
    RegistrationViewPagerBaseFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private ExpertAlternatePresenter injectExpertAlternatePresenter(
      ExpertAlternatePresenter instance) {
    ExpertAlternatePresenter_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // Beyond Appboy, only the RxBus.
  private ExpertDetailsPagerFragment injectExpertDetailsPagerFragment(
      ExpertDetailsPagerFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    ExpertDetailsPagerFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // The tutorial step injectors set the RxBus through TutorialFragment and again through the
  // step's own injector, both times with the same object.
  private Step4TuturialFragment injectStep4TuturialFragment(Step4TuturialFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    TutorialFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    Step4TuturialFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private Step5TuturialFragment injectStep5TuturialFragment(Step5TuturialFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    TutorialFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    Step5TuturialFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private Step2TuturialFragment injectStep2TuturialFragment(Step2TuturialFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    TutorialFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    Step2TuturialFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private Step1TuturialFragment injectStep1TuturialFragment(Step1TuturialFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    TutorialFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    Step1TuturialFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  private Step3TuturialFragment injectStep3TuturialFragment(Step3TuturialFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    TutorialFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    Step3TuturialFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // A new LastCallPresenter per injection.
  private LastCallsFragment injectLastCallsFragment(LastCallsFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    LastCallsFragment_MembersInjector.injectPresenter(instance, lastCallPresenter());
    return instance;
  }

  // Sets the RxBus only through its own injector.
  private TutorialWizardFragment injectTutorialWizardFragment(TutorialWizardFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    TutorialWizardFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // The presenter and the favorites action use case are cached objects shared with other
  // consumers.
  private FavoritesTopFragment injectFavoritesTopFragment(FavoritesTopFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    FavoritesTopFragment_MembersInjector.injectMPresenter(instance, favoritesTopPresenterImplProvider.get());
    // This is the concrete VelmerenApiRepo. The favoritesActionUseCase on the next line holds the
    // interface-typed repo.
    FavoritesTopFragment_MembersInjector.injectMVelmerenApiRepo(instance, providesVelmerenApiRepoProvider.get());
    FavoritesTopFragment_MembersInjector.injectFavoritesActionUseCase(instance, favoritesActionUseCaseProvider.get());
    FavoritesTopFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // The list presenter, adapter and details presenter are all cached, so every
  // QmailDetailsFragment shares them with the other qmail fragments.
  private QmailDetailsFragment injectQmailDetailsFragment(QmailDetailsFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BaseQmailFragment_MembersInjector.injectMQmailListPresenter(instance, qmailContractListPresenterProvider.get());
    BaseQmailFragment_MembersInjector.injectMAdapter(instance, qmailListAdapterProvider.get());
    QmailDetailsFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    QmailDetailsFragment_MembersInjector.injectMPresenter(instance, qmailContractDetailsPresenterProvider.get());
    return instance;
  }

  private QmailListFragment injectQmailListFragment(QmailListFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BaseQmailFragment_MembersInjector.injectMQmailListPresenter(instance, qmailContractListPresenterProvider.get());
    BaseQmailFragment_MembersInjector.injectMAdapter(instance, qmailListAdapterProvider.get());
    QmailListFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // Shares the list presenter and adapter, but gets a new GeneralMediaPlayer per injection.
  private QmailCreateFragment injectQmailCreateFragment(QmailCreateFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    BaseQmailFragment_MembersInjector.injectMQmailListPresenter(instance, qmailContractListPresenterProvider.get());
    BaseQmailFragment_MembersInjector.injectMAdapter(instance, qmailListAdapterProvider.get());
    QmailCreateFragment_MembersInjector.injectMMediaPlayer(instance, new GeneralMediaPlayer());
    QmailCreateFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    QmailCreateFragment_MembersInjector.injectMPresenter(instance, qmailCreatePresenterProvider.get());
    return instance;
  }

  // Beyond Appboy, only the RxBus.
  private ReaderMessageFragment injectReaderMessageFragment(ReaderMessageFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    ReaderMessageFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // A new qmail viewer presenter per injection, through presenter().
  private QmailViewerFragment injectQmailViewerFragment(QmailViewerFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    QmailViewerFragment_MembersInjector.injectMPresenter(instance, presenter());
    return instance;
  }

  // The presenter is shared, while the media player and the vibrator are new per fragment.
  private ChatFragment injectChatFragment(ChatFragment instance) {
    GeneralBaseFragment_MembersInjector.injectAppBoy(instance, appboyProvider.get());
    ChatFragment_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    ChatFragment_MembersInjector.injectMPresenter(instance, chatContractPresenterProvider.get());
    ChatFragment_MembersInjector.injectMMediaPlayer(instance, new GeneralMediaPlayer());
    ChatFragment_MembersInjector.injectMVibrator(instance, vibration());
    return instance;
  }

  private ExpertProfileVideoPlayerPresenter injectExpertProfileVideoPlayerPresenter(
      ExpertProfileVideoPlayerPresenter instance) {
    ExpertProfileVideoPlayerPresenter_MembersInjector.injectMEventBus(instance, provideRxBusProvider.get());
    return instance;
  }

  // This overload and the ten after it have empty bodies, so the argument's fields stay as they
  // were passed.
  @Override
  public void inject(GeneralMediaPlayer generalMediaPlayer) {
  }

  @Override
  public void inject(DatePickerFragment datePickerFragment) {
  }

  @Override
  public void inject(PromoBanerPresenter promoBanerPresenter) {
  }

  // Has no effect. The FavoritesTopPresenter that FavoritesTopFragment holds comes ready-made from
  // favoritesTopPresenterImplProvider.
  @Override
  public void inject(ContractFavoritesTop.FavoritesTopPresenter favoritesTopPresenter) {
  }

  @Override
  public void inject(LogoutPresenter logoutPresenter) {
  }

  // Has no effect, like the two qmail presenter overloads after it. The presenters this class
  // hands out come from QmailModule through cached providers.
  @Override
  public void inject(QmailCreatePresenterImpl qmailCreatePresenterImpl) {
  }

  @Override
  public void inject(QmailDetailsPresenterImpl qmailDetailsPresenterImpl) {
  }

  @Override
  public void inject(QmailListPresenter qmailListPresenter) {
  }

  @Override
  public void inject(QmailViewHolder qmailViewHolder) {
  }

  // Has no effect. Vibration objects here get their Context through the constructor, in
  // vibration() and through vibrationProvider.
  @Override
  public void inject(Vibration vibration) {
  }

  @Override
  public void inject(AsyncHTTPRequestExecutor asyncHTTPRequestExecutor) {
  }

  @Override
  public void inject(ScheduledExecutorService scheduledExecutorService) {
  }

  // Collects modules and checks them. Each build() call returns a new component with its own
  // caches.
  public static final class Builder {
    /**
     * Null until applicationModule(...) runs. build() requires it.
     */
    private ApplicationModule applicationModule;

    /**
     * Optional. build() writes a new ChatModule here if it is still null.
     */
    private ChatModule chatModule;

    /**
     * Null until networkModule(...) runs. build() requires it.
     */
    private NetworkModule networkModule;

    private PresentersModule presentersModule;

    private QmailModule qmailModule;

    private UseCasesModule useCasesModule;

    private Builder() {
    }

    /**
     * Each setter here and below rejects null with a NullPointerException. Calling one again
     * replaces the earlier module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder qmailModule(QmailModule qmailModule) {
      this.qmailModule = Preconditions.checkNotNull(qmailModule);
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder presentersModule(PresentersModule presentersModule) {
      this.presentersModule = Preconditions.checkNotNull(presentersModule);
      return this;
    }

    public Builder useCasesModule(UseCasesModule useCasesModule) {
      this.useCasesModule = Preconditions.checkNotNull(useCasesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Rejects null as the other setters do, then drops the module.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * With no application or network module, checkBuilderRequirement throws IllegalStateException.
     * The other four get new no-argument modules stored back in this builder, so a second build()
     * reuses them while still making a new component.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      if (qmailModule == null) {
        this.qmailModule = new QmailModule();
      }
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      if (presentersModule == null) {
        this.presentersModule = new PresentersModule();
      }
      if (useCasesModule == null) {
        this.useCasesModule = new UseCasesModule();
      }
      return new DaggerApplicationComponent(applicationModule, networkModule, qmailModule, chatModule, presentersModule, useCasesModule);
    }
  }
}
