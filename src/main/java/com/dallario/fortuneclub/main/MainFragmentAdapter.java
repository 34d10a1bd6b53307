/*
 * Supplies pages to a pager from the fragment list given at construction; position i returns list
 * element i.
 */
package com.dallario.fortuneclub.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MainFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MainFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    @Override
    public Fragment getItem(int position) {
        // A null list yields no fragment; getCount then reports 0 pages.
        if (fragments == null )
            return null;
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if (fragments == null)
            return 0;
        return fragments.size();
    }
}
