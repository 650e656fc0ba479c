// Stand-in for the Appboy (Braze) SDK's endpoint hook, com.appboy.IAppboyEndpointProvider.
package com.appboy;

import android.net.Uri;

public interface IAppboyEndpointProvider {
    Uri getApiEndpoint(Uri appboyEndpoint);
}
