/*
 * Groups two empty marker interfaces for right-side toolbar buttons.
 */
package com.velmeren.shared.app.ui.chat

interface RightToolbarHelperInterfaces {

    interface RightestIconBtn {

    }
    interface RightTextBtn {

    }




}
