/*
 * Adds nothing and inherits all behavior from MainMenuFactoryGeneral.
 */
package com.velmeren.shared.app.ui.mainMenu;

public class MainMenuFactory extends MainMenuFactoryGeneral {

}
