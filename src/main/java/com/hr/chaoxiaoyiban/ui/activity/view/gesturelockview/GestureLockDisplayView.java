/*
 * Draws a square grid of dots, each coloured by whether its index is in the answer list; every
 * setter stores its value and redraws.
 */
package com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A small preview of a pattern: a dotCount x dotCount grid with the answer's dots in the selected colour. */
public class GestureLockDisplayView extends View {

    private int mDotCount = 3;
    private int mSelectedColor;
    private int mUnSelectedColor;
    private List<Integer> mAnswer = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureLockDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotCount(int dotCount) {
        mDotCount = dotCount;
        invalidate();
    }

    public void setDotSelectedColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    public void setDotUnSelectedColor(int color) {
        mUnSelectedColor = color;
        invalidate();
    }

    public void setAnswer(List<Integer> answer) {
        // Copies the list, so later changes to the caller's list do not alter the preview.
        mAnswer = new ArrayList<>(answer);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 300 by 240 view with 3 dots per side gets 80-pixel cells; dot 5 sits in
        // column 2, row 1, centred at (200, 120) with radius 20.
        float cell = Math.min(getWidth(), getHeight()) / (float) mDotCount;
        for (int i = 0; i < mDotCount * mDotCount; i++) {
            mPaint.setColor(mAnswer.contains(i) ? mSelectedColor : mUnSelectedColor);
            // Dots are numbered row by row from the top left, so index i is in column i % count
            // and row i / count.
            canvas.drawCircle((i % mDotCount + 0.5f) * cell, (i / mDotCount + 0.5f) * cell, cell / 4, mPaint);
        }
    }
}
