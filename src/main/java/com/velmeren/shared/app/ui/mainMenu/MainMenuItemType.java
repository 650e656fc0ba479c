/*
 * Lists the app's menu and screen entries, each bundling a title string id, a drawable id, a
 * string id used as an analytics key and, for most entries, the BaseFragment subclass to show.
 * Each constant builds its MainMenuItem once, at enum initialisation, and exposes it through the
 * public item field. Constants also map to int request codes as ordinal plus an offset, and
 * forRequestCode reverses that mapping, falling back to Invalid for any code outside the range.
 * Because codes come from ordinals, the order in which constants are declared is part of that
 * mapping.
 */
package com.velmeren.shared.app.ui.mainMenu;

import androidx.annotation.Nullable;

import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.debug.DebugFragment;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.favorites.FavoritesFragment;
import com.velmeren.shared.app.ui.horoscope.HoroscopeFragment;
import com.velmeren.shared.app.ui.lastCalls.LastCallsFragment;
import com.velmeren.shared.app.ui.login.LoginFragment;
import com.velmeren.shared.app.ui.magazine.quoteOfTheDay.QuoteOfTheDayFragment;
import com.velmeren.shared.app.ui.myBelrozo.MyVelmerenFragment;
import com.velmeren.shared.app.ui.myBelrozo.about.feedback.ContactFragment;
import com.velmeren.shared.app.ui.myBelrozo.accountTransactions.TransactionsFragment;
import com.velmeren.shared.app.ui.myBelrozo.activityOfUser.ActivityOfUserListFragment;
import com.velmeren.shared.app.ui.myBelrozo.oldPayment.PaymentSelectionFragment;
import com.velmeren.shared.app.ui.myBelrozo.settings.pushNotificationOptional.PushNotificationOptionFragment;
import com.velmeren.shared.app.ui.myBelrozo.settings.qotdSettings.QOTDSettingsFragment;
import com.velmeren.shared.app.ui.myBelrozo.settings.settings.SettingsFragment_old;
import com.velmeren.shared.app.ui.myBelrozo.settings.settingsEmail.EmailSettingsFragment;
import com.velmeren.shared.app.ui.myBelrozo.voucher.RedeemVoucherFragment;
import com.velmeren.shared.app.ui.popularExperts.PopularExpertsListFragment;
import com.velmeren.shared.app.ui.promotion.PromotionListFragment;
import com.thecircle.R;

public enum MainMenuItemType
{
    /**
     * Invalid sits at ordinal 0, so it owns request code 100 and is also what forRequestCode
     * returns for unknown codes; it passes zero for all three ids and null for the fragment class.
     */
    Invalid (0, 0, 0, null),
    ExpertList (R.string.menu_title_expert                  , R.drawable.menu_velmeren_selector   , R.string.gA_Label_Menu_Expert_List            , ExpertListFragment.class),
    Favorites (R.string.menu_title_favorites                , R.drawable.menu_favorites_selector, R.string.gA_Label_Menu_Favorites                  , FavoritesFragment.class),
    MyBelrozo (R.string.menu_title_my_belrozo             , R.drawable.menu_myadviqo_selector , R.string.gA_Label_Menu_MyBelrozo                 , MyVelmerenFragment.class),
    Horoscope (R.string.menu_title_horoscope                , R.drawable.menu_horoscope_selector, R.string.gA_Label_Menu_Horoscope                  , HoroscopeFragment.class),
    QuoteOfTheDay (R.string.menu_title_quote_of_the_day     , R.drawable.menu_qotd_selector     , R.string.gA_Label_Menu_QuoteOfTheDay              , QuoteOfTheDayFragment.class),



    Settings (R.string.menu_title_settings                  , R.drawable.menu_settings_selector , R.string.gA_Label_Menu_Settings                   , SettingsFragment_old.class),
    RedeemVoucher (R.string.menu_title_voucher              , R.drawable.menu_voucher_selector  , R.string.gA_Label_Menu_Redeem_Voucher             , RedeemVoucherFragment.class),
    /**
     * Recommend uses the three-argument constructor, so no fragment class is handed to its
     * MainMenuItem.
     */
    Recommend (R.string.menu_title_recommend                , R.drawable.menu_recommend_selector, R.string.gA_Label_Menu_Recommend                  ),
    Contact (R.string.menu_title_contact                    , R.drawable.menu_contact_selector  , R.string.gA_Label_Menu_Contact                    , ContactFragment.class),
    /**
     * Logout likewise has no fragment class and goes through the three-argument constructor.
     */
    Logout (R.string.menu_title_logout                      , R.drawable.menu_logout_selector   , R.string.gA_Label_Menu_Logout                     ),
    Login  (R.string.menu_title_login_register              , 2131165880, R.string.gA_Label_Menu_Login                      , LoginFragment .class),
    PromotionList (R.string.my_belrozo_promotions_cell_title , 2131165880, R.string.gA_Screen_Name_Promotions            , PromotionListFragment.class),
    PopularExpertsList (R.string.menu_title_populars          , 2131165880, R.string.gA_Screen_Name_Populars             , PopularExpertsListFragment.class),
    CallbackList (R.string.myquestico_listing_callback_list_title, R.drawable.selector_button_transparent, R.string.gA_Screen_Name_Expert_Callback_List, ActivityOfUserListFragment .class),
    LastCallsList (R.string.last_call_title, R.drawable.selector_button_transparent, R.string.gA_Screen_Name_Expert_LastCalls_List, LastCallsFragment .class),
    TelephoneNumber (R.string.menu_telephone_number, 2131165880, R.string.gA_Label_Menu_MyBelrozo, ActivityOfUserListFragment .class),

