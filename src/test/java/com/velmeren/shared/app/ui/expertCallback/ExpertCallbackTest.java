package com.velmeren.shared.app.ui.expertCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.expertCall.DemoMember;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.qmail.QmailHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Requesting a callback with time slots; editing or cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class ExpertCallbackTest {

    /** The profile's call button while the call is not AVAILABLE (it reads CALLBACK): the callback screen, once its queue entry is fetched. */
    private static ExpertCallbackFragment openCallback(MainActivity activity, DetailedExpertFragment profile) throws Exception {
        DemoMember.action(profile, "CALLBACK");
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof ExpertCallbackFragment
                && AppHost.texts(activity).contains("+4915112345678")));
        AppHost.settle(2000);
        return (ExpertCallbackFragment) AppHost.current(activity);
    }

    /** "At times I choose" in the mode picker (one slot, the current hour, is added), then the request button. */
    private static void requestWithATimeSlot(MainActivity activity) throws Exception {
        request(activity, 1);
    }

    /** This entry of the mode picker (0 "As soon as possible", 1 "At times I choose"), then the request button. */
    private static void request(MainActivity activity, int mode) throws Exception {
        choose(activity, mode);
        activity.findViewById(R.id.call_button_call).performClick();
    }

    /** This entry of the mode picker. */
    private static void choose(MainActivity activity, int mode) throws Exception {
        activity.findViewById(R.id.expertCallbackMainOptionLayout).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.picker_wheel)).setValue(mode);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(500);
    }

    /** Waits for the confirmation of the request and confirms it. */
    private static void confirmed(String expert) throws Exception {
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(10000,
                () -> AppHost.dialogTexts().contains(expert + " will call you back. You are number 1 in the queue.")));
        QmailHost.dialogButton(true);
    }

    @Test
    public void busyExpertGetsACallbackRequestWithATimeSlot() throws Exception {
        MainActivity activity = DemoMember.login();
        DetailedExpertFragment profile = DemoMember.profile(activity, "Orion Sage");
        openCallback(activity, profile);
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).contains("Request callback")
                && AppHost.texts(activity).stream().noneMatch(t -> t.contains("%")));
        requestWithATimeSlot(activity);
        confirmed("Orion Sage");
        // the backend holds it: the same expert's callback screen opens in edit mode with the slot
        openCallback(activity, profile);
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).containsAll(
                java.util.Arrays.asList("Edit callback request", "At times I choose")));
    }

    @Test
    public void pendingCallbackIsEditedThenCancelled() throws Exception {
        MainActivity activity = DemoMember.login();
        DetailedExpertFragment profile = DemoMember.profile(activity, "Sol Heart");
        openCallback(activity, profile);
        // "within 48 hours", the screen's default
        activity.findViewById(R.id.call_button_call).performClick();
        confirmed("Sol Heart");

        // edit: a time slot instead, then back to "As soon as possible" (the slot's row is still in the list)
        openCallback(activity, profile);
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).contains("Edit callback request"));
        requestWithATimeSlot(activity);
        confirmed("Sol Heart");
        openCallback(activity, profile);
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).contains("At times I choose"));
        request(activity, 0);
        confirmed("Sol Heart");
        openCallback(activity, profile);
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).contains("As soon as possible"));

        cancel(activity, profile);
    }

    /** Cancels the pending request: "delete" in the toolbar; the screen then opens as a new request. */
    private static void cancel(MainActivity activity, DetailedExpertFragment profile) throws Exception {
        activity.findViewById(R.id.rightIconTextView).performClick();
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(10000,
                () -> AppHost.dialogTexts().contains("Do you want to cancel this callback?")));
        QmailHost.dialogButton(true);
        openCallback(activity, profile);
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).contains("Request callback"));
    }

    @Test
    public void slotsOutOfSightInTheListAreRequestedToo() throws Exception {
        MainActivity activity = DemoMember.login();
        DetailedExpertFragment profile = DemoMember.profile(activity, "Orion Sage");
        openCallback(activity, profile);
        choose(activity, 1);
        RecyclerView slots = activity.findViewById(R.id.expertCallbackOptionTimeSlotList);
        while (slots.getAdapter().getItemCount() < 3) {
            activity.findViewById(R.id.expertCallbackOptionAddLayout).performClick();
            AppHost.settle(300);
        }
        // a list that shows one row at a time, as on a small screen
        slots.getLayoutParams().height = slots.getChildAt(0).getHeight();
        slots.requestLayout();
        AppHost.settle(500);
        activity.findViewById(R.id.call_button_call).performClick();
        confirmed("Orion Sage");
        openCallback(activity, profile);
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.expertCallbackOptionTimeSlotList)).getAdapter().getItemCount());
        cancel(activity, profile);
    }

    @Test
    public void editingOffersTheDaysUpToTheRequestsEnd() throws Exception {
        MainActivity activity = DemoMember.login();
        DetailedExpertFragment profile = DemoMember.profile(activity, "Orion Sage");
        openCallback(activity, profile);
        requestWithATimeSlot(activity);
        confirmed("Orion Sage");
        // the request ends with its slot, within the hour: its row's day picker in edit mode offers no day after tomorrow
        openCallback(activity, profile);
        RecyclerView slots = activity.findViewById(R.id.expertCallbackOptionTimeSlotList);
        slots.getChildAt(0).findViewById(R.id.expertCallbackRowListElementLayout).performClick();
        NumberPicker days = ShadowDialog.getLatestDialog().findViewById(R.id.picker_wheel);
        assertTrue(String.valueOf(days.getMaxValue()), days.getMaxValue() < 2);
        ShadowDialog.getLatestDialog().dismiss();
        cancel(activity, profile);
    }
}
