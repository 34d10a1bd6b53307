/*
 * Screen that only sets the activity_hot_activities layout on creation, with no data loading or
 * view binding of its own.
 */
package com.dallario.fortuneclub.activity;

import android.os.Bundle;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseActivity;

public class HotActivitiesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_activities);
    }
}
