/*
 * Bridges the banner library's ImageLoader to the app's ILFactory loader, with a default rectangle
 * picture as the placeholder.
 */
package com.hr.chaoxiaoyiban.loader;

import android.content.Context;
import android.widget.ImageView;

import com.hr.chaoxiaoyiban.R;
import com.youth.banner.loader.ImageLoader;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

/** Loads the banner's pictures through the app's image loader (Picasso). */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a String URL; a banner fed any other type fails here with
        // ClassCastException.
        ILFactory.getLoader().loadNet(imageView, (String) path, new ILoader.Options(R.drawable.ic_default_pic_rectangle));
    }
}
