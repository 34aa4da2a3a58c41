package com.hr.chaoxiaoyiban.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.hr.chaoxiaoyiban.widget.imageview.RoundedImageView;

/** An ImageView whose picture is clipped to a circle (avatars). */
public class CircleImageView extends RoundedImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float cornerRadius(int width, int height) {
        return Math.min(width, height) / 2f;
    }
}
