/*
 * Binds the single imageView field of an ImageFullScreenDisplayActivity to the view with id
 * imageView, and clears it again on unbind. Binding throws if that view is missing or is not an
 * ImageView. The one-argument constructor searches the window's decor view. A second unbind throws
 * IllegalStateException.
 */
package com.dallario.fortuneclub.financial;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;

public class ImageFullScreenDisplayActivity_ViewBinding implements Unbinder {
  private ImageFullScreenDisplayActivity target;

  public ImageFullScreenDisplayActivity_ViewBinding(ImageFullScreenDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageFullScreenDisplayActivity_ViewBinding(ImageFullScreenDisplayActivity target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageFullScreenDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
