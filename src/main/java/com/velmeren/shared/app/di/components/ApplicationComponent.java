/*
 * Declares the application-wide injection graph as an interface extending
 * GeneralApplicationComponent. A few provision methods hand out shared objects directly. Many void
 * inject overloads each take an already built object and fill its injected members from the same
 * graph. Callers construct the target first, whether a fragment, presenter, adapter or helper, and
 * then pass it in before reading any injected field. Java picks the overload at compile time from
 * the argument's static type, so the declared type at the call site decides which members get
 * filled.
 */
package com.velmeren.shared.app.di.components;

import android.content.Context;

import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.base.GeneralApplicationComponent;
import com.velmeren.shared.app.network.ClientFactory;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.networking.VelmerenHoroscopeApiRepo;
import com.velmeren.shared.app.sound.GeneralMediaPlayer;
import com.velmeren.shared.app.ui.baseFragments.BaseActivity;
import com.velmeren.shared.app.ui.baseFragments.BaseExpertCallFragment;
import com.velmeren.shared.app.ui.chat.ChatFragment;
import com.velmeren.shared.app.ui.drawer.DummyDrawer;
import com.velmeren.shared.app.ui.expertCall.ExpertCallFragment;
import com.velmeren.shared.app.ui.expertCallback.ExpertCallbackFragment;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.expertDetails.ExpertDetailsPagerFragment;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertAlternatePresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileAudioPlayerPresenter;
import com.velmeren.shared.app.ui.expertDetails.presenter.ExpertProfileVideoPlayerPresenter;
import com.velmeren.shared.app.ui.expertListFilter.ExpertListFilterFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListViewAdapter;
import com.velmeren.shared.app.ui.favorites.FavoritesFragment;
import com.velmeren.shared.app.ui.favorites.topWidget.FavoritesTopFragment;
import com.velmeren.shared.app.ui.forgotPassword.ForgotPasswordFragment;
import com.velmeren.shared.app.ui.horoscope.HoroscopeFragment;
import com.velmeren.shared.app.ui.lastCalls.LastCallsFragment;
import com.velmeren.shared.app.ui.login.LoginFragment;
import com.velmeren.shared.app.ui.magazine.quoteOfTheDay.QuoteOfTheDayFragment;
import com.velmeren.shared.app.ui.myBelrozo.MyVelmerenFragment;
import com.velmeren.shared.app.ui.myBelrozo.accountTransactions.TransactionDebitingFragment;
import com.velmeren.shared.app.ui.myBelrozo.accountTransactions.TransactionsFragment;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentAddCreditCardFragment;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentAddDebitCardFragment;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentChangeCurrentType;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentSelectionFragment;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.payment.PaymentOptionsFragment;
import com.velmeren.shared.app.ui.myBelrozo.settings.settingsEmail.EmailSettingsFragment;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.LogoutPresenter;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfileFragment;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.UserProfileLabelPresenter;
import com.velmeren.shared.app.ui.myBelrozo.userProfile.profileParts.UserHeaderRecyclerViewPresenter;
import com.velmeren.shared.app.ui.myBelrozo.voucher.RedeemVoucherFragment;
import com.velmeren.shared.app.ui.onBoarding.OnBoardingPageFragment;
import com.velmeren.shared.app.ui.popularExperts.PopularExpertsListFragment;
import com.velmeren.shared.app.ui.promotion.PromotionListFragment;
import com.velmeren.shared.app.ui.qmail.create.QmailCreateFragment;
import com.velmeren.shared.app.ui.qmail.create.QmailCreatePresenterImpl;
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsFragment;
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsPresenterImpl;
import com.velmeren.shared.app.ui.qmail.list.QmailListFragment;
import com.velmeren.shared.app.ui.qmail.list.QmailListPresenter;
import com.velmeren.shared.app.ui.qmail.list.QmailViewHolder;
import com.velmeren.shared.app.ui.qmail.viewer.QmailViewerFragment;
import com.velmeren.shared.app.ui.registration.RegistrationViewPagerFragment;
import com.velmeren.shared.app.ui.registration.pages.StepAreaFragment;
import com.velmeren.shared.app.ui.registration.pages.StepBirthdateFragment;
import com.velmeren.shared.app.ui.registration.pages.StepCountryFragment;
import com.velmeren.shared.app.ui.registration.pages.StepEmailFragment;
import com.velmeren.shared.app.ui.registration.pages.StepGenderFragment;
import com.velmeren.shared.app.ui.registration.pages.StepNameFragment;
import com.velmeren.shared.app.ui.registration.pages.StepPasswordFragment;
import com.velmeren.shared.app.ui.registration.pages.StepPhoneFragment;
import com.velmeren.shared.app.ui.registration.pages.StepStreetFragment;
import com.velmeren.shared.app.ui.registration.pages.StepWellcomeFragment;
import com.velmeren.shared.app.ui.tutorial.Step1TuturialFragment;
import com.velmeren.shared.app.ui.tutorial.Step2TuturialFragment;
import com.velmeren.shared.app.ui.tutorial.Step3TuturialFragment;
import com.velmeren.shared.app.ui.tutorial.Step4TuturialFragment;
import com.velmeren.shared.app.ui.tutorial.Step5TuturialFragment;
import com.velmeren.shared.app.ui.tutorial.TutorialWizardFragment;
import com.velmeren.shared.app.utils.ReaderMessageFragment;
import com.velmeren.shared.app.vibration.Vibration;

