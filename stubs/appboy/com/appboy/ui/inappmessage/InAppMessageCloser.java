// Stand-in for the Appboy (Braze) in-app message closer, com.appboy.ui.inappmessage.InAppMessageCloser:
// closing runs the action given by whoever shows the message.
package com.appboy.ui.inappmessage;

public class InAppMessageCloser {
    private final Runnable closeAction;

    public InAppMessageCloser(Runnable closeAction) {
        this.closeAction = closeAction;
    }

    public void close(boolean animate) {
        closeAction.run();
    }
}
