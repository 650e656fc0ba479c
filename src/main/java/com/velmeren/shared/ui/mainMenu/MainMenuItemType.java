/*
 * Defines the main menu entries. Each constant builds its MainMenuItem once from a title, an icon,
 * an action label resource and, for most constants, the fragment class it opens. Two static
 * methods pick the entry lists for signed-in and signed-out users. Each constant's request code is
 * its ordinal plus REQUEST_CODE_OFFSET, which lets forRequestCode map a code back to its constant.
 */
package com.velmeren.shared.ui.mainMenu;

import com.velmeren.shared.app.ui.baseFragments.BaseFragment;
import com.velmeren.shared.app.ui.favorites.FavoritesFragment;
import com.velmeren.shared.app.ui.horoscope.HoroscopeFragment;
import com.velmeren.shared.app.ui.login.LoginFragment;
import com.velmeren.shared.app.ui.magazine.quoteOfTheDay.QuoteOfTheDayFragment;
import com.velmeren.shared.app.ui.mainMenu.MainMenuItem;
import com.velmeren.shared.app.ui.myBelrozo.MyVelmerenFragment;
import com.velmeren.shared.app.ui.myBelrozo.about.feedback.ContactFragment;
import com.velmeren.shared.app.ui.myBelrozo.settings.settings.SettingsFragment_old;
import com.velmeren.shared.app.ui.myBelrozo.voucher.RedeemVoucherFragment;
import com.thecircle.R;

import java.util.ArrayList;
import java.util.List;

public enum MainMenuItemType {
    /**
     * Invalid has ordinal 0, so request code 100 maps to it. forRequestCode also returns it for
     * codes out of range.
     */
    Invalid(0, 0, 0, null),

    ExpertList(R.string.menu_title_expert, 2131165878, R.string.gA_Label_Menu_Expert_List, FavoritesFragment.class),
    Favorites(R.string.menu_title_favorites, 2131165877, R.string.gA_Label_Menu_Favorites, FavoritesFragment.class),
    MyBelrozo(R.string.menu_title_my_belrozo, 2131165884, R.string.gA_Label_Menu_MyBelrozo, MyVelmerenFragment.class),
    Horoscope(R.string.menu_title_horoscope, 2131165879, R.string.gA_Label_Menu_Horoscope, HoroscopeFragment.class),
    QuoteOfTheDay(R.string.menu_title_quote_of_the_day, 2131165885, R.string.gA_Label_Menu_QuoteOfTheDay, QuoteOfTheDayFragment.class),
    Settings(R.string.menu_title_settings, 2131165887, R.string.gA_Label_Menu_Settings, SettingsFragment_old.class),
    RedeemVoucher(R.string.menu_title_voucher, 2131166035, R.string.gA_Label_Menu_Redeem_Voucher, RedeemVoucherFragment.class),
    Recommend(R.string.menu_title_recommend, 2131165888, R.string.gA_Label_Menu_Recommend),
    Contact(R.string.menu_title_contact, 2131165876, R.string.gA_Label_Menu_Contact, ContactFragment.class),
    Logout(R.string.menu_title_logout, 2131165883, R.string.gA_Label_Menu_Logout),
    Login(R.string.menu_title_login_register, 2131165880, R.string.gA_Label_Menu_Login, LoginFragment.class);

    /**
     * Added to ordinals, so request codes start at 100; with eleven constants they run from 100 to
     * 110.
     */
    static final int REQUEST_CODE_OFFSET = 100;

    /**
     * Built once per constant in the constructor, and shared by every menu list that includes the
     * constant.
     */
    public final MainMenuItem item;

    MainMenuItemType(int title, int icon, int action, Class<? extends BaseFragment> fragment) {
        item = new MainMenuItem(Integer.valueOf(title), icon, action, fragment);
    }

    /**
     * Used by the entries that open no fragment, Recommend and Logout.
     */
    MainMenuItemType(int title, int icon, int action) {
        item = new MainMenuItem(Integer.valueOf(title), icon, action);
    }

    /**
     * The order of the additions is the menu order. QuoteOfTheDay and Login are left out.
     */
    public static MainMenuItem[] getLoggedInMenuItems() {
        List<MainMenuItem> items = new ArrayList<>();

        items.add(MainMenuItemType.ExpertList.item);
        items.add(MainMenuItemType.Favorites.item);
        items.add(MainMenuItemType.MyBelrozo.item);
        items.add(MainMenuItemType.Horoscope.item);

        items.add(MainMenuItemType.Settings.item);
        items.add(MainMenuItemType.RedeemVoucher.item);
        items.add(MainMenuItemType.Recommend.item);
        items.add(MainMenuItemType.Contact.item);
        items.add(MainMenuItemType.Logout.item);

        return items.toArray(new MainMenuItem[items.size()]);
    }

    /**
     * The signed-out list has five entries and ends with Login where the signed-in list has
     * Logout.
     */
    public static MainMenuItem[] getLoggedOutMenuItems() {
        List<MainMenuItem> items = new ArrayList<>();
        items.add(MainMenuItemType.ExpertList.item);
        items.add(MainMenuItemType.Horoscope.item);

        items.add(MainMenuItemType.Settings.item);
        items.add(MainMenuItemType.Recommend.item);
        items.add(MainMenuItemType.Login.item);

        return items.toArray(new MainMenuItem[items.size()]);
    }

    /**
     * Reverses getRequestCode. For example, 104 gives index 4, which is Horoscope, while 99 and
     * 111 fall outside the range and return Invalid.
     */
    public static MainMenuItemType forRequestCode(int requestCode) {
        int index = requestCode - REQUEST_CODE_OFFSET;

        if (index < 0 || index >= values().length) {
            return Invalid;
        }

        return values()[index];
    }

    /**
     * Depends on declaration order, so reordering or inserting constants changes every code.
     */
    public int getRequestCode() {
        return ordinal() + REQUEST_CODE_OFFSET;
    }
}
