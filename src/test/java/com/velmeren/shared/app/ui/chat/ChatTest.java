package com.velmeren.shared.app.ui.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.expertCall.DemoMember;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.velmeren.shared.app.ui.myBelrozo.Member;
import com.velmeren.shared.app.ui.provider.FragmentProvider;
import com.velmeren.shared.app.ui.qmail.QmailHost;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

import stubserver.StandInServer;

/** Chatting live with an expert over the chat WebSocket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ChatTest {

    /** From the profile's CHAT: two messages each way, the end, then the chat's booking on the balance. */
    @Test
    public void memberChatsWithAnOnlineExpertAndPaysForIt() throws Exception {
        StandInServer server = AppHost.server();
        MainActivity activity = chatWithLunaStar(server);
        say(activity, "Will I find a new job?");
        assertTrue(server.expertSays("Yes, in spring."));
        say(activity, "Which field?");
        assertTrue(server.expertSays("Something with people."));
        // the header counts the time since billing began
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(5000, () -> AppHost.texts(activity).containsAll(Arrays.asList(
                "Duration", "Will I find a new job?", "Yes, in spring.", "Which field?", "Something with people."))));

        // "End chat" in the toolbar, confirmed: the server ends the chat, books it and tells the app, which shows the end
        AppHost.tap(activity, "End chat");
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(2000, () -> AppHost.dialogTexts().contains("Do you really want to end the chat?")));
        QmailHost.dialogButton(true);
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(10000,
                () -> AppHost.texts(activity).stream().anyMatch(t -> t.startsWith("The chat ended. Duration: 0 h 0 min"))));
        assertFalse(server.expertSays("Still there?"));

        // the backend booked the started minute at 1.99, and My account shows the balance less it (demo member: 25.05)
        assertTrue(Member.backend("req=getaccountdata").contains("\"product\":\"chat\",\"productTypeParentGroup\":200,\"expertNo\":3101"));
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.action_profile);
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(8000, () -> {
            List<String> texts = AppHost.texts(activity);
            return texts.indexOf(ViewHelper.formatCurrency(23.06f)) == texts.indexOf("Balance") + 1;
        }));
    }

    /** The keyboard opens on the next screen after the chat's screen was left: the app carries on. */
    @Test
    public void theKeyboardOpensOnTheScreenAfterTheChat() throws Exception {
        MainActivity activity = chatWithLunaStar(AppHost.server());
        // the chat is left once the expert's greeting shows, so no frame of the chat's start reaches it later
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(5000, () -> AppHost.texts(activity).contains("Welcome, Dana")));
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.action_profile);
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(8000, () -> AppHost.texts(activity).contains("Balance")));

        // the keyboard covers the lower half of the window, and the window lays out again
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        display.setHeight(activity.getWindow().getDecorView().getHeight() / 2);
        activity.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnGlobalLayout();
        AppHost.settle(500);
        assertTrue(AppHost.texts(activity).contains("Balance"));
    }

    /** From Luna Star's profile, CHAT: the app registers on the socket; the expert joins and greets once billing runs. */
    private static MainActivity chatWithLunaStar(StandInServer server) throws Exception {
        MainActivity activity = DemoMember.login();
        DemoMember.action(DemoMember.profile(activity, "Luna Star"), "CHAT");
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof ExpertChatFragment
                && AppHost.texts(activity).contains("Luna Star") && activity.findViewById(R.id.call_button_call).isEnabled()));
        activity.findViewById(R.id.call_button_call).performClick();
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(15000, () -> AppHost.current(activity) instanceof ChatFragment
                && server.expertSays("Welcome, Dana")));
        return activity;
    }

    /** Types the text into the chat's input and sends it. */
    private static void say(MainActivity activity, String text) throws Exception {
        ((EditText) activity.findViewById(R.id.chatBottomTextInputField)).setText(text);
        activity.findViewById(R.id.chatBottomSend).performClick();
        AppHost.settle(1000);
    }

    @Test
    public void anOfflineExpertsChatCannotBeStarted() throws Exception {
        MainActivity activity = DemoMember.login();
        // Mira_Vision's chat is NOT_AVAILABLE
        FragmentProvider.showInitChatFragment(activity, "10003");
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof ExpertChatFragment
                && AppHost.texts(activity).contains("The chat can't be started right now. Please try again later.")));
        assertFalse(activity.findViewById(R.id.call_button_call).isEnabled());
    }
}
