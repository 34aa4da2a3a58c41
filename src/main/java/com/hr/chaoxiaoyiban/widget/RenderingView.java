package com.hr.chaoxiaoyiban.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The tick shown over the fixed-point sign button after a sign-in. */
public class RenderingView extends AppCompatImageView {

    public RenderingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
