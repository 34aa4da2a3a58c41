package com.hr.chaoxiaoyiban.dialog;

import android.app.Activity;
import android.widget.PopupWindow;

/** The popup of a hierarchy row; its listener is told which row's popup closed. */
public class HierarchyBlackShowWindow extends PopupWindow {

    private OnClickListener listener;

    public HierarchyBlackShowWindow(Activity activity) {
        super(activity);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClose(int itemPosition);
    }
}
