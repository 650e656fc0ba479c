/*
 * Puts a given fragment into the activity's fragment container in place of the current one, using
 * fade animations. The fragment's own tag is used both to find it later and to name its back stack
 * entry, so back navigation returns to the previous fragment.
 */
package common.android.utils.helpers;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.common.android.utils.ContextHelper;
import com.common.android.utils.extensions.FragmentExtensions;
import com.common.android.utils.interfaces.LogTag;

import java.util.Map;

public class FragmentUtils {

    public static <T extends Fragment & LogTag> void replaceToBackStackByFading(T fragment, Map<View, String> sharedViewNames) {
        final FragmentTransaction tran = ContextHelper.getAppCompatActivity().getSupportFragmentManager().beginTransaction();

        tran.replace(FragmentExtensions.getFragmentContainerId(), fragment, fragment.tag());
        // The back stack entry is named with the same tag as the fragment, so the entry can be
        // popped by that name.
        tran.addToBackStack(fragment.tag());
        tran.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        // Commits even after the activity has saved its state instead of throwing; in that case
        // the change can be lost when the activity is restored.
        tran.commitAllowingStateLoss();
    }
}
