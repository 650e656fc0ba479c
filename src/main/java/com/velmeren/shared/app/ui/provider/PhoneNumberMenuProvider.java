/*
 * Shows a context menu for picking or adding one of the user's phone numbers and applies the
 * choice through a presenter. inflateContextMenu stores the profile and menu, then adds one item
 * per terminal whose item id is its list index. contextItemSelected either opens an add-number
 * dialog for a chosen type or turns the index back into a terminal and asks the presenter to make
 * it active. The presenter reports back through the public on* callbacks, which update the stored
 * and global profile, notify the listener, show a result dialog and track analytics.
 * inflateContextMenu must run first, because later callbacks read the profile it stores.
 */
package com.velmeren.shared.app.ui.provider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.base.FontType;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.Terminal;
import com.velmeren.shared.app.model.UserProfile;
import com.velmeren.shared.app.presenters.PhoneNumberMenuPresenter;
import com.velmeren.shared.app.ui.expertCallback.ExpertCallbackFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.horoscope.CustomTypefaceSpan;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.analytics.EventTracker;
import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;

import java.util.List;

public class PhoneNumberMenuProvider {

    public static final String           TAG = "PhoneNumberMenuProvider";
    private final       Context          context;
    private final       PhoneNumberChangeListener
                                         changeListener;
    /**
     * Profile captured by the last inflateContextMenu call. setActiveTerminal,
     * onTerminalUpdateSuccess and onTerminalUpdateFailed read it.
     */
    private             UserProfile      userProfile;
    private             Menu             menu;
    /**
     * Set in contextItemSelected just before the add dialog opens. The dialog title and
     * updateTerminal both read it, so it always holds the last type the user picked.
     */
    private             Terminal.PhoneNumberType
                                         phoneNumberType;
    private             PhoneNumberMenuPresenter mPhoneNumberMenuPresenter;

    public PhoneNumberMenuProvider(Context context, PhoneNumberChangeListener changeListener, PhoneNumberMenuPresenter phoneNumberMenuPresenter) {
        this.context = context;
        this.changeListener = changeListener;
        mPhoneNumberMenuPresenter = phoneNumberMenuPresenter;
    }

    /**
     * Titles are styled before the null checks, so the fixed items from the menu resource look the
     * same even when no terminals are listed.
     */
    public void inflateContextMenu(MenuInflater menuInflater, final ContextMenu menu, UserProfile userProfile) {
        this.userProfile = userProfile;
        this.menu = menu;
        menuInflater.inflate(R.menu.context_menu_numbers, menu);

        MenuItem addNumberItem = menu.findItem(R.id.phone_number_menu_add);
        MenuItem addHomeNumberItem = menu.findItem(R.id.phone_number_menu_add_home);
        MenuItem addOfficeNumberItem = menu.findItem(R.id.phone_number_menu_add_work);
        MenuItem addMobileNumberItem = menu.findItem(R.id.phone_number_menu_add_mobile);

        addMobileNumberItem.setTitle(setFontToTitle(Localization.getString(R.string.my_belrozo_menu_telefon_selection_mobil)));
        addOfficeNumberItem.setTitle(setFontToTitle(Localization.getString(R.string.my_belrozo_menu_telefon_selection_office)));
        addHomeNumberItem.setTitle(setFontToTitle(Localization.getString(R.string.my_belrozo_menu_telefon_selection_home)));
        addNumberItem.setTitle(setFontToTitle(Localization.getString(R.string.my_belrozo_menu_telefon_number_select)));
        menu.setHeaderTitle(setFontToTitle(Localization.getString(R.string.my_belrozo_menu_telefon_number_title)));

        // With no profile or no terminal list, the menu shows only the fixed add and select items.
        if (userProfile == null){
            return;
        }
        List<Terminal> terminals = userProfile.getTerminalList();

        if (terminals == null){
            return;
        }

        // Each item id is the terminal's list index, so the third terminal gets id 2. The default
        // branch of contextItemSelected maps the id back to that index.
        for (int i = 0; i < terminals.size(); i++) {
            Terminal terminal = terminals.get(i);
            this.menu.add(Menu.NONE, i, Menu.NONE, setFontToTitle(terminal.getPhoneNumber()));
        }
    }

    /**
     * Wraps the whole string in one custom typeface span with no flags. value must not be null,
     * because its length sets the span end.
     */
    private SpannableStringBuilder setFontToTitle(String value) {
        final CustomTypefaceSpan regularAutoTypefaceSpan = new CustomTypefaceSpan(null, FontType.REGULAR_AUTO_SPECIAL.getFont());
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        builder.setSpan(regularAutoTypefaceSpan, 0, value.length(), 0);
        return builder;
    }

