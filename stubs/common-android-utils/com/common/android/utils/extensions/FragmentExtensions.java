// Stand-in for FragmentExtensions of the outside library com.common.android.utils: fragment transactions on
// the current activity's fragment container.
package com.common.android.utils.extensions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.common.android.utils.ContextHelper;
import com.common.android.utils.R;
import com.common.android.utils.interfaces.LogTag;

public final class FragmentExtensions {
    /** The container that holds the screens' fragments. */
    public static int fragmentContainerId = R.id.fragment_container;

    private FragmentExtensions() {
    }

    public static int getFragmentContainerId() {
        return fragmentContainerId;
    }

    @SuppressWarnings("deprecation")
    public static void setLoggingEnabled(boolean enabled) {
        FragmentManager.enableDebugLogging(enabled);
    }

    /** True when the current activity's back stack is empty. */
    public static boolean isInRoot() {
        FragmentActivity activity = ContextHelper.getFragmentActivity();
        return activity == null || activity.getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    /**
     * Adds fragment over the container's fragment, fading, and puts the change on the back stack: the screen
     * below stays as it is (resumed), and back takes the new one off again.
     */
    public static void addToBackStackByFading(Fragment fragment) {
        FragmentActivity activity = ContextHelper.getFragmentActivity();
        if (activity == null || fragment == null) return;
        String tag = fragment instanceof LogTag ? ((LogTag) fragment).tag() : fragment.getClass().getSimpleName();
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                .add(fragmentContainerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
