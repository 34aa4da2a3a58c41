/*
 * Keeps one decoded bitmap and draws it scaled over the view's full bounds on every onDraw.
 * Nothing is drawn until setScanBmp is called.
 */
package com.hr.chaoxiaoyiban.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/** The round sign button of the fixed-point sign-in: draws its picture stretched over the view. */
public class RadarScanView extends View {

    private Bitmap scanBmp;
    private final Rect bounds = new Rect();

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanBmp(int drawableRes) {
        // Decodes on the calling thread at each call; invalidate schedules the redraw.
        scanBmp = BitmapFactory.decodeResource(getResources(), drawableRes);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scanBmp != null) {
            bounds.set(0, 0, getWidth(), getHeight());
            // A null source rect takes the whole bitmap, stretched to the bounds without keeping
            // its aspect ratio.
            canvas.drawBitmap(scanBmp, null, bounds, null);
        }
    }
}
