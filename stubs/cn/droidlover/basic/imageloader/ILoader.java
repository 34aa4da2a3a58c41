// Stand-in for the XDroid-based library "cn.droidlover.basic" (not on Maven Central):
// ILoader, the image loader interface, with Options naming the placeholder/error image.
package cn.droidlover.basic.imageloader;

import android.widget.ImageView;

public interface ILoader {

    void loadNet(ImageView target, String url, Options options);

    class Options {
        /** Shown while loading and when loading fails; 0 = none. */
        public final int placeholderResId;

        public Options(int placeholderResId) {
            this.placeholderResId = placeholderResId;
        }
    }
}
