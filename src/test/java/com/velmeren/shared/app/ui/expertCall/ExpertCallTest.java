package com.velmeren.shared.app.ui.expertCall;

import static org.junit.Assert.assertTrue;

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

    /** Luna Star's call screen: her row in the list, then the profile's CALL button. */
    static void openCallScreen(MainActivity activity) throws Exception {
        DemoMember.tapCall(DemoMember.profile(activity, "Luna Star"));
        AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof ExpertCallFragment);
    }

    @Test
    public void callingAnOnlineExpertRequestsTheCall() throws Exception {
        MainActivity activity = DemoMember.login();
        openCallScreen(activity);
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(5000, () -> AppHost.texts(activity).contains("+4915112345678")));
        activity.findViewById(R.id.call_button_call).performClick();
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(10000,
                () -> AppHost.dialogTexts().stream().anyMatch(t -> t.contains("called"))));
    }
}
