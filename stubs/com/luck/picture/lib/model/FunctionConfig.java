// Stand-in for PictureSelector 1.x (com.luck.picture.lib; not on Maven Central): FunctionConfig, the
// options PictureConfig.init takes.
package com.luck.picture.lib.model;

public class FunctionConfig {
    int maxSelectNum = 9;

    public FunctionConfig setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }
}
