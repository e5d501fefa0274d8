/*
 * Finds the one image view of a report image row, stores it in the holder and nulls it on unbind.
 * A second unbind throws.
 */
package com.dw.chopstickshealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

/**
 * Binds the image view of item_report_image. Its listeners are set in setData.
 */
public class ReportImageAdapter$ImageViewHolder_ViewBinding<T extends ReportImageAdapter.ImageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReportImageAdapter$ImageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the row is created if the layout lacks this id or the view is not an ImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_reportImage_iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;

    this.target = null;
  }
}
