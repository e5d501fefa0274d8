// Working replacement for the loper7 base library's ImageUtils (outside library, no registry serves it): decode a photo at a reduced size and save a bitmap as a JPEG file for upload.
package com.loper7.base.utils.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.loper7.base.utils.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageUtils {

    /**
     * Longest side, in px, of the bitmaps getImage returns (larger images are subsampled).
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the image file at {@code srcPath}, subsampled by a power of two so its longer side
     * is at most 1280 px. Null when the file can't be decoded.
     */
    public static Bitmap getImage(String srcPath) {
        if (srcPath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longest / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(srcPath, options);
    }

    /**
     * Saves {@code bitmap} as a JPEG (quality 80) in the app's cache folder "images" and returns
     * the file's path. The file name is {@code name} with every character other than letters,
     * digits, '.', '_' and '-' replaced by '_' (".jpg" appended when missing). A null bitmap
     * writes nothing but still returns the path.
     */
    public static String saveCroppedImage(Bitmap bitmap, String name) {
        File dir;
        if (AppContext.getAppContext() != null) {
            dir = new File(AppContext.getAppContext().getCacheDir(), "images");
        } else {
            dir = new File(System.getProperty("java.io.tmpdir"), "images");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = (name == null ? "image" : name).replaceAll("[^A-Za-z0-9._-]", "_");
        String lower = fileName.toLowerCase();
        if (!lower.endsWith(".jpg") && !lower.endsWith(".jpeg")) {
            fileName += ".jpg";
        }
        File file = new File(dir, fileName);
        if (bitmap != null) {
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                throw new IllegalStateException("Can't save " + file + ": " + e, e);
            }
        }
        return file.getAbsolutePath();
    }
}
