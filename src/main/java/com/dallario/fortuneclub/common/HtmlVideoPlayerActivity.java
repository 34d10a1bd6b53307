/*
 * Wraps the video address from the intent in a one-element HTML page and plays it in a WebView,
 * with a back view that closes the screen. The page is built inline rather than loaded from a URL,
 * and the WebView is torn down together with the activity.
 */
package com.dallario.fortuneclub.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseActivity;

/**
 * Plays a home page intro video. The "videoId" extra is the video's address (the home data's
 * videos.video_company / video_fixed / video_stock); the WebView shows it in an HTML5 player page.
 */
public class HtmlVideoPlayerActivity extends BaseActivity {

    WebView webView;
    LinearLayout layout_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_video_player);
        ButterKnife.bind(this);

        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // htmlEncode escapes quotes, ampersands and angle brackets, so an address containing a
        // double quote stays inside the src attribute instead of ending it.
        String videoUrl = TextUtils.htmlEncode(getIntent().getStringExtra("videoId"));
        webView.getSettings().setJavaScriptEnabled(true);
        // Turning off the gesture requirement lets the autoplay attribute start playback without a
        // tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.loadDataWithBaseURL(null, "<html><body style=\"margin:0;background:#000\">"
                + "<video src=\"" + videoUrl + "\" controls autoplay playsinline style=\"width:100%\"></video>"
                + "</body></html>", "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView also stops the playback.
        webView.destroy();
        super.onDestroy();
    }
}
