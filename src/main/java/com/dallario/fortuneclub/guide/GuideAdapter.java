/*
 * Supplies a prebuilt list of fragments to a ViewPager by position and reports the list size as
 * the page count.
 */
package com.dallario.fortuneclub.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Describe：GuideFragment 适配器
 */

public class GuideAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public GuideAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager requests no items.
        return fragments == null ? 0 : fragments.size();
    }

}
