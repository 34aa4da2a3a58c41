/*
 * Builds a row of dot images that show which page of a ViewPager is current, and updates them as
 * pages change. The constructor fills the given LinearLayout with one dot per page and marks the
 * first dot as selected. Registered as the pager's page-change listener, onPageSelected then
 * redraws every dot. The selected dot is twice as wide as the others.
 */
package com.hr.chaoxiaoyiban.ui.activity.login;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.hr.chaoxiaoyiban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航点
 */
public class PageIndicator implements ViewPager.OnPageChangeListener {
    private int mPageCount;
    private List<ImageView> mImgList;
    /**
     * Edge of an unselected dot in pixels (LinearLayout.LayoutParams take raw pixels); a selected
     * dot is drawn 50 wide by this height.
     */
    final int imgSize = 25;
    private int img_select;
    private int img_unSelect;

    public PageIndicator(Context context, LinearLayout lin_index, int nums) {
        this.mPageCount = nums;
        // Old dots are cleared first, so calling the constructor again on the same layout does not
        // stack rows; with nums of 0 the layout is left empty.
        lin_index.removeAllViews();
        mImgList = new ArrayList<ImageView>();
        img_select = R.drawable.dot_select;
        img_unSelect = R.drawable.dot_unselect;

        for (int i = 0; i < mPageCount; i++) {
            ImageView imgView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.height = imgSize;
            params.width = imgSize;

            // Page 0 starts selected, so its dot gets the wide size and the selected drawable
            // before any page event fires.
            if (i == 0) {
                params.width = 50;
                imgView.setBackgroundResource(img_select);
            } else {
                imgView.setBackgroundResource(img_unSelect);
            }

            lin_index.addView(imgView, params);
            mImgList.add(imgView);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pos) {
        for (int i = 0; i < mPageCount; i++) {
            // The modulo maps positions past the page count back onto a dot: with 3 pages,
            // position 7 selects dot 1. With 0 pages the loop never runs, so there is no division
            // by zero.
            if (pos % mPageCount == i) {
                // Fresh params are set on every dot each time, so a dot that was wide shrinks back
                // to 25 by 25 when it loses selection.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, imgSize);
                params.leftMargin = 10;
                params.rightMargin = 10;
                mImgList.get(i).setLayoutParams(params);
                mImgList.get(i).setBackgroundResource(img_select);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgSize, imgSize);
                params.leftMargin = 10;
                params.rightMargin = 10;
                mImgList.get(i).setLayoutParams(params);
                mImgList.get(i).setBackgroundResource(img_unSelect);
            }
        }
    }

}
