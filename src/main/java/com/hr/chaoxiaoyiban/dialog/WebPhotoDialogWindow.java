package com.hr.chaoxiaoyiban.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hr.chaoxiaoyiban.R;

/**
 * Camera / album / cancel choice at the bottom of the screen. Every showing ends in exactly one
 * onClose: 0 camera, 1 album, 2 the cancel button, 3 dismissed otherwise (outside tap, Back).
 */
public class WebPhotoDialogWindow extends PopupWindow {

    private OnClickListener listener;
    private int position;
    private final View album;

    public WebPhotoDialogWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_base_photo, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View v = getContentView();
        album = v.findViewById(R.id.tvBasePhotoAlbum);
        choose(v.findViewById(R.id.tvBasePhotoCamera), 0);
        choose(album, 1);
        choose(v.findViewById(R.id.tvBasePhotoCancel), 2);
        setOnDismissListener(() -> {
            if (listener != null) listener.onClose(position);
        });
    }

    private void choose(View item, int itemPosition) {
        item.setOnClickListener(v -> {
            position = itemPosition;
            dismiss();
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /** isFront: the page asks for a capture, so only the camera is offered. */
    public void showAsDropDown(View anchor, boolean isFront) {
        position = 3;
        album.setVisibility(isFront ? View.GONE : View.VISIBLE);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public interface OnClickListener {
        void onClose(int position);
    }
}
