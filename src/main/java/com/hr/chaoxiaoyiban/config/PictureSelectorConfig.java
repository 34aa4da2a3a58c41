package com.hr.chaoxiaoyiban.config;

import android.app.Activity;

import com.luck.picture.lib.model.FunctionConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/** The picture selector's options for a pick of at most maxSelectNum pictures. */
public class PictureSelectorConfig {

    public static FunctionConfig getConfig(Activity activity, boolean enableCrop, List<LocalMedia> selectMedia, int maxSelectNum) {
        return new FunctionConfig().setMaxSelectNum(maxSelectNum);
    }
}
