/*
 * Binds the fragment's annotated view fields by looking up each id in the given root view and
 * casting the view to the field's type, then sets them back to null on unbind. The constructor
 * runs on the UI thread once the layout is inflated. lineChartKeyIndicatorsManager has no
 * @BindView, so it is neither set nor cleared here.
 */
package com.dw.chopstickshealth.ui.health.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.github.mikephil.charting.charts.LineChart;
import com.weavey.loading.lib.LoadingLayout;

public class HealthMetricsFragment_ViewBinding<T extends HealthMetricsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HealthMetricsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class; the quoted field name is used in that error message.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.healthIndex_lineChart, "field 'lineChart'", LineChart.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.healthIndex_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.healthIndex_tv_tag, "field 'tvTag'", TextView.class);
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.healthIndex_tv_reference, "field 'tvReference'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.healthIndex_tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.healthIndex_tv_time, "field 'tvTime'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.healthIndex_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineChart = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvReference = null;
    target.tvContent = null;
    target.tvTime = null;
    target.loadingLayout = null;

    this.target = null;
  }
}
