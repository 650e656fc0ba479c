package com.velmeren.shared.app.ui.myBelrozo.userProfile

/**
 * Injection target of the logout flow (ApplicationComponent.inject(LogoutPresenter)), which injects
 * nothing into it. The logout itself runs in MainMenuFactoryGeneral.showLogoutConfirm() / logout().
 */
class LogoutPresenter
