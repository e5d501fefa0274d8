// Working replacement for the loper7 base library's ImageLoadTool (outside library, no registry serves it): image loading with Glide 3.7 and saving a remote image to the pictures folder.
package com.loper7.base.utils.img;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageLoadTool {

    /**
     * Glide refuses loads for a destroyed activity; such loads are skipped.
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /**
     * Loads {@code url} into {@code imageView}, showing {@code placeholder} while loading and on
     * failure.
     */
    public static void picassoLoad(Context context, ImageView imageView, String url, int placeholder) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).dontAnimate().into(imageView);
    }

    /**
     * Same as picassoLoad for a local file.
     */
    public static void picassoLoadFile(Context context, ImageView imageView, File file, int placeholder) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(file).placeholder(placeholder).error(placeholder).dontAnimate().into(imageView);
    }

    /**
     * Loads {@code url} into {@code imageView} (cross-fading), with {@code placeholder} while
     * loading and on failure.
     */
    public static void load(Context context, ImageView imageView, String url, int placeholder) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Downloads {@code url} and saves it as a JPEG in the app's pictures folder (external files
     * dir "Pictures", else internal files dir), then lets the media scanner know. Runs in the
     * background; failures are ignored.
     */
    public static void savePicture(Context context, String url) {
        if (!canLoad(context)) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        Glide.with(appContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = new File(appContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
                }
                if (!dir.exists() && !dir.mkdirs()) {
                    return;
                }
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                try {
                    OutputStream out = new FileOutputStream(file);
                    try {
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } finally {
                        out.close();
                    }
                    MediaScannerConnection.scanFile(appContext, new String[]{file.getAbsolutePath()}, null, null);
                } catch (Exception ignored) {
                    // Nothing to report to; the caller already told the user.
                }
            }
        });
    }
}
