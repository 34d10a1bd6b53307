/*
 * Binds an HtmlVideoPlayerActivity's webView and layout_back fields by id from a root view, and
 * unbind clears them; no click listeners are attached. The one-argument form searches the window's
 * decor view, so the layout must already be set. Each lookup throws if its view is missing, and a
 * second unbind throws IllegalStateException.
 */
package com.dallario.fortuneclub.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;

public class HtmlVideoPlayerActivity_ViewBinding implements Unbinder {
    private HtmlVideoPlayerActivity target;

    public HtmlVideoPlayerActivity_ViewBinding(HtmlVideoPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HtmlVideoPlayerActivity_ViewBinding(HtmlVideoPlayerActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HtmlVideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.layout_back = null;
    }
}
