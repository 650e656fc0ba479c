// Stand-in for Google Analytics' CampaignTrackingReceiver (play-services-analytics; its -impl dependency isn't
// served). Plain stand-in: the install referrer is only logged, as no analytics service is reached.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("GAv4", "campaign referrer " + intent.getStringExtra("referrer"));
    }
}
