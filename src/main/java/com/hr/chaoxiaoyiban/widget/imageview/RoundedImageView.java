/*
 * On each draw clips the canvas to a rounded rectangle the size of the view, then lets ImageView
 * draw inside it. Subclasses change only the radius by overriding cornerRadius; CircleImageView
 * uses half the shorter side.
 */
package com.hr.chaoxiaoyiban.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView whose picture is clipped to rounded corners. */
public class RoundedImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Corner radius in px for a view of this size. */
    protected float cornerRadius(int width, int height) {
        // 6 dp; at density 2 this is 12 px.
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = cornerRadius(getWidth(), getHeight());
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(rect, r, r, Path.Direction.CW);
        // save and restore keep the clip from applying to anything drawn after the picture.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
