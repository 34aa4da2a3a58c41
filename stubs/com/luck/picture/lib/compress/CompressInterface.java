// Stand-in for PictureSelector 1.x (com.luck.picture.lib; not on Maven Central): a picture compression job.
package com.luck.picture.lib.compress;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public interface CompressInterface {
    void compress();

    interface CompressListener {
        void onCompressSuccess(List<LocalMedia> images);

        void onCompressError(List<LocalMedia> images, String msg);
    }
}
