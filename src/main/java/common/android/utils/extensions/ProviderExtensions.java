/*
 * Returns the drawer of the current fragment activity when it implements IDrawerProvider, and null
 * otherwise, including when there is no current activity.
 */
package common.android.utils.extensions;

import androidx.fragment.app.FragmentActivity;

import com.velmeren.shared.app.ui.drawer.IDrawer;
import com.common.android.utils.ContextHelper;

import common.android.utils.interfaces.IDrawerProvider;

public class ProviderExtensions {

    public static IDrawer getDrawerViewHolder() {
        FragmentActivity activity = ContextHelper.getFragmentActivity();
        return activity instanceof IDrawerProvider ? ((IDrawerProvider) activity).getDrawer() : null;
    }
}
