// Stand-in for the AdWords conversion-tracking SDK's InstallReceiver (a hand-downloaded jar, on no registry).
// Plain stand-in: the install referrer is only logged, as no ad service is reached.
package com.google.ads.conversiontracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("GoogleConversionReporter", "install referrer " + intent.getStringExtra("referrer"));
    }
}
