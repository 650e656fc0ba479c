package com.velmeren.shared.app.ui.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.expertCall.DemoMember;
import com.velmeren.shared.app.ui.provider.FragmentProvider;
import com.velmeren.shared.app.ui.qmail.QmailHost;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

/** J26: chat live with an expert over the chat WebSocket. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void memberChatsWithAnOnlineExpertAndEndsTheChat() throws Exception {
        StandInServer server = AppHost.server();
        MainActivity activity = DemoMember.login();
        // what the chat button of Luna_Star's row in the expert list calls
        FragmentProvider.showInitChatFragment(activity, "10001");
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof ExpertChatFragment
                && AppHost.texts(activity).contains("Luna Star") && activity.findViewById(R.id.call_button_call).isEnabled()));
        activity.findViewById(R.id.call_button_call).performClick();
        // the app registers on the socket; the expert joins and can speak once billing runs
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(15000, () -> AppHost.current(activity) instanceof ChatFragment
                && server.expertSays("Welcome, Dana")));
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(5000, () -> AppHost.texts(activity).contains("Welcome, Dana")));

        EditText input = activity.findViewById(R.id.chatBottomTextInputField);
        input.setText("Will I find a new job?");
        activity.findViewById(R.id.chatBottomSend).performClick();
        AppHost.settle(1000);
        assertTrue(server.expertSays("Yes, in spring."));
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(5000, () -> AppHost.texts(activity).containsAll(
                Arrays.asList("Will I find a new job?", "Yes, in spring."))));

        // "finish" in the toolbar, confirmed: the server ends the chat, books it and tells the app, which shows the end
        activity.findViewById(R.id.rightIconTextView).performClick();
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(2000, () -> AppHost.dialogTexts().contains("Do you really want to end the chat?")));
        QmailHost.dialogButton(true);
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(10000,
                () -> AppHost.texts(activity).stream().anyMatch(t -> t.startsWith("The chat ended. Duration: 0 h 0 min"))));
        assertFalse(server.expertSays("Still there?"));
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
