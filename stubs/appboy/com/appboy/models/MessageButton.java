// Stand-in for the Appboy (Braze) in-app message button, com.appboy.models.MessageButton.
package com.appboy.models;

import android.net.Uri;

public class MessageButton {
    private final Uri uri;

    public MessageButton(Uri uri) {
        this.uri = uri;
    }

    /** The link the button opens, or null. */
    public Uri getUri() {
        return uri;
    }
}
