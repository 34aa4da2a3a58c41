/*
 * Rotates a list of announcement titles in a TextSwitcher, sliding each new title up from below
 * while the old one fades out upward. Callers set the style and the list first, then call create,
 * which builds the two TextView children through makeView and shows the first title, then start.
 * start posts a task to the handler that moves to the next title every delayTime milliseconds
 * until stop removes it. The index of the shown title lives in marker, which both the rotation and
 * the click listener read.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.hr.chaoxiaoyiban.R;
import com.hr.chaoxiaoyiban.entity.AnnouncementData;

import java.util.ArrayList;
import java.util.List;

public class ScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private static final int DURATION = 1000;
    private List<AnnouncementData> textList;
    /**
     * Index into textList of the title now shown; create resets it to 0 and nextView advances it.
     */
    private int marker;
    private float mTextSize = 16;//字体大小
    private int mPadding = 5;//内边距
    /**
     * Holds a color resource id, not an ARGB value, because makeView resolves it through
     * getResources().getColor.
     */
    private int textColor = R.color.main_black_666666;//字体颜色
    private AnimationSet InAnimationSet;
    private AnimationSet OutAnimationSet;
    /**
     * Milliseconds between rotations; the first step also waits this long after start, and the
     * 1000 ms animation runs inside this interval.
     */
    private int delayTime = 2000;//轮播间隔时间
    private Handler handler = new Handler();
    private Context mContext;
    private OnItemClickListener itemClickListener;

    /**
     * Reschedules itself after each step, so the rotation keeps going until stop removes it from
     * the handler.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            nextView();
            handler.postDelayed(task, delayTime);
        }
    };

    public ScrollTextView(Context context) {
        super(context);
        mContext = context;
        textList = new ArrayList<>();
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        textList = new ArrayList<>();
    }

    /**
     * 设置字体信息
     *
     * @param textSize 字体大小
     * @param padding  字体内边距
     * @param color    字体颜色
     */
    public void setText(float textSize, int padding, int color) {
        // These values only affect TextViews made later by makeView, so they must be set before
        // create.
        mTextSize = textSize;
        mPadding = padding;
        textColor = color;
    }

    /**
     * 设置轮播文本集合
     *
     * @param titles 文本列表数据
     */
    public void setTextList(List<AnnouncementData> titles) {
        // Copies the titles into the existing list; the display changes only on the next rotation
        // or create.
        textList.clear();
        textList.addAll(titles);
    }

    /**
     * 轮播间隔时间
     *
     * @param delayTime 时间
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * 文本点击事件
     *
     * @param itemClickListener 接口
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 初始化
     */
    public void create() {
        // Clears the children first, so that a repeated create does not add more than the two
        // children a ViewSwitcher accepts; setFactory then builds them through makeView.
        removeAllViews();
        setFactory(this);
        marker = 0;
        // With no titles the switcher stays blank and no animations are set; nextView also returns
        // early on an empty list.
        if (textList == null || textList.isEmpty()) {
            Log.w("TextSwitcherAnimation", "texts is null");
            return;
        }
        setText(textList.get(0).getTitle());
        createAnimation();
        setInAnimation(InAnimationSet);
        setOutAnimation(OutAnimationSet);
    }

    public void start() {
        // Removes any pending task first, so repeated start calls never run two rotation loops at
        // once.
        stop();
        handler.postDelayed(task, delayTime);
    }

    public void stop() {
        handler.removeCallbacks(task);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setMaxLines(1);
        textView.setPadding(mPadding, mPadding, mPadding, mPadding);
        textView.setTextColor(mContext.getResources().getColor(textColor));
        textView.setTextSize(mTextSize);
        textView.setClickable(true);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the current marker, which is the index of the title on screen when it is
                // tapped.
                if (itemClickListener != null && textList.size() > 0) {
                    itemClickListener.onItemClick(marker);
                }
            }
        });
        return textView;
    }

    /**
     * 设置动画
     */
    private void createAnimation() {
        //TextSwitcher中View的高度
        int offset = getHeight();
        if (offset <= 0) {
            //重新测量
            measure(0, 0);
            offset = getMeasuredHeight();
        }

        /** 初始化Text进入的动画*/
        InAnimationSet = new AnimationSet(true);
        AlphaAnimation alphaInAnim = new AlphaAnimation(0, 1);
        // With a height of 40 px, the incoming title starts 40 px below its place and rises to 0
        // while fading in.
        TranslateAnimation translateInAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, offset,
                Animation.ABSOLUTE, 0.0f);
        InAnimationSet.addAnimation(alphaInAnim);
        InAnimationSet.addAnimation(translateInAnim);
        InAnimationSet.setDuration(DURATION);
        /** 初始化Text进出的动画*/
        OutAnimationSet = new AnimationSet(true);
        AlphaAnimation alphaOutAnim = new AlphaAnimation(1, 0);
        // The outgoing title moves from 0 to -offset, so with 40 px it leaves 40 px upward while
        // fading out.
        TranslateAnimation translateOutAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, -offset);
        OutAnimationSet.addAnimation(alphaOutAnim);
        OutAnimationSet.addAnimation(translateOutAnim);
        OutAnimationSet.setDuration(DURATION);
    }

    /**
     * 播放轮播动画及修改文本
     */
    private void nextView() {
        if (textList.isEmpty()) {
            return;
        }
        // Wraps around the list size: with 3 titles, marker goes 0, 1, 2, 0.
        marker = ++marker % textList.size();
        setText(textList.get(marker).getTitle());
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
