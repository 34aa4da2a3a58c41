/*
 * Draws one dot as a circle centred in its bounds, styled from the selected state that
 * GestureLockLayout sets when the finger reaches it.
 */
package com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** A round dot: a grey ring, filled blue while it is part of the drawn pattern. */
public class JDLockView extends View implements ILockView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JDLockView(Context context) {
        super(context);
        mPaint.setStrokeWidth(4);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side less 2 px, which keeps the 4 px stroke inside the
        // view: a 180 px dot gets radius 88.
        float r = Math.min(getWidth(), getHeight()) / 2f - 2;
        mPaint.setStyle(isSelected() ? Paint.Style.FILL : Paint.Style.STROKE);
        mPaint.setColor(isSelected() ? Color.parseColor("#01A0E5") : Color.GRAY);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mPaint);
    }
}
