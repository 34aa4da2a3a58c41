package com.hr.chaoxiaoyiban.dialog;

import android.app.Activity;

/** The profile page's camera (0) / album (1) choice; the same window as the web page's. */
public class PhotoDialogWindow extends WebPhotoDialogWindow {

    public PhotoDialogWindow(Activity activity) {
        super(activity);
    }

    public interface OnClickListener extends WebPhotoDialogWindow.OnClickListener {
    }
}
