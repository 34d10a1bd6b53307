/*
 * Sets the title from the intent, binds the Fresco view, switches its scale type, then hands the
 * parsed address to Fresco to load.
 */
package com.dallario.fortuneclub.common;

import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.CustomActivity;

/**
 * Shows an image file (a product's attachment) under the title it is given: extras "title" and
 * "url".
 */
public class ImageFileActivity extends CustomActivity {

    SimpleDraweeView image_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_file);
        // bind must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("title"));

        // The whole document is shown, not cropped to the view.
        image_view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        image_view.setImageURI(Uri.parse(getIntent().getStringExtra("url")));
    }
}
