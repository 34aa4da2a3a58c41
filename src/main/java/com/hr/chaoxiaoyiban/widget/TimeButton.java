package com.hr.chaoxiaoyiban.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.hr.chaoxiaoyiban.R;

/**
 * A "send code" button. A click runs the caller's listener first; the countdown starts only if
 * can_click is still true afterwards (callers clear it, validate the phone, then set it again).
 * While counting down it shows the seconds left and ignores clicks; setClean stops it.
 */
public class TimeButton extends AppCompatTextView implements View.OnClickListener {

    private long lenght = 60 * 1000;
    private boolean can_click = true;
    private OnClickListener mOnclickListener;
    private CountDownTimer timer;
    private CharSequence text;

    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(this);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnclickListener = l;
    }

    @Override
    public void onClick(View v) {
        if (timer != null) return;
        if (mOnclickListener != null) mOnclickListener.onClick(v);
        if (!can_click) return;
        text = getText();
        setEnabled(false);
        showLeft(lenght);
        timer = new CountDownTimer(lenght, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showLeft(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                setClean();
            }
        }.start();
    }

    private void showLeft(long ms) {
        setText(getContext().getString(R.string.base_time_button_count, (ms + 999) / 1000));
    }

    /** Countdown length in ms. */
    public void setLenght(long lenght) {
        this.lenght = lenght;
    }

    public void setCan_click(boolean can_click) {
        this.can_click = can_click;
    }

    /** Stops the countdown and restores the button. */
    public void setClean() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
        setText(text);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        setClean();
        super.onDetachedFromWindow();
    }
}
