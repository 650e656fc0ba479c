package com.velmeren.shared.app.ui.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems;
import com.velmeren.shared.app.ui.myBelrozo.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Managing my phone numbers from the Profile tab's "active phone number" row. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberMenuTest {

    /** Picks the entry with this title in the context menu on screen. */
    private static void choose(String title) throws Exception {
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        View entry = AppHost.find(menu.getWindow().getDecorView(), title);
        if (entry == null) {
            throw new AssertionError("no entry " + title + " in " + AppHost.dialogTexts());
        }
        ListView list = menu.getListView();
        int position = list.getPositionForView(entry);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        AppHost.settle(1000);
    }

    @Test
    public void memberAddsAHomeNumberAndMakesItActive() throws Exception {
        MainActivity activity = Member.loginAndOpenProfile();
        // "Select" -> "Home", the number typed and saved
        Member.tapRow(activity, ProfileMenuItems.ACTIVE_PHONE_NUMBER);
        choose("Select");
        choose("Home");
        type("+49 30 12345678");
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(5000, () -> AppHost.dialogTexts().contains("The phone number was added.")));

        // a saved number becomes the active one (phoneactive goes with it): the row shows it as the backend stores it
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(2000, () -> AppHost.texts(activity).contains("+493012345678")));

        // choosing the mobile number in the menu makes it active again
        Member.tapRow(activity, ProfileMenuItems.ACTIVE_PHONE_NUMBER);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().containsAll(Arrays.asList("+4915112345678", "+493012345678")));
        choose("+4915112345678");
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(5000, () -> AppHost.dialogTexts().contains("The phone number was saved.")));
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).contains("+4915112345678")
                && !AppHost.texts(activity).contains("+493012345678"));
        assertEquals("+4915112345678", LocalUser.getUserProfile().getActiveTerminal().getPhoneNumber());

        // a number without a valid prefix: the backend refuses it and the active number stays
        Member.tapRow(activity, ProfileMenuItems.ACTIVE_PHONE_NUMBER);
        choose("Select");
        choose("Office");
        type("555");
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(5000,
                () -> AppHost.dialogTexts().contains("Please enter a phone number with a valid prefix.")));
        assertTrue(Member.backend("req=memberData").contains("\"phoneNumber\":\"+4915112345678\""));
    }

    /** Types the number into the "new number" dialog and saves it. */
    private static void type(String number) {
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        findInput(input.getWindow().getDecorView()).setText(number);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static EditText findInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findInput(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
