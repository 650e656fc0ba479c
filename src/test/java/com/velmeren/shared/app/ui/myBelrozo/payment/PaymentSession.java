package com.velmeren.shared.app.ui.myBelrozo.payment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.thecircle.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

/**
 * The payment tests' way in: a member of its own (registered at the stand-in backend, so the
 * member's cards, balance and vouchers are this test's alone) or the demo member, logged in through
 * the app's login screen, and the taps and reads the tests share.
 */
public final class PaymentSession {

    public static final String PASSWORD = "secret123";
    private static int members;

    private PaymentSession() {
    }

    /** Registers a new member (name and address filled) at the stand-in backend; returns its e-mail. */
    public static String newMember() throws Exception {
        AppHost.server();
        String email = "payer" + System.nanoTime() + "-" + (++members) + "@example.com";
        String query = "output=JSON&req=jointhin&email=" + URLEncoder.encode(email, "UTF-8") + "&passWord=" + PASSWORD
                + "&passWord_retyped=" + PASSWORD + "&accept_agb=yes&birthyear=1980&birthmonth=4&birthday=12&sex=female"
                + "&accountOwnerFirstName=Paula&accountOwnerLastName=Payer&accountOwnerStreet=Gartenweg&accountOwnerHnr=3"
                + "&accountOwnerZipCode=10115&accountOwnerCity=Berlin&country=DE";
        String answer = api(query);
        assertTrue(answer, answer.contains("\"memberNo\""));
        return email;
    }

    /** One legacy API request (output=JSON&... as given) to the stand-in backend, as it answers it. */
    public static String api(String query) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://localhost:8443/velmerenAPI?" + query).openConnection();
        c.setSSLSocketFactory(trustStandIn().getSocketFactory());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** One request of this member (signed in by e-mail and PASSWORD) to the legacy API, as the backend answers it. */
    public static String api(String email, String request) throws Exception {
        return api("output=JSON&username=" + URLEncoder.encode(email, "UTF-8") + "&password=" + PASSWORD + "&" + request);
    }

    /** Posts this form (a=b&c=d) to the stand-in backend as a browser does; returns the page it answers. */
    public static String postForm(String url, String form) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        c.setSSLSocketFactory(trustStandIn().getSocketFactory());
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A new member with a stored (valid) card, stored while the billing stand-in answers paid. */
    public static String newMemberWithCard() throws Exception {
        String email = newMember();
        AppHost.server().setBillingPaid(true);
        api(email, "req=insertcreditcard&creditCardClientSideEncryptedData=stored-card");
        AppHost.server().setBillingPaid(false);
        return email;
    }

    private static SSLContext trustStandIn() throws Exception {
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        ks.load(null, null);
        try (InputStream pem = new java.io.FileInputStream("src/main/res/raw/root_cert.pem")) {
            ks.setCertificateEntry("standin", CertificateFactory.getInstance("X.509").generateCertificate(pem));
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        return ssl;
    }

    /** Starts the app and logs in through the onboarding's login screen. */
    public static MainActivity logIn(String user, String password) throws Exception {
        MainActivity activity = AppHost.startLoggedIn(user, password);
        AppHost.settle(1000);
        return activity;
    }

    /**
     * Taps the profile tab (what the bottom bar's listener calls: the bar itself still holds the
     * logged-out menu right after the login, which the login tests report), then the profile row
     * titled so.
     */
    public static void openProfileRow(MainActivity activity, String title) throws Exception {
        activity.onTabSelected(R.id.action_profile);
        AppHost.settle(3000);
        tap(activity, title);
    }

    /** Taps the (clickable parent of the) view showing this text and lets the app answer. */
    public static void tap(MainActivity activity, String text) throws Exception {
        View view = AppHost.find(activity.getWindow().getDecorView(), text);
        RecyclerView list = activity.findViewById(R.id.list);
        if (view == null && list != null && list.getAdapter() != null) {
            // a row below the screen: the user scrolls the list down first
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppHost.settle(500);
            view = AppHost.find(activity.getWindow().getDecorView(), text);
        }
        assertTrue("no \"" + text + "\" in " + AppHost.texts(activity), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle(3000);
    }

    /** Taps the OK button (the app's dialogs put it last) of the dialog on screen. */
    public static void closeDialog() throws Exception {
        List<View> buttons = new ArrayList<>();
        buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView(), buttons);
        buttons.get(buttons.size() - 1).performClick();
        AppHost.settle(2000);
    }

    private static void buttons(View view, List<View> found) {
        if (view.getVisibility() == View.VISIBLE && view instanceof android.widget.Button) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
