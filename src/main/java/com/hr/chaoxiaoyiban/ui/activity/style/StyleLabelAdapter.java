/*
 * Supplies ViewPager pages from a prebuilt fragment list and takes each tab title from the
 * matching label's name. Both lists are the caller's own instances, and getCount follows the label
 * list, so the two lists must match in length and order.
 */
package com.hr.chaoxiaoyiban.ui.activity.style;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hr.chaoxiaoyiban.entity.StyleItemLabelEntity;

import java.util.ArrayList;

/**
 * 风格心心相连（标签列表）
 */
public class StyleLabelAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();

    public StyleLabelAdapter(FragmentManager fm, ArrayList<StyleItemLabelEntity> labelList, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.labelList = labelList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int arg) {
        return fragmentList.get(arg);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return labelList.get(position).getName();
    }

    @Override
    public int getCount() {
        return labelList.size();
    }

    /**
     * The body is empty, so the base adapter's handling of pages that leave the pager never runs
     * and their fragments are not detached here.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
