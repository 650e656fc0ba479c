/*
 * Runs the image-saving activity under Robolectric with an image/jpeg ACTION_SEND intent, once
 * with a file link and once with a content link. The content link is backed by bytes registered
 * with the shadow content resolver. After setup() each test waits through AppHost.settle(500) and
 * then looks for a file under Pictures named after today's date. It also looks for a dialog text
 * that ends in that file's path.
 */
package common.android.utils.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import com.velmeren.shared.app.AppHost;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app as a share target: an image shared with it is saved to Pictures. */
@RunWith(RobolectricTestRunner.class)
public class StoreImageActivityTest {

    @Test
    public void aSharedImageIsSavedToPictures() throws Exception {
        // The shared image is a real temporary file, so the test can later check what happened to
        // it and not only what was written.
        File shared = Files.createTempFile("shared", ".jpg").toFile();
        Files.write(shared.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));

        // the system's share sheet offers the app's share target for the image
        List<ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(share, 0);
        // Exactly one activity must answer this image/jpeg ACTION_SEND; none or a second matching
        // share target fails the test here.
        assertEquals(1, targets.size());
        // The resolved activity becomes the explicit target, so the activity receives the same
        // intent that the package manager matched.
        share.setClassName(RuntimeEnvironment.getApplication(), targets.get(0).activityInfo.name);
        Robolectric.buildActivity(StoreImageActivity.class, share).setup();
        // The checks below run only after this settle, so anything the activity still does after
        // setup has had time to finish.
        AppHost.settle(500);

        // The expected name uses the current date as two-digit day, two-digit month and four-digit
        // year, so it only matches a file the activity named on the same day.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Belrozo/Qotd_" + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + ".jpg");
        assertTrue(saved.isFile());
        // For a file link, the source is gone once the image is saved, so the image was not merely
        // copied.
        assertFalse(shared.exists());
        // The list of dialog texts is the failure message, so a mismatch shows everything
        // displayed; a pass needs any one text ending in the saved file's absolute path.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().stream().anyMatch(t -> t.endsWith(saved.getAbsolutePath())));
    }

    /** A gallery shares its image as a content link, which has no file behind its path: the image's bytes are saved. */
    @Test
    public void anImageSharedAsAContentLinkIsSavedToPictures() throws Exception {
        // Unlike the first test, this link has no file on disk behind it, so the image can only be
        // read through the content resolver.
        Uri link = Uri.parse("content://media/external/images/media/7");
        byte[] image = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        // The shadow resolver hands out these bytes when the link is opened, which lets the saved
        // file be compared with them byte for byte.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(link, new ByteArrayInputStream(image));
        // The class is set directly, with no package-manager lookup, because only the content-link
        // handling is under test.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, link)
                .setClass(RuntimeEnvironment.getApplication(), StoreImageActivity.class);
        Robolectric.buildActivity(StoreImageActivity.class, share).setup();
        AppHost.settle(500);

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Belrozo/Qotd_" + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + ".jpg");
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().stream().anyMatch(t -> t.endsWith(saved.getAbsolutePath())));
        // The saved file must hold exactly the registered bytes, so the stream is written as it
        // is, with nothing re-encoded.
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
    }
}
