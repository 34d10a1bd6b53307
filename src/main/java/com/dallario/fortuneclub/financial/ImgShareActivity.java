/*
 * An activity that only runs CustomActivity's onCreate and adds no layout or behaviour of its own.
 */
package com.dallario.fortuneclub.financial;

import android.os.Bundle;

import com.dallario.fortuneclub.base.CustomActivity;

public class ImgShareActivity extends CustomActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
