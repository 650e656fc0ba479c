/*
 * Receives Firebase Cloud Messaging callbacks for the app. New tokens are stored on LocalUser.
 * Each incoming message is offered first to the Appboy base handler, and only messages it declines
 * are processed here. A message with a notification part is turned into a MessageDTO and shown as
 * a system notification that opens either the message's link or the main activity.
 */
package com.velmeren.shared.app.network;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.base.GeneralBaseActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.appboy.AppboyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.thecircle.R;

public class MyFirebaseMessagingService extends AppboyFirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onNewToken(String token) {
        LocalUser.setFireBaseToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A true result means the base handler has taken the message, so returning here avoids
        // handling it a second time.
        if (AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            return;
        }
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Data-only messages produce no notification; display needs the notification part checked
        // below.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            scheduleJob();
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            handleDisplayMessage(remoteMessage);
        }
    }

    private void handleDisplayMessage(RemoteMessage remoteMessage) {
        MessageDTO messageDTO = new MessageDTO();
        // Header fields, the link and the timestamp come from the data map, while title, body and
        // icon come from the notification part.
        messageDTO.setHeaderTitle(remoteMessage.getData().get(MessageDTO.MESSAGE_HEADER_TITLE));
        messageDTO.setHeaderBody(remoteMessage.getData().get(MessageDTO.MESSAGE_HEADER_BODY));
        messageDTO.setHeaderIcon(remoteMessage.getData().get(MessageDTO.MESSAGE_HEADER_ICON));
        if (remoteMessage.getNotification() != null) {
            messageDTO.setTitle(remoteMessage.getNotification().getTitle());
            messageDTO.setBody(remoteMessage.getNotification().getBody());
            messageDTO.setImage(remoteMessage.getNotification().getIcon());
        }
        messageDTO.setLink(remoteMessage.getData().get(MessageDTO.MESSAGE_LINK));
        // Non-numeric "ts" text makes Long.valueOf throw NumberFormatException out of
        // onMessageReceived, and no notification is shown.
        if (remoteMessage.getData().get(MessageDTO.MESSAGE_TIMESTAMP) != null)
            messageDTO.setTimeStamp(Long.valueOf(remoteMessage.getData().get(MessageDTO.MESSAGE_TIMESTAMP)));

        sendNotification(messageDTO);
    }

    private void scheduleJob() {
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendNotification(MessageDTO messageDTO) {
        Intent intent;
        // A link gives an ACTION_VIEW intent for that URI, so the system picks the handler;
        // without one, the main activity opens.
        if (messageDTO.getLink() != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(messageDTO.getLink()));
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = GeneralBaseActivity.CHANNEL_ID;
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(messageDTO.getTitle())
                        .setContentText(messageDTO.getBody())
                        .setTimeoutAfter(messageDTO.getTimeStamp() == null ? 0 : messageDTO.getTimeStamp())
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 means each new notification replaces the one shown before it.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
