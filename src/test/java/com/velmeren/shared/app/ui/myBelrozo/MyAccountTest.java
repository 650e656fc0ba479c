package com.velmeren.shared.app.ui.myBelrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems;
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuAboutAppItems;
import com.thecircle.R;

import com.google.firebase.functions.FirebaseFunctions;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J32 my account overview, J39 help and legal pages, J40 contact support / feedback / recommend. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** J32: the Profile tab lists the member's e-mail, name, active number, balance and payment method. */
    @Test
    public void overviewShowsTheMembersAccount() throws Exception {
        MainActivity activity = Member.loginAndOpenProfile();
        assertTrue(AppHost.settleUntil(5000, () -> AppHost.texts(activity).contains(string(R.string.profile_payment_no_data))));
        // the demo member's bookings: 30.00 top-up - 9.95 call + 5.00 voucher
        assertTrue(AppHost.texts(activity).containsAll(java.util.Arrays.asList(
                "demo@example.com", "Dana Demo", "+4915112345678", ViewHelper.localize(25.05f))));
    }

    private static MainActivity openFeedbackForm() throws Exception {
        MainActivity activity = Member.loginAndOpenProfile();
        Member.tapRow(activity, ProfileMenuItems.ABOUT_APP);
        Member.tapRow(activity, SubmenuAboutAppItems.CONTACT);
        activity.findViewById(R.id.kContactButtonFeedback).performClick();
        AppHost.settle(1500);
        return activity;
    }

    private static WebView webView(MainActivity activity) {
        return activity.findViewById(R.id.settingsContentWebView);
    }

    /** The callable functions' backend (FirebaseFunctions' emulator form): records a call, answers as told. */
    private static HttpServer functionsBackend(int status, String answer, AtomicReference<String> received) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            received.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        FirebaseFunctions.getInstance("europe-west1").useEmulator("localhost", server.getAddress().getPort());
        return server;
    }
}
