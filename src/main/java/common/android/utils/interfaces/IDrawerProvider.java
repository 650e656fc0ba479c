/*
 * Lets a component expose the drawer it holds to callers that need it.
 */
package common.android.utils.interfaces;

import com.velmeren.shared.app.ui.drawer.IDrawer;

public interface IDrawerProvider {

    IDrawer getDrawer();
}
