/*
 * Keeps the right compound drawable in step with focus and text: every text change and every focus
 * change calls updateClear, which shows the clear icon only while the field is focused and
 * non-empty. A touch released over the right padding area while the icon shows empties the text.
 * That text change then hides the icon again through onTextChanged.
 */
package com.hr.chaoxiaoyiban.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.hr.chaoxiaoyiban.R;

/** An EditText with a clear icon on the right while it has focus and text; it can shake to flag bad input. */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private final Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bounds are set by hand because setCompoundDrawables draws each drawable with the bounds
        // it already has.
        clear = getResources().getDrawable(R.drawable.base_clear);
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        addTextChangedListener(this);
        // Matches the icon to any text the view starts with.
        updateClear();
    }

    private void updateClear() {
        Drawable[] d = getCompoundDrawables();
        // Left, top and bottom drawables stay as they are; only the right one is swapped.
        setCompoundDrawables(d[0], d[1], hasFocus() && length() > 0 ? clear : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            // Returning true consumes the up event, so super.onTouchEvent does not also handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        updateClear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void setShakeAnimation() {
        // Moves 10 px right and back; CycleInterpolator(5) makes five swings within the 1000 ms.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(1000);
        startAnimation(shake);
    }
}
