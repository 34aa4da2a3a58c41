// Stand-in for the private fork of the Banner library (com.youth.banner; not on Maven Central):
// ImageLoader, the app-supplied loader that puts each banner picture into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** path is the advertisement's picture url (Advertisement.getImg()). */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