    // Account details
    Balance (R.string.my_belrozo_account_ballance_label,             2131165880, R.string.gA_Screen_Name_Account_Transaction, MyVelmerenFragment.class         ),
    Transactions (R.string.my_belrozo_account_transaction_title,    2131165880, R.string.gA_Screen_Name_Account_Transaction, TransactionsFragment.class     ),
    PaymentInformation (R.string.my_belrozo_payment_header,          2131165880, R.string.gA_Screen_Name_Payment,             PaymentSelectionFragment.class ),
    
    Spiritual (R.string.menu_title_my_spiritual_way       ,         2131165880, R.string.gA_Screen_Name_Account_Transaction, QuoteOfTheDayFragment.class    ),

    ExpertDetail (R.string.menu_expert_detail             ,         2131165880, R.string.gA_Screen_Name_Expert_Details,      DetailedExpertFragment.class           ),

    Debug (R.string.menu_title_debug                      ,         2131165880, R.string.gA_Screen_Name_Tutorial,            DebugFragment .class           ),

    AppSettings (R.string.menu_app_settings               ,         R.drawable.menu_settings_selector, R.string.gA_Screen_Name_App_Settings,             DebugFragment .class           ),
    EmailSettings (R.string.menu_email_settings           ,         R.drawable.menu_settings_selector, R.string.gA_Screen_Name_Mail_Settings,             EmailSettingsFragment.class      ),
    QuoteOfTheDaySettings (R.string.menu_qotd_settings    ,         R.drawable.menu_settings_selector, R.string.gA_Screen_Name_Qotd_Settings,           QOTDSettingsFragment.class      ),
    // Push settings
    PushSettings (R.string.my_belrozo_push_notifications, R.drawable.menu_settings_selector, R.string.gA_Screen_Name_App_Settings, PushNotificationOptionFragment.class),

    /**
     * The lone semicolon closes the constant list; inserting a constant anywhere above shifts the
     * ordinals, and so the request codes, of every constant after it.
     */
    ;

    /**
     * Added to the ordinal so codes start at 100 rather than 0; with the 27 constants declared
     * here the valid codes run from 100 to 126.
     */
    public static final int REQUEST_CODE_OFFSET = 100;

    /**
     * Built once per constant in the constructor and shared by every user of that constant, since
     * each enum constant exists only once.
     */
    public final MainMenuItem item;

    /**
     * Used by every constant that names a screen; the class argument is nullable, and Invalid is
     * the only constant that passes null here.
     */
    MainMenuItemType(int pTextResId, int pDrawableResId, int pAnalyticsKeyResId, @Nullable Class<? extends BaseFragment> pFragmentClass)
    {
        item = new MainMenuItem(pTextResId, pDrawableResId, pAnalyticsKeyResId, pFragmentClass);
    }

    /**
     * Used only by Recommend and Logout, which call MainMenuItem's three-argument constructor
     * instead of passing a null class.
     */
    MainMenuItemType(int pTextResId, int pDrawableResId, int pAnalyticsKeyResId)
    {
        item = new MainMenuItem(pTextResId, pDrawableResId, pAnalyticsKeyResId);
    }

    public int getRequestCode()
    {
        // Example: ExpertList has ordinal 1, so its code is 1 + 100 = 101; PushSettings, at
        // ordinal 26, gets 126.
        return this.ordinal() + REQUEST_CODE_OFFSET;
    }
    
    public static MainMenuItemType forRequestCode(int pRequestCode)
    {
        // Undoes getRequestCode: 101 - 100 = 1 selects ExpertList. A code of 99 gives -1, and
        // Integer.MIN_VALUE wraps to a large positive number; both then fail the range check
        // below.
        int type = pRequestCode - REQUEST_CODE_OFFSET;
        // Both bounds are needed so the array index is never negative or past the last constant;
        // 127 gives 27 and fails the upper bound.
        if (   type >= 0
            && type < values().length)
        {
            return values()[type];
        }
        else
        {
            // Callers cannot tell an unknown code from code 100, since both yield Invalid.
            return Invalid;
        }
    }

}
