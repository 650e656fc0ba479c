/*
 * Two yes-or-no queries: whether the menu should be locked and the title bar hidden.
 */
package com.velmeren.shared.app.ui.menu;

public interface MenuStateInformation
{
    boolean shouldLockMenu();
    boolean shouldHideTitleBar();
}
