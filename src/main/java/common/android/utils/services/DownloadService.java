/*
 * Downloads the URL in an intent's "urlpath" extra into a file under external storage and reports
 * the outcome by broadcast. onHandleIntent resolves the target file, refuses names that resolve
 * outside the storage root via isInsideDirectory, copies the stream and then calls publishResults
 * with the file path and RESULT_OK or RESULT_CANCELED. The rejected path broadcasts too, before
 * any file is touched.
 */
package common.android.utils.services;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URL;

public class DownloadService extends IntentService {

    /**
     * Outcome of the intent being handled; it is reset at the start of each onHandleIntent because
     * one service instance handles intents one after another.
     */
    private int result = Activity.RESULT_CANCELED;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        result = Activity.RESULT_CANCELED;
        String urlPath = intent.getStringExtra("urlpath");
        String filename = intent.getStringExtra("filename");

        // Without a "filename" extra the last URL path segment is used, so a urlpath ending in
        // /files/b.pdf saves as b.pdf.
        filename = filename==null?urlPath.substring(urlPath.lastIndexOf('/')+1):filename;
        File baseDir = Environment.getExternalStorageDirectory();
        File output = new File(baseDir, filename);
        // A name such as ../x resolves outside the storage root, so the cancelled result is
        // broadcast without deleting or writing anything.
        if (!isInsideDirectory(baseDir, output)) {
            publishResults(output.getAbsolutePath(), result);
            return;
        }
        // Any existing file with that name is removed before the download starts.
        if (output.exists()) {
            output.delete();
        }

        InputStream stream = null;
        FileOutputStream fos = null;

        try {
            // Installs a process-wide cookie manager that accepts all cookies before the
            // connection is opened.
            CookieHandler.setDefault(
                    new CookieManager(null, CookiePolicy.ACCEPT_ALL));
            URL url = new URL(urlPath);
            stream = url.openConnection().getInputStream();
            fos = new FileOutputStream(output.getPath());

            int next = -1;

            // Copies one byte at a time until read returns -1 at end of stream.
            while ((next = stream.read()) != -1) {
                fos.write(next);
            }

            // Successful finished
            result = Activity.RESULT_OK;

        } catch (Exception e) {
            // Any failure leaves result at RESULT_CANCELED, and bytes already written stay in the
            // file.
            e.printStackTrace();

        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        publishResults(output.getAbsolutePath(), result);
    }

    private static boolean isInsideDirectory(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            // Appending the separator stops a sibling such as /sdcard2 from counting as inside
            // /sdcard.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void publishResults(String outputPath, int result) {
        // Receivers registered for this action read the "filepath" and "result" extras.
        Intent intent = new Intent("com.vogella.android.service.receiver");
        intent.putExtra("filepath", outputPath);
        intent.putExtra("result", result);
        sendBroadcast(intent);
    }
}
