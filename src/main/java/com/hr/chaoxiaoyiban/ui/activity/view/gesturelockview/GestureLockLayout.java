/*
 * Lays out the dots as a square grid sized from the measured width, follows one finger to build
 * the answer list, and draws the connecting lines over the dots. Touch events fill mAnswerList and
 * set each child's selected state. ACTION_UP passes a copy of that list to onGestureFinished,
 * which hands it to one of two listeners depending on mMode. Call setDotCount before setLockView,
 * because both the number of children made and the grid math read mDotCount.
 */
package com.hr.chaoxiaoyiban.ui.activity.view.gesturelockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A dotCount x dotCount pad of lock views. A finger drags over the dots; each dot it reaches is added
 * once to the answer (index row * dotCount + column). When the finger lifts, mode 0 (set a pattern)
 * checks the minimum count, keeps the first drawing and compares the second with it; mode 1 (verify)
 * hands the drawing to the verify listener. resetGesture() clears the pad for the next drawing.
 */
public class GestureLockLayout extends ViewGroup {

    /**
     * Side of the grid; the child count must be mDotCount * mDotCount for onLayout and the answer
     * indices to line up.
     */
    private int mDotCount = 3;
    /**
     * Fewest dots a new pattern needs; it is checked only in the set-pattern path, never in verify
     * mode.
     */
    private int mMinCount = 3;
    /**
     * 1 means verify; any other value takes the set-pattern path in onGestureFinished.
     */
    private int mMode;
    /**
     * The first accepted drawing in set-pattern mode, held as a separate list; null until then and
     * again after setMode.
     */
    private List<Integer> mFirstAnswer;
    /**
     * Child indices in the order the finger reached them; no index repeats because the move
     * handler checks contains first.
     */
    private final List<Integer> mAnswerList = new ArrayList<>();
    private float mFingerX, mFingerY;
    /**
     * True from ACTION_DOWN to ACTION_UP; only then does dispatchDraw add the trailing line to the
     * finger.
     */
    private boolean mDrawing;
    private OnLockResetListener mResetListener;
    private OnLockVerifyListener mVerifyListener;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnLockResetListener {
        void onConnectCountUnmatched(int connectCount, int minCount);

        void onFirstPasswordFinished(List<Integer> answerList);

        void onSetPasswordFinished(boolean isMatched, List<Integer> answerList);
    }

    public interface OnLockVerifyListener {
        void onGestureFinished(List<Integer> answerList);
    }

    public GestureLockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The same colour string JDLockView uses for a selected dot, so the lines match the filled
        // dots.
        mLinePaint.setColor(Color.parseColor("#01A0E5"));
        mLinePaint.setStrokeWidth(8);
    }

    public void setDotCount(int dotCount) {
        mDotCount = dotCount;
    }

    public void setMinCount(int minCount) {
        mMinCount = minCount;
    }

    public void setMode(int mode) {
        mMode = mode;
        // A mode change drops any half-set first pattern, so the next drawing starts the
        // set-pattern sequence over.
        mFirstAnswer = null;
        resetGesture();
    }

    public void setLockView(LockViewFactory factory) {
        // Replaces every dot; the loop reads mDotCount, so a later setDotCount would leave the
        // child count out of step with the grid.
        removeAllViews();
        for (int i = 0; i < mDotCount * mDotCount; i++) {
            addView(factory.newLockView().getView());
        }
    }

    public void setOnLockResetListener(OnLockResetListener listener) {
        mResetListener = listener;
    }

    public void setOnLockVerifyListener(OnLockVerifyListener listener) {
        mVerifyListener = listener;
    }

    /**
     * Also runs at each ACTION_DOWN, so every drawing starts on a clean pad; until it runs, a
     * finished drawing's lines and selected dots stay shown.
     */
    public void resetGesture() {
        mAnswerList.clear();
        mDrawing = false;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is read and the view is made square. With width 900 and 3 dots: 900 / 3 =
        // 300 per cell, and 300 * 3 / 5 = 180 px per dot.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int dot = size / mDotCount * 3 / 5;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(dot, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(dot, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child is centred in its cell. Child 4 of a 3-grid at width 900 with 180 px dots is
        // column 1 and row 1, so left = 300 + (300 - 180) / 2 = 360 and top = 360.
        int cell = (r - l) / mDotCount;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % mDotCount) * cell + (cell - child.getMeasuredWidth()) / 2;
            int top = (i / mDotCount) * cell + (cell - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mFingerX = event.getX();
        mFingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                resetGesture();
                mDrawing = true;
            // There is no break above, so the down point falls through to here and a dot under the
            // first touch is selected at once.
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // A dot is added only when a reported touch point lies inside its bounds
                    // (edges included); a dot the finger skips over between two samples is not
                    // added.
                    if (!mAnswerList.contains(i) && mFingerX >= child.getLeft() && mFingerX <= child.getRight()
                            && mFingerY >= child.getTop() && mFingerY <= child.getBottom()) {
                        mAnswerList.add(i);
                        child.setSelected(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mDrawing = false;
                // A copy is sent so that the next resetGesture, which clears mAnswerList, leaves
                // the listener's list and mFirstAnswer intact.
                onGestureFinished(new ArrayList<>(mAnswerList));
                break;
        }
        // Redraws after every event, so the trailing line follows the finger.
        invalidate();
        return true;
    }

    private void onGestureFinished(List<Integer> answer) {
        if (mMode == 1) {
            if (mVerifyListener != null) mVerifyListener.onGestureFinished(answer);
            return;
        }
        // With no reset listener, set-pattern drawings are dropped and mFirstAnswer is never
        // filled.
        if (mResetListener == null) return;
        // A drawing that is too short is rejected without touching mFirstAnswer, whether it is the
        // first or the second drawing.
        if (answer.size() < mMinCount) {
            mResetListener.onConnectCountUnmatched(answer.size(), mMinCount);
        } else if (mFirstAnswer == null) {
            mFirstAnswer = answer;
            mResetListener.onFirstPasswordFinished(answer);
        } else {
            // mFirstAnswer is not cleared here, so every later drawing is compared with the same
            // first pattern until setMode clears it.
            mResetListener.onSetPasswordFinished(mFirstAnswer.equals(answer), answer);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the lines lie on top of the dots.
        super.dispatchDraw(canvas);
        // Each answered dot joins the next dot's centre. The last dot joins the finger only while
        // mDrawing is true, so that tail disappears on lift while the other lines remain.
        for (int i = 0; i < mAnswerList.size(); i++) {
            View from = getChildAt(mAnswerList.get(i));
            float x = from.getX() + from.getWidth() / 2f, y = from.getY() + from.getHeight() / 2f;
            if (i + 1 < mAnswerList.size()) {
                View to = getChildAt(mAnswerList.get(i + 1));
                canvas.drawLine(x, y, to.getX() + to.getWidth() / 2f, to.getY() + to.getHeight() / 2f, mLinePaint);
            } else if (mDrawing) {
                canvas.drawLine(x, y, mFingerX, mFingerY, mLinePaint);
            }
        }
    }
}
