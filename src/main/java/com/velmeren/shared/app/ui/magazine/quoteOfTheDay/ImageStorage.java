/*
 * Saves bitmaps as full-quality JPEG files on external storage and finds them again by name.
 * saveToSdCard writes into the shared Pictures directory and keeps any existing file. saveQoTD
 * writes into the app's own external Pictures/qotd folder and overwrites. Lookups resolve names
 * under a hidden .images folder at the external storage root. Errors are printed, not thrown.
 */
package com.velmeren.shared.app.ui.magazine.quoteOfTheDay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class ImageStorage {
    /**
     * Subfolder that saveQoTD adds under the app-specific Pictures directory.
     */
    public static final String qotdImageCache = "/qotd";
    public static final String imageCache = "/";

    /**
     * Returns Pictures/<filename>.jpg as an absolute path whether or not the write worked.
     */
    static public String saveToSdCard(Bitmap bitmap, String filename) {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File directory = new File(pictures.getAbsoluteFile(), imageCache);
        if (!directory.exists()) { // No directory yet. Then create it
            directory.mkdir();
        }

        File imageFile = new File(directory.getAbsoluteFile(), filename + ".jpg");
        String filePath = imageFile.getAbsolutePath();
        if (imageFile.exists()) {
            Log.v("ImageStorage", "Image already stored. [" + filePath + "]");
            return filePath; // the image is already stored -> nothing to do
        }
        // Quality 100. Any exception is printed and swallowed, so the caller still gets the path.
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            //Bitmap.CompressFormat type, int quality, OutputStream stream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath; // without check, assume success
    }

    /**
     * Only builds a File for <external root>/.images/<imagename> and does not check that it
     * exists. Returns null if the root is missing or an exception is caught.
     */
    static public File getImage(String imagename) {
        File mediaImage = null;
        try {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root);
            if (!myDir.exists()) return null;
            mediaImage = new File(myDir.getPath() + "/.images/" + imagename);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mediaImage;
    }

    /**
     * Passes "/" + name + ".jpg", so "abc" gives <root>/.images//abc.jpg. Returns true only if
     * that file decodes to a bitmap, so a non-image file also gives false.
     */
    static public boolean checkIfImageExists(String imagename) {
        Bitmap bitmap = null;
        File imageFile = getImage("/" + imagename + ".jpg");
        if (imageFile == null) return false; // storage not available
        String imagePath = imageFile.getAbsolutePath();
        if (!TextUtils.isEmpty(imagePath)) {
            bitmap = BitmapFactory.decodeFile(imagePath);
        }
        return bitmap != null;
    }

    /**
     * Returns null if the app-specific directory is unavailable. Otherwise returns
     * <dir>/qotd/<filename>.jpg, even if the write failed.
     */
    static public String saveQoTD(Context context, Bitmap bitmap, String filename) {
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictures == null) return null;
        File directory = new File(pictures.getAbsoluteFile(), qotdImageCache);
        if (!directory.exists()) { // No directory yet. Then create it
            directory.mkdir();
        }

        File imageFile = new File(directory.getAbsoluteFile(), filename + ".jpg");
        String filePath = imageFile.getAbsolutePath();
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            //Bitmap.CompressFormat type, int quality, OutputStream stream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath; // without check, assume success
    }
}
