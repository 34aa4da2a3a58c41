// Stand-in for the uCrop fork bundled with PictureSelector 1.x (not on Maven Central): FileUtils, the file
// a camera shot is written to. It lies in the app's external files "Pictures" folder (the cache folder when
// there is no external storage), which a FileProvider can share as <external-files-path path="Pictures"/>.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /** @param type 1 = image (.jpg), else video (.mp4) */
    public static File createCameraFile(Context context, int type) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getCacheDir();
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + (type == 1 ? ".jpg" : ".mp4"));
    }
}
