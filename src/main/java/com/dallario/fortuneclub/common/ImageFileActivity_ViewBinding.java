/*
 * Binds ImageFileActivity's image_view, a SimpleDraweeView, by id from a root view, and unbind
 * sets it back to null. The one-argument constructor searches the window's decor view, so it must
 * run after the layout is set. A missing view makes the lookup throw, and a second unbind throws
 * IllegalStateException.
 */
package com.dallario.fortuneclub.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;

public class ImageFileActivity_ViewBinding implements Unbinder {
    private ImageFileActivity target;

    public ImageFileActivity_ViewBinding(ImageFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageFileActivity_ViewBinding(ImageFileActivity target, View source) {
        this.target = target;

        target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        ImageFileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_view = null;
    }
}
