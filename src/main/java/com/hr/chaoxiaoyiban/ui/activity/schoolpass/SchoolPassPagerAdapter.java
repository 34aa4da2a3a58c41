/*
 * Backs a tabbed pager with two parallel lists supplied from outside. Position i yields fragment i
 * and the title of title entry i. The page count follows the fragment list alone, so the title
 * list must hold at least as many entries as there are fragments.
 */
package com.hr.chaoxiaoyiban.ui.activity.schoolpass;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hr.chaoxiaoyiban.entity.TitleEntity;

import java.util.ArrayList;

/**
 * Tab pages: fragment i under title i.
 */
public class SchoolPassPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<TitleEntity> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    public SchoolPassPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitleList(ArrayList<TitleEntity> titleList) {
        this.titleList = titleList;
    }

    /**
     * The caller's list is stored by reference, not copied.
     */
    public void setFragmentsList(ArrayList<Fragment> fragmentsList) {
        this.fragmentsList = fragmentsList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position).getTitle();
    }
}
