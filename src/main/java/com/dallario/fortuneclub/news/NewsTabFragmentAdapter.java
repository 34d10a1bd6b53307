/*
 * Supplies the category pages to NewsFragment's ViewPager from a list of fragments built in tab
 * order; the page count and each page come straight from that list, and an empty count is reported
 * for a null list.
 */
package com.dallario.fortuneclub.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class NewsTabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public NewsTabFragmentAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        // Position i returns the fragment built for tab i.
        return (fragments == null) ? null :fragments.get(position);
    }


    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter reuses a fragment already held by the FragmentManager when the id
        // in its tag matches, so ids tied to each fragment instance keep a new set of fragments
        // from being mixed with cached ones.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return (fragments == null) ? 0 :fragments.size();
    }
}