import common.android.utils.localization.Localization;
import common.android.utils.network.asynchttp.AsyncHTTPRequestExecutor;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Inherits every member of GeneralApplicationComponent, so a holder of this type can call those
 * methods as well as the ones declared here.
 */
public interface ApplicationComponent extends GeneralApplicationComponent{

    /**
     * Returns the Context bound in the graph without needing an inject target.
     */
    Context context();
    /**
     * Both repository getters return whatever the graph binds for these types; whether repeated
     * calls share one instance is decided by that binding's scope, not by this method.
     */
    VelmerenApiRepo getVelmerenApiRepo();

    VelmerenHoroscopeApiRepo getVelmerenHoroscopeApiRepo();

    /**
     * Members injection on MainActivity fills only the members reachable from that declared type.
     */
    void inject(MainActivity activitiy);

    /**
     * ClientFactory is filled after construction, so its injected fields stay null until this call
     * has run on it.
     */
    void inject(ClientFactory factory);

    /**
     * An argument whose static type is BaseActivity always takes this overload, even if its
     * runtime class has its own overload above. Only the members visible from BaseActivity and its
     * supertypes are then filled.
     */
    void inject(BaseActivity baseActivity);

    void inject(ChatFragment chatFragment);

    /**
     * Each registration step fragment has its own overload, here and below. A new step type needs
     * its own entry. If it is passed through a parent type's overload, only that parent's members
     * are filled. If no overload accepts it, the call does not compile.
     */
    void inject(StepEmailFragment stepEmailFragment);

    void inject(RegistrationViewPagerFragment registrationActivity);

    void inject(ForgotPasswordFragment forgotPasswordFragment);

    void inject(StepNameFragment stepNameFragment);

    void inject(OnBoardingPageFragment fragment);

    void inject(ExpertListFragment fragment);

    void inject(LoginFragment loginFragment);

    /**
     * Adapters, presenters and view holders sit alongside fragments; any of them created with new
     * must pass through here before its injected fields are read.
     */
    void inject(ExpertListViewAdapter viewAdapter);

    void inject(StepPasswordFragment stepEmailFragment);

    void inject(UserProfileFragment fragment);
    void inject(UserProfileLabelPresenter presenter);

    void inject(UserHeaderRecyclerViewPresenter presenter);

    void inject(MyVelmerenFragment fragment);

    void inject(HoroscopeFragment fragment);

    void inject(QuoteOfTheDayFragment fragment);

