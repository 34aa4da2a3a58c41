// Stand-in for ZXingLite 1.x (com.king.zxing; not on Maven Central): ViewfinderView, the scan frame
// drawn over the camera preview (the area outside a centred square is dimmed, the square's corners marked).
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        int size = Math.min(w, h) * 5 / 8, left = (w - size) / 2, top = (h - size) / 2;
        int right = left + size, bottom = top + size, corner = size / 10, thick = size / 60 + 1;
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, w, bottom, paint);
        canvas.drawRect(0, bottom, w, h, paint);
        paint.setColor(Color.GREEN);
        for (int x : new int[]{left, right - corner}) {
            canvas.drawRect(x, top, x + corner, top + thick, paint);
            canvas.drawRect(x, bottom - thick, x + corner, bottom, paint);
        }
        for (int y : new int[]{top, bottom - corner}) {
            canvas.drawRect(left, y, left + thick, y + corner, paint);
            canvas.drawRect(right - thick, y, right, y + corner, paint);
        }
    }
}
