// Stand-in for the Appboy (Braze) in-app message, com.appboy.models.IInAppMessage.
package com.appboy.models;

import android.net.Uri;

public interface IInAppMessage {
    /** The link a click on the message opens, or null. */
    Uri getUri();
}
