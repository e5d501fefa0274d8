/*
 * Finds the title, status, patient, type, organisation and time texts of a report row, stores them
 * in the holder, and nulls them on unbind. ButterKnife.bind in the holder's constructor creates
 * it, so all six ids must exist in item_health_manage_report.
 */
package com.dw.chopstickshealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

/**
 * Binds the six row text views of item_health_manage_report.
 */
public class HealthManageReportAdapter$ReportViewHolder_ViewBinding<T extends HealthManageReportAdapter.ReportViewHolder> implements Unbinder {
  /**
   * The holder being filled. It is typed as T, so the binding accepts subclasses of that holder
   * too, and it becomes null once unbound.
   */
  protected T target;

  @UiThread
  public HealthManageReportAdapter$ReportViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_healthManage_tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.item_healthManage_tv_status, "field 'tvStatus'", TextView.class);
    target.tvPatient = Utils.findRequiredViewAsType(source, R.id.item_healthManage_tv_patient, "field 'tvPatient'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_healthManage_tv_type, "field 'tvType'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.item_healthManage_tv_org, "field 'tvOrg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_healthManage_tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvStatus = null;
    target.tvPatient = null;
    target.tvType = null;
    target.tvOrg = null;
    target.tvTime = null;

    this.target = null;
  }
}