    void inject(EmailSettingsFragment fragment);

    void inject(DetailedExpertFragment fragment);

    void inject(StepWellcomeFragment stepWellcomeFragment);

    void inject(StepGenderFragment stepGenderFragment);

    void inject(StepAreaFragment stepAreaFragment);

    void inject(StepPhoneFragment stepPhoneFragment);

    void inject(StepCountryFragment stepCountryFragment);

    void inject(StepStreetFragment stepStreetFragment);

    void inject(StepBirthdateFragment stepBirthdateFragment);

    void inject(DummyDrawer dummyDrawer);

    void inject(LogoutPresenter logoutPresenter);

    void inject(ExpertListFilterFragment fragment);

    void inject(PopularExpertsListFragment fragment);

    /**
     * Helper classes such as the media player, Localization, Vibration and
     * AsyncHTTPRequestExecutor are filled by members injection like the screens, rather than being
     * returned by a provision method.
     */
    void inject(GeneralMediaPlayer player);

    void inject(Localization localization);

    void inject(Vibration vibration);

    void inject(ExpertProfileAudioPlayerPresenter player);

    void inject(ExpertProfileVideoPlayerPresenter player);

    void inject(AsyncHTTPRequestExecutor requestExecutor);

    /**
     * The overload is matched on the interface type, so any ScheduledExecutorService
     * implementation passed in selects this one.
     */
    void inject(ScheduledExecutorService service);

    /**
     * Expert call screens: ExpertCallFragment and BaseExpertCallFragment have separate overloads,
     * and the argument's static type decides which one runs.
     */
    void inject(ExpertCallbackFragment fragment);

    void inject(ExpertCallFragment fragment);

    void inject(ReaderMessageFragment fragment);

    void inject(ExpertDetailsPagerFragment fragment);

    void inject(BaseExpertCallFragment fragment);

    void inject(ExpertAlternatePresenter presenter);

    void inject(FavoritesFragment fragment);

    /**
     * The Qmail list, details, viewer and create screens, their presenters, and QmailViewHolder
     * each need a call here before use.
     */
    void inject(QmailListFragment fragment);

    void inject(QmailDetailsFragment fragment);

    void inject(QmailViewerFragment fragment);

    void inject(QmailCreateFragment fragment);

    void inject(PromotionListFragment promotionListFragment);

    void inject(QmailListPresenter qmailListPresenter);

    void inject(QmailViewHolder qmailViewHolder);

    void inject(QmailDetailsPresenterImpl qmailDetailsPresenter);

    void inject(QmailCreatePresenterImpl qmailCreatePresenter);

    /**
     * Payment and transaction screens; only the declared parameter type selects the overload, and
     * the parameter name plays no part.
     */
    void inject(TransactionsFragment transactionsFragment);

    void inject(PaymentSelectionFragment paymentSelectionFragment);

    void inject(PaymentAddCreditCardFragment paymentAddCreditCardFragment);

    void inject(LastCallsFragment lastCallsFragment);

    void inject(RedeemVoucherFragment redeemVoucherFragment);
    void inject(PaymentOptionsFragment paymentOptionsFragment);
    void inject(PaymentAddDebitCardFragment paymentAddCreditCardFragment);

    void inject(PaymentChangeCurrentType paymentChangeCurrentType);

    void inject(TransactionDebitingFragment transactionDebitingFragment);

    void inject(FavoritesTopFragment topFragment);

    /**
     * Injecting TutorialWizardFragment fills only its own members; each step fragment must be
     * passed in with its own call.
     */
    void inject(Step1TuturialFragment step1TuturialFragment);
    void inject(Step2TuturialFragment step2TuturialFragment);
    void inject(Step3TuturialFragment step3TuturialFragment);
    void inject(Step4TuturialFragment step4TuturialFragment);
    void inject(Step5TuturialFragment step5TuturialFragment);
    void inject(TutorialWizardFragment tutorialWizardFragment);
}
