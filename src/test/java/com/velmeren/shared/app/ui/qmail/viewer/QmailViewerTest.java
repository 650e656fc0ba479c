/*
 * Opens a qmail with an attachment and taps the attachment. It checks that the app shows the
 * viewer, writes the file to external storage with the sent content, and shares that file through
 * a send intent.
 */
package com.velmeren.shared.app.ui.qmail.viewer;

import static com.velmeren.shared.app.ui.qmail.QmailHost.DEMO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.qmail.QmailHost;
import com.thecircle.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.QmailFixtures;
import stubserver.StandInServer;

/** Opening, downloading and sharing a qmail attachment. */
@RunWith(RobolectricTestRunner.class)
public class QmailViewerTest {

    @Test
    public void attachmentIsDownloadedToStorageAndShared() throws Exception {
        StandInServer server = AppHost.server();
        String subject = "Your notes " + System.nanoTime();
        String text = "Three of Cups " + System.nanoTime();
        // The last argument is the attachment's text; the test later expects it saved as
        // notes.txt.
        QmailFixtures.receive(server, DEMO, 10001, subject, "The notes are attached.", text);
        MainActivity activity = QmailHost.loginAndOpenQmail();
        // Write permission is granted before the download, which writes to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QmailHost.open(activity, subject);

        RecyclerView attachments = activity.findViewById(R.id.qmailDetailsAttachmentList);
        attachments.getChildAt(0).findViewById(R.id.qmailAttachmentRoot).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        // Polls until the viewer is on screen and the file exists, since the download finishes
        // after the tap returns.
        assertTrue(AppHost.settleUntil(5000, () -> AppHost.current(activity) instanceof QmailViewerFragment && saved.exists()));
        AppHost.settle(500);

        assertEquals(text, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        // Clearing first makes the next started activity the one that the share tap starts.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.qmailRightIconShare).performClick();
        AppHost.settle(500);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertNotNull(share);
        // The started intent carries the actual send intent in EXTRA_INTENT, as a chooser does.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // the text file itself, not a picture of the viewer
        assertEquals("notes.txt", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }
}
