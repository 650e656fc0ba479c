package com.velmeren.shared.app.ui.myBelrozo;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.model.SecureSharedPreferences;
import com.velmeren.shared.app.ui.mainMenu.menuItems.IMenuItems;
import com.velmeren.shared.app.ui.mainMenu.menuItems.MainMenuAdapter;
import com.velmeren.shared.app.ui.mainMenu.menuItems.SingleMenuItem;
import com.thecircle.R;

/** The steps the my-account tests share: the demo member logs in on the login screen, then taps through. */
public final class Member {

    private Member() {
    }

    /** Starts the app, logs in as the demo member through the onboarding's login, and opens the Profile tab. */
    public static MainActivity loginAndOpenProfile() throws Exception {
        openCredentialStore();
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = AppHost.start();
        activity.findViewById(R.id.onboarding_button_login).performClick();
        AppHost.settle(500);
        View username = activity.findViewById(R.id.loginUsernameLayout);
        ((TextView) username.findViewById(R.id.textInputEditText)).setText("demo@example.com");
        View password = activity.findViewById(R.id.fieldEditTextPassword);
        ((TextView) password.findViewById(R.id.textInputEditTextPassword)).setText("demo1234");
        activity.findViewById(R.id.loginButtonLogin).performClick();
        if (!AppHost.settleUntil(15000, () -> LocalUser.getInstance().isLoggedIn())) {
            throw new AssertionError("login did not finish: " + AppHost.texts(activity));
        }
        AppHost.settle(3000);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.action_profile);
        AppHost.settleUntil(8000, () -> AppHost.texts(activity).contains("demo@example.com"));
        return activity;
    }

    /**
     * LocalUser keeps the login name and password in preferences it opens once, when the class is first
     * used, with the context ContextHelper holds then. On a device that is after Application.onCreate;
     * Robolectric builds the manifest receivers at attach, and the widget receiver's presenter reads
     * LocalUser there, before ContextHelper has the Application: the store has no preferences and a
     * login never counts (guest mode). And the class stays loaded for the next test. So each test opens
     * the store on its own Application, as a new install on a device does.
     */
    private static void openCredentialStore() throws Exception {
        Field name = LocalUser.class.getDeclaredField("sharedPreferencesId");
        name.setAccessible(true);
        Field store = LocalUser.class.getDeclaredField("securePrefs");
        store.setAccessible(true);
        store.set(null, new SecureSharedPreferences(RuntimeEnvironment.getApplication(), (String) name.get(null)));
    }

    /** What the backend now holds for the demo member: its memberData, as a fresh login on the legacy API answers it. */
    public static String backendMemberData() throws Exception {
        return backend("req=login");
    }

    /** One request of the demo member to the legacy API (signed in by name and password), as the backend answers it. */
    public static String backend(String request) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/server/standin.p12")) {
            keys.load(in, "standin".toCharArray());
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        URL url = new URL("https://localhost:8443/velmerenAPI?output=JSON&username=demo%40example.com&password=demo1234&" + request);
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        connection.setSSLSocketFactory(tls.getSocketFactory());
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps the row of this entry in the menu list on screen (the Profile tab or one of its submenus). */
    public static void tapRow(MainActivity activity, IMenuItems entry) throws Exception {
        if (!AppHost.settleUntil(5000, () -> row(activity, entry) >= 0)) {
            throw new AssertionError("no row " + entry + " on " + AppHost.texts(activity));
        }
        RecyclerView list = list(activity);
        int position = row(activity, entry);
        list.scrollToPosition(position);
        AppHost.settleUntil(3000, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle(1500);
    }

    private static RecyclerView list(MainActivity activity) {
        View view = AppHost.current(activity).getView();
        return view == null ? null : view.findViewById(R.id.list);
    }

    private static int row(MainActivity activity, IMenuItems entry) {
        RecyclerView list = list(activity);
        if (list == null || !(list.getAdapter() instanceof MainMenuAdapter)) {
            return -1;
        }
        List<SingleMenuItem> items = ((MainMenuAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMenuType() == entry) {
                return i;
            }
        }
        return -1;
    }

    /** The texts of the dialog shown last. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the visible row or button that shows this text (the nearest clickable view around it). */
    public static void tap(MainActivity activity, String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + AppHost.texts(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle(1500);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
}
