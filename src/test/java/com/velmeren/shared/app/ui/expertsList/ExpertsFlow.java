package com.velmeren.shared.app.ui.expertsList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import androidx.fragment.app.Fragment;

import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.thecircle.R;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** What the expert tests share: the way to the expert list as a guest or as the demo member, taps, the backend's favorites. */
public final class ExpertsFlow {

    public static final long DEMO_MEMBER = 5001;

    private ExpertsFlow() {
    }

    /** Onboarding -> "Look around first": the expert list as a guest, once its first expert shows. */
    public static MainActivity guest() throws Exception {
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = AppHost.start();
        activity.findViewById(R.id.onboarding_button_tour).performClick();
        AppHost.settleUntil(15000, () -> shows(activity, "Luna Star"));
        return activity;
    }

    /** Onboarding -> "Log in" -> demo@example.com / demo1234: the expert list as member 5001. */
    public static MainActivity member() throws Exception {
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = AppHost.start();
        activity.findViewById(R.id.onboarding_button_login).performClick();
        AppHost.settle(1000);
        View user = activity.findViewById(R.id.loginUsernameLayout);
        View password = activity.findViewById(R.id.fieldEditTextPassword);
        ((TextView) user.findViewById(R.id.textInputEditText)).setText("demo@example.com");
        ((TextView) password.findViewById(R.id.textInputEditTextPassword)).setText("demo1234");
        activity.findViewById(R.id.loginButtonLogin).performClick();
        AppHost.settleUntil(20000, () -> AppHost.current(activity) instanceof ExpertListFragment && shows(activity, "Luna Star"));
        return activity;
    }

    /** The profile page of this expert in the open details pager, once it is loaded. */
    public static DetailedExpertFragment profile(MainActivity activity, String name) throws Exception {
        DetailedExpertFragment[] page = new DetailedExpertFragment[1];
        AppHost.settleUntil(15000, () -> {
            Fragment pager = AppHost.current(activity);
            if (pager == null || !pager.isAdded()) {
                return false;
            }
            for (Fragment f : pager.getChildFragmentManager().getFragments()) {
                if (f instanceof DetailedExpertFragment && name.equals(((DetailedExpertFragment) f).getTitle()) && f.isResumed()) {
                    page[0] = (DetailedExpertFragment) f;
                }
            }
            return page[0] != null && shows(activity, name);
        });
        if (page[0] == null) {
            throw new AssertionError("no profile of " + name + " on " + AppHost.current(activity));
        }
        return page[0];
    }

    public static boolean shows(MainActivity activity, String text) {
        return AppHost.texts(activity).contains(text);
    }

    /** Taps the visible text the way a finger does: the nearest view around it that takes clicks. */
    public static void tap(MainActivity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("not on screen: " + text + " in " + AppHost.texts(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The visible view with this text, or null. */
    public static View find(View view, String text) {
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

    /** The listing numbers the stand-in backend holds as this member's favorites. */
    public static Set<Integer> favorites(long memberNo) throws Exception {
        Object state = field(AppHost.server(), "state");
        synchronized (state) {
            Object member = ((Map<?, ?>) field(state, "members")).get(memberNo);
            return new HashSet<>((Set<Integer>) field(member, "favorites"));
        }
    }

    /** The stand-in's notification subscriptions, "subscriberNo|providerNo|eventType" -> push token. */
    public static Map<String, String> subscriptions() throws Exception {
        Object state = field(AppHost.server(), "state");
        synchronized (state) {
            return new java.util.HashMap<>((Map<String, String>) field(state, "nmds"));
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
