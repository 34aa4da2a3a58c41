// Stand-in for PictureSelector 1.x (com.luck.picture.lib; not on Maven Central): CompressConfig, how
// pictures are compressed (scaled down to at most maxPixel on the long side, and/or JPEG quality lowered
// until the file is at most maxSize bytes).
package com.luck.picture.lib.compress;

public class CompressConfig {
    boolean pixelCompress = true;
    boolean qualityCompress = true;
    final int maxPixel = 1200;
    final int maxSize = 100 * 1024;

    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    public CompressConfig enablePixelCompress(boolean enable) {
        pixelCompress = enable;
        return this;
    }

    public CompressConfig enableQualityCompress(boolean enable) {
        qualityCompress = enable;
        return this;
    }
}
