// Stand-in for PictureSelector 1.x (com.luck.picture.lib; not on Maven Central): CompressImageOptions, which
// compresses each picture into a JPEG in the cache folder and marks it compressed; the listener hears once.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Compresses each picture on the calling thread. The decode sample size doubles until the long
 * side is at most 1200 pixels, so a 4000-pixel side gets a sample size of 4. JPEG quality then
 * drops from 90 in steps of 10 until the file is at most 100 KB or quality reaches 10. The first
 * unreadable picture stops the run with one error.
 */
public class CompressImageOptions implements CompressInterface {
    private final Context context;
    private final CompressConfig config;
    private final List<LocalMedia> images;
    private final CompressListener listener;

    private CompressImageOptions(Context context, CompressConfig config, List<LocalMedia> images, CompressListener listener) {
        this.context = context;
        this.config = config;
        this.images = images;
        this.listener = listener;
    }

    public static CompressInterface compress(Context context, CompressConfig config, List<LocalMedia> images, CompressListener listener) {
        return new CompressImageOptions(context, config, images, listener);
    }

    @Override
    public void compress() {
        if (images == null || images.isEmpty()) {
            listener.onCompressError(images, "no picture to compress");
            return;
        }
        for (LocalMedia media : images) {
            try {
                media.setCompressPath(compressOne(media.getPath()));
                media.setCompressed(true);
            } catch (IOException e) {
                listener.onCompressError(images, e.getMessage());
                return;
            }
        }
        listener.onCompressSuccess(images);
    }

    private String compressOne(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (config.pixelCompress && Math.max(options.outWidth, options.outHeight) / options.inSampleSize > config.maxPixel) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot read picture " + path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (config.qualityCompress && out.size() > config.maxSize && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        }
        return file.getAbsolutePath();
    }
}
