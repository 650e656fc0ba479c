package com.velmeren.shared.app.ui.expertCall;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21: call an expert now. */
@RunWith(RobolectricTestRunner.class)
public class ExpertCallTest {

    /** Opens the call screen of a listing as the list's call handler does (BaseListFragment.navigateToExpertCallFragment). */
    static ExpertCallFragment openCallScreen(MainActivity activity, String listingNo) throws Exception {
        ExpertCallFragment call = new ExpertCallFragment();
        Bundle args = new Bundle();
        args.putString("LISTING_NO", listingNo);
        call.setArguments(args);
        activity.changeFragmentByAddingToBackstack(call);
        AppHost.settleUntil(10000, () -> call.isAdded() && call.getView() != null
                && AppHost.texts(activity).contains("Luna_Star"));
        return call;
    }

    @Test
    public void callingAnOnlineExpertRequestsTheCall() throws Exception {
        MainActivity activity = DemoMember.login();
        ExpertCallFragment call = openCallScreen(activity, "10001");
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(5000, () -> AppHost.texts(activity).contains("+4915112345678")));
        activity.findViewById(R.id.call_button_call).performClick();
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(10000,
                () -> AppHost.dialogTexts().stream().anyMatch(t -> t.contains("called"))));
    }
}