    /**
     * The three add ids pick a number type and open the dialog, and the select header does
     * nothing. Any other id is taken as a terminal index from inflateContextMenu.
     */
    public void contextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.phone_number_menu_add_mobile:
                // "Add mobile"
                phoneNumberType = Terminal.PhoneNumberType.PhoneMobile;
                showNewNumberDialog();
                break;

            case R.id.phone_number_menu_add_home:
                // "Add home"
                phoneNumberType = Terminal.PhoneNumberType.PhoneHome;
                showNewNumberDialog();
                break;

            case R.id.phone_number_menu_add_work:
                // "Add work"
                phoneNumberType = Terminal.PhoneNumberType.PhoneOffice;
                showNewNumberDialog();
                break;

            case R.id.phone_number_menu_add:
                // "Select phone number"
                break;

            default: {
                // Reads the profile from LocalUser rather than the stored field. A missing profile
                // is reported and the user is logged out.
                UserProfile userProfile = LocalUser.getUserProfile();
                if (userProfile == null) {
                    Extensions.toCrashlyticsAndLogout(new Throwable("userProfile is 'null'"));
                    return;
                }
                List<Terminal> terminals = userProfile.getTerminalList();
                if (terminals == null) return;
                if (terminals.isEmpty()) break;
                // An id past the end falls back to the first terminal. With two terminals and id
                // 5, terminals.get(0) is chosen.
                Terminal selected = item.getItemId() < terminals.size() ? terminals.get(item.getItemId()) : terminals.get(0);
                Terminal activeTerminal = userProfile.getActiveTerminal();
                // The presenter is called only if there is no usable active number or the choice
                // differs from it, ignoring case. Picking the number that is already active does
                // nothing.
                if (activeTerminal == null || activeTerminal.getPhoneNumber().isEmpty() || !activeTerminal.getPhoneNumber().equalsIgnoreCase(selected.getPhoneNumber())) {
                    mPhoneNumberMenuPresenter.changeActiveTerminal(selected);
                }
                break;
            }
        }
    }

    /**
     * Asks the presenter to reload the profile, which answers through onProfileLoadSuccess or
     * onProfileLoadFailed. It also tracks a failed click event whose label is the exception
     * message.
     */
    private void getActiveTerminal(Exception e, int screenNameId) {
        this.mPhoneNumberMenuPresenter.loadProfile();
        EventTracker.getInstance().track(ContextHelper.getContext().getString(screenNameId),
                ContextHelper.getContext().getString(R.string.gA_Category_OnClick), ContextHelper.getContext().getString(R.string.gA_Event_Failed), e.getMessage());
    }

    /**
     * Stores the fresh profile and its currency globally, then reports the active number with
     * emptyChat false.
     */
    public void onProfileLoadSuccess(UserProfile userProfile) {
        LocalUser.setUserProfile(userProfile);
        LocalUser.setCurrency(userProfile.getCurrency());
        if(changeListener != null)
            changeListener.changedPhoneNumber(userProfile.getActiveTerminal().getPhoneNumber(), false);
    }

    public void onProfileLoadFailed(Exception e) {
        e.printStackTrace();
        Extensions.toCrashlyticsAndLogout(e);
    }

    /**
     * setActiveTerminal notifies the listener itself when it gets past its checks. In that case
     * the listener is called twice: first with the chat-type flag, then here with true.
     */
    public void onTerminalChangeSuccess(Terminal terminal, FragmentActivity activity) {
        if(terminal == null) {
            return;
        }
        this.setActiveTerminal(terminal, activity);
        if(changeListener != null)
            changeListener.changedPhoneNumber(terminal.getPhoneNumber(), true);
        DialogFactory.createSuccessDialog(Localization.getString(R.string.phone_number_update_success_description), null).show();
    }

    /**
     * The analytics screen name depends on whether the listener is the callback fragment. The
     * profile reload then lets onProfileLoadSuccess report the server's active number.
     */
    public void onTerminalChangeFailed(Exception e) {
        e.printStackTrace();
        Extensions.toCrashlyticsAndLogout(e);
        getActiveTerminal(e, (changeListener instanceof ExpertCallbackFragment ? R.string.gA_Screen_Name_Expert_Callback : R.string.gA_Screen_Name_Expert_Call));
        DialogFactory.createErrorDialog(Localization.getString(R.string.phone_number_update_failed_description)).show();
    }

    /**
     * Copies the received data into the stored profile object with setAll instead of replacing the
     * reference, so anything holding that object sees the update.
     */
    public void onTerminalUpdateSuccess(UserProfile userProfile, String phoneNumber, Boolean emptyChat) {
        this.userProfile.setAll(userProfile);
        if(changeListener != null)
            changeListener.changedPhoneNumber(phoneNumber, emptyChat);
        DialogFactory.createSuccessDialog(Localization.getString(R.string.phone_number_add_success_description), null).show();
    }

    /**
     * updatePhoneNumber has already told the listener about the typed number. This path shows the
     * error and then points the listener back at the stored active number, if one exists.
     */
    public void onTerminalUpdateFailed(Exception e, Boolean emptyChat) {
        e.printStackTrace();
        Extensions.toCrashlyticsAndLogout(e);
        Logger.v(TAG, "failed because " + e.getMessage());
        String error_add_phone_number = Localization.getString(R.string.error_checkphonenumber_novalid_prefix);
        e.printStackTrace();
        DialogFactory.createErrorDialog(error_add_phone_number).show();
        if (changeListener == null) {
            return;
        }
        if (userProfile == null) {
            return;
        }
        Terminal activeTerminal = userProfile.getActiveTerminal();
        if (activeTerminal == null) {
            return;
        }
        changeListener.changedPhoneNumber(activeTerminal.getPhoneNumber(), emptyChat);
    }

    /**
     * Compares charge terminal types of the new and current active terminal. If the current one
     * has type A and the new one has type B, changeChatTypeChat is true and the expert list state
     * is cleared. The profile is saved globally and a success event is tracked with the new charge
     * type as its label.
     */
    private void setActiveTerminal(Terminal terminal, FragmentActivity activity) {
        if (terminal == null) {
            return;
        }
        if (userProfile.getActiveTerminal() == null) {
            return;
        }
        // getChargeTerminalType is called on the new terminal, so it must be non-null there.
        Boolean changeChatTypeChat = !terminal.getChargeTerminalType().equals(userProfile.getActiveTerminal().getChargeTerminalType());
        if (changeChatTypeChat) {
            clearSaveInstanceStateOfExpertListFragment(activity);
        }
        userProfile.setActiveTerminal(terminal);
        LocalUser.setUserProfile(userProfile);
        if(changeListener != null)
            changeListener.changedPhoneNumber(terminal.getPhoneNumber(), changeChatTypeChat);
        int screenName = (changeListener instanceof ExpertCallbackFragment ? R.string.gA_Screen_Name_Expert_Callback : R.string.gA_Screen_Name_Expert_Call);
        EventTracker.getInstance().track(context.getString(screenName),
            ContextHelper.getContext().getString(R.string.gA_Category_OnClick), ContextHelper.getContext().getString(R.string.gA_Event_Success), terminal.getChargeTerminalType());
    }

    /**
     * Looks the fragment up by its tag and does nothing if none is attached. Otherwise it calls
     * onSaveInstanceState on it with a new empty Bundle.
     */
    private void clearSaveInstanceStateOfExpertListFragment(FragmentActivity activity) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        if (supportFragmentManager.findFragmentByTag(ExpertListFragment.TAG) != null) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(ExpertListFragment.TAG);
            if (fragment !=null ) {
                fragment.onSaveInstanceState(new Bundle());
            }
        }
    }

    /**
     * The title is the localized add-number text, with HTML stripped, plus a space and the type's
     * localized name. Every way of closing the dialog hides the keyboard, and only OK passes on
     * the trimmed input.
     */
    private void showNewNumberDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this.context);
        alert.setTitle(Html.fromHtml(Localization.getString(R.string.my_belrozo_menu_telefon_number_menu_add_number_title)).toString() + " " + phoneNumberType.getLocalizedName());
        final EditText input = new EditText(this.context);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        alert.setView(input);
        alert.setPositiveButton(Localization.getString(R.string.my_belrozo_menu_telefon_number_menu_add_number_button_ok), (dialog, wichButton) -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
            updatePhoneNumber(input.getText().toString().trim(), false);
        });
        alert.setNegativeButton(Localization.getString(R.string.my_belrozo_menu_telefon_number_menu_add_number_button_cancel), (dialog, which) -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        });
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                }
            }
        });

        AlertDialog alertDialog = alert.create();
        if (alertDialog.getWindow() != null) {
            // Asks for the keyboard to open with the dialog. The window is null-checked because
            // the builder may not have created one yet.
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        alertDialog.show();
        // Focus is requested after show so the field receives the keyboard input.
        input.requestFocus();
    }

    /**
     * Blank input is ignored. The listener is told about the new number before the presenter call,
     * whose result arrives in onTerminalUpdateSuccess or onTerminalUpdateFailed.
     */
    private void updatePhoneNumber(String phoneNumberToUpdate, boolean emptyChat) {
        if (TextUtils.isEmpty(phoneNumberToUpdate)) {
            return;
        }
        if(changeListener != null)
            changeListener.changedPhoneNumber(phoneNumberToUpdate, false);
        mPhoneNumberMenuPresenter.updateTerminal(phoneNumberType, phoneNumberToUpdate, emptyChat);
    }

    /**
     * Receives each number this class shows as current. emptyChat is true after a change of charge
     * terminal type or a successful terminal change, and false for typed or reloaded numbers.
     */
    public interface PhoneNumberChangeListener {
        void changedPhoneNumber(String phoneNumber, Boolean emptyChat);
    }
}
