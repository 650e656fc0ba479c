/*
 * Forwards each received broadcast, in turn, to the Adjust referrer receiver, the Google Ads
 * install receiver and the Google Analytics campaign receiver, so one registered receiver feeds
 * all three trackers the same intent.
 */
package common.android.utils.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.google.ads.conversiontracking.InstallReceiver;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class InstallBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Used for Adjust Tracker
        new AdjustReferrerReceiver().onReceive(context, intent);

        // Used for Google Adwords Tracker
        new InstallReceiver().onReceive(context, intent);

        // Used for Google Analytics Tracker
        new CampaignTrackingReceiver().onReceive(context, intent);
    }
}
