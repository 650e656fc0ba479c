package com.velmeren.shared.app.ui.myBelrozo.payment;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.SecureSharedPreferences;
import com.thecircle.R;

import java.io.InputStream;
import java.lang.reflect.Field;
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

import org.robolectric.RuntimeEnvironment;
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
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://localhost:8443/velmerenAPI?" + query).openConnection();
        c.setSSLSocketFactory(trustStandIn().getSocketFactory());
        try (InputStream in = c.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(answer, answer.contains("\"memberNo\""));
        }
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

    /**
     * Starts the app and logs in through the onboarding's login screen. Under Robolectric the
     * widget receiver loads LocalUser before Application.onCreate hands ContextHelper its context,
     * so LocalUser's credential store would have no preferences (on a device receivers come after
     * onCreate): the store is opened here as it would be, until the test host does that at attach.
     */
    public static MainActivity logIn(String user, String password) throws Exception {
        Field store = LocalUser.class.getDeclaredField("securePrefs");
        store.setAccessible(true);
        store.set(null, new SecureSharedPreferences(RuntimeEnvironment.getApplication(), "velmeren_credentials"));
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = AppHost.start();
        activity.findViewById(R.id.onboarding_button_login).performClick();
        AppHost.settle(1000);
        ((EditText) activity.findViewById(R.id.loginUsernameLayout).findViewById(R.id.textInputEditText)).setText(user);
        ((EditText) activity.findViewById(R.id.fieldEditTextPassword).findViewById(R.id.textInputEditTextPassword)).setText(password);
        activity.findViewById(R.id.loginButtonLogin).performClick();
        assertTrue("logged in", AppHost.settleUntil(10000, () -> !LocalUser.isInGuestMode()));
        AppHost.settle(3000);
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
        View view = find(activity.getWindow().getDecorView(), text);
        RecyclerView list = activity.findViewById(R.id.list);
        if (view == null && list != null && list.getAdapter() != null) {
            // a row below the screen: the user scrolls the list down first
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppHost.settle(500);
            view = find(activity.getWindow().getDecorView(), text);
        }
        assertTrue("no \"" + text + "\" in " + AppHost.texts(activity), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle(3000);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the dialog on screen, empty when none shows. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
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

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
