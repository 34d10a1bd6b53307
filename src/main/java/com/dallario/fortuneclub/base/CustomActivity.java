/*
 * Gives activities a shared shell layout with a title bar above a content frame. onCreate installs
 * the shell and looks up its views, and subclasses then call setContentView with their own layout,
 * which is inflated into that frame. The title and bar helpers act on the shell's views, so they
 * work only after onCreate has run.
 */
package com.dallario.fortuneclub.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.utils.StatusBarUtil;

public abstract class CustomActivity extends BaseActivity {


    ImageView iv_back;
    TextView tv_title;
    FrameLayout container;

    LinearLayout layout_title;
    LinearLayout layout_title_left;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shell must be set before initView, because findViewById finds nothing until this
        // layout is in place.
        super.setContentView(R.layout.activity_custom);
        StatusBarUtil.setStatusBarTextColorBlack(this);

        initView();
    }


    @Override
    public void setContentView(int layoutResID) {

        // Inflating with a null parent drops the root's own layout size, which is why the view is
        // added below with MATCH_PARENT in both directions.
        View contentView = getLayoutInflater().inflate(layoutResID, null);

        // container is still null when this runs before super.onCreate has called initView; the
        // inflated layout is then not shown, and the activity finishes and launches a new intent
        // flagged CLEAR_TOP.
        if (container == null) {

            finish();

            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            return;

        } else {
            container.addView(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }

    private void initView() {
        layout_title = findViewById(R.id.layout_title);
        layout_title_left = findViewById(R.id.layout_title_left);
        // A tap anywhere in the left area of the bar closes the activity.
        layout_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_back = findViewById(R.id.iv_back);

        tv_title = findViewById(R.id.tv_title);
        container = findViewById(R.id.container);
    }

    @Override
    public void setTitle(CharSequence title) {
        tv_title.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        tv_title.setText(titleId);
    }

    public void setTitleGone() {
        tv_title.setVisibility(View.GONE);
    }

    public void setTitleBarGone() {
        layout_title.setVisibility(View.GONE);
    }

    public void setLeftInvisible() {
        // INVISIBLE keeps the area's space so the title does not shift, unlike GONE.
        layout_title_left.setVisibility(View.INVISIBLE);
    }

    public void setBackgroundColor(int color) {
        layout_title.setBackgroundColor(color);
    }

    public void setBackgroundColor(String color) {
        // parseColor takes strings such as "#FF0000" and throws IllegalArgumentException for one
        // it cannot read.
        layout_title.setBackgroundColor(Color.parseColor(color));
    }


    public void setIvBackImg(int resid) {
        iv_back.setImageResource(resid);
    }

}
