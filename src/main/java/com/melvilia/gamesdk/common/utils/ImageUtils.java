/*
 * Writes a bitmap to shared Pictures storage and asks the media scanner to index it; file errors
 * reach the caller as IOException.
 */
package com.melvilia.gamesdk.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /** Writes the bitmap as a PNG into the public Pictures folder and adds it to the gallery. */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The name is the current time in milliseconds, e.g. 12345.png.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The scan runs in the background with no callback, so the method returns before the
        // gallery lists the file.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                new String[]{"image/png"}, null);
    }
}
