/*
 * Lets a screen report a menu action id; also nests a marker-only interface.
 */
package common.android.utils.helpers

interface NavBarProvider {

    fun getMenuActionId(): Int

    interface NavBarJustToShow
}
