// Stand-in for the Appboy (Braze) in-app message decision,
// com.appboy.ui.inappmessage.InAppMessageOperation.
package com.appboy.ui.inappmessage;

public enum InAppMessageOperation {
    DISPLAY_NOW
}
