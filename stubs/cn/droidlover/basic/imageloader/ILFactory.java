// Stand-in for the XDroid-based library "cn.droidlover.basic" (not on Maven Central):
// ILFactory, which hands out the image loader; loading is done by Picasso (served).
package cn.droidlover.basic.imageloader;

import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ILFactory {

    private static final ILoader LOADER = (target, url, options) -> {
        // An empty url loads nothing and leaves the placeholder, as a null one does in Picasso.
        RequestCreator request = Picasso.with(target.getContext()).load(TextUtils.isEmpty(url) ? null : url);
        if (options != null && options.placeholderResId != 0) {
            request.placeholder(options.placeholderResId).error(options.placeholderResId);
        }
        request.into(target);
    };

    public static ILoader getLoader() {
        return LOADER;
    }
}
