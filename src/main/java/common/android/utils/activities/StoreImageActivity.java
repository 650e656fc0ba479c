/*
 * Opens from a share intent, and onCreate picks a handler by action and MIME type. For a single
 * image, it refuses a source under the app's own data directory, builds a dated target under
 * Pictures, then streams or renames the image there. Any failure on that path, including the
 * refusal, lands in one catch that logs it and shows an error dialog. Either dialog button closes
 * the activity.
 */
package common.android.utils.activities;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.velmeren.shared.app.ui.baseFragments.BaseActivity;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import okio.BufferedSink;
import okio.Okio;

/**
 * Receives share intents. A single shared image is moved (a content link copied) into the public
 * Pictures folder, and a dialog reports the result.
 */
public class StoreImageActivity extends BaseActivity {

    private static final String TAG = StoreImageActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        Log.v(TAG, action + " " + intent + " " + type);

        // A null type or any other action reaches no handler. "text/plain" must match exactly, but
        // images match by prefix, so "image/png" and "image/jpeg" both reach handleSendImage.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                handleSendText(intent); // Handle text being sent
            }
            else if (type.startsWith("image/")) {
                handleSendImage(intent); // Handle single image being sent
            }
        }
        else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                handleSendMultipleImages(intent); // Handle multiple images being sent
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    void handleSendText(Intent intent) {
        intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    void handleSendImage(Intent intent) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            // Move the shared image into the public pictures folder
            try {
                // For a content link, getPath is only the provider's path segment, not a real
                // file. It still goes through the data-directory check, but the copy below reads
                // through the resolver instead.
                File from = new File(imageUri.getPath());

                Logger.v(TAG, "from " + from.getAbsolutePath());

                if (isInsideDataDir(from)) {
                    throw new SecurityException("Source file is not accessible: " + from.getAbsolutePath());
                }

                String photoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Belrozo/";
                File fileDir= new File(photoPath);
                if(!fileDir.exists()){
                    fileDir.mkdirs();
                }
                // The name carries only the day, month and year. So a second share on the same day
                // resolves to the same file, which the delete below clears first.
                photoPath += "Qotd_" + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) +".jpg";
                File to = new File(photoPath);

                if (to.exists()) {
                    Logger.v(TAG, to.getAbsolutePath() + " exists. Deleting...");
                    to.delete();
                    Logger.v(TAG, "...success.");
                }

                Logger.v(TAG, "to " + to.getAbsolutePath());

                // Moves a file instead of copying it, so the source leaves its old path. A content
                // link has no file behind its path, so its bytes are copied from its provider.
                if (ContentResolver.SCHEME_CONTENT.equals(imageUri.getScheme())) {
                    // try-with-resources closes both the provider stream and the Okio sink even
                    // when writeAll throws, and the exception still reaches the outer catch.
                    try (InputStream in = getContentResolver().openInputStream(imageUri); BufferedSink out = Okio.buffer(Okio.sink(to))) {
                        out.writeAll(Okio.source(in));
                    }
                } else if (!from.renameTo(to)) {
                    throw new IOException("Could not move " + from.getAbsolutePath() + " to " + to.getAbsolutePath());
                }

                DialogFactory.createSuccessDialog(Localization.getString(R.string.quote_of_the_day_save_image_success_message) + " " + to.getAbsolutePath(), null)
                        .setOkClickListener(view -> finish())
                        .setCancelClickListener(view -> finish())
                        .show();

            } catch (Exception e) {
                // Concatenating with an empty string logs the text "null" instead of passing null
                // when the exception has no message.
                Logger.e(TAG, "" + e.getMessage());

                DialogFactory.createErrorDialog(Localization.getString(R.string.error_general))
                        .setOkClickListener(view -> finish())
                        .setCancelClickListener(view -> finish())
                        .show();
            }
        }
    }

    /**
     * Appending the separator to both canonical paths makes this a whole-directory match. With
     * data dir /data/data/app, /data/data/app/f gives true, but /data/data/app2/f gives false,
     * because "/data/data/app2/f/" does not start with "/data/data/app/".
     */
    private boolean isInsideDataDir(File file) throws IOException {
        String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath() + File.separator;
        return (file.getCanonicalPath() + File.separator).startsWith(dataDir);
    }

    void handleSendMultipleImages(Intent intent) {
        intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    }
}
