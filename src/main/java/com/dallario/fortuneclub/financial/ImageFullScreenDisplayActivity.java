/*
 * Decodes the image file at the intent's filePath into the bound ImageView; any tap on the image
 * ends the screen.
 */
package com.dallario.fortuneclub.financial;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseActivity;

/**
 * Shows the image file named by the "filePath" extra (a screenshot) at full width; a tap closes it.
 */
public class ImageFullScreenDisplayActivity extends BaseActivity {

    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_full_screen_display);
        ButterKnife.bind(this);

        // decodeFile returns null when the file can't be read or decoded, which leaves the view
        // empty; the whole file is decoded at its full size.
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("filePath")));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
