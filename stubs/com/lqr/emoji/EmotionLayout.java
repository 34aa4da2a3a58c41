// Stand-in for LQREmoji (com.lqr.emoji; not on Maven Central): EmotionLayout, the emoji panel's container
// view. The app's code only binds it; it holds no emoji of its own.
package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EmotionLayout extends LinearLayout {
    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
