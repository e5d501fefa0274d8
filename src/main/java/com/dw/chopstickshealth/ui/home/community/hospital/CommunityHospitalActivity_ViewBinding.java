/*
 * Connects CommunityHospitalActivity to its layout. The constructor looks up each required view in
 * source and stores it in the matching field of target, then wires the three "more" buttons to
 * target.onViewClicked through debouncing click listeners. It keeps those three button views in
 * its own fields so that unbind can detach their listeners. unbind undoes all of this by nulling
 * the target's fields, the listeners and the target itself, and it may run only once.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

public class CommunityHospitalActivity_ViewBinding<T extends CommunityHospitalActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the doctor "more" button's listener.
   */
  private View view2131296754;

  /**
   * Kept so unbind can remove the service "more" button's listener.
   */
  private View view2131296756;

  /**
   * Kept so unbind can remove the news "more" button's listener.
   */
  private View view2131296755;

  @UiThread
  public CommunityHospitalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.hospital_titleBar, "field 'titleBar'", TitleBar.class);
    target.hospitalIvLogo = Utils.findRequiredViewAsType(source, R.id.hospital_iv_logo, "field 'hospitalIvLogo'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.hospital_tv_content, "field 'tvContent'", TextView.class);
    target.recyclerDoctor = Utils.findRequiredViewAsType(source, R.id.hospital_recycler_doctor, "field 'recyclerDoctor'", RecyclerView.class);
    // The button is looked up once as a plain View, cast for the field, and also kept for its
    // listener, which passes the tapped view on so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.hospital_btn_doctorMore, "field 'btnDoctorMore' and method 'onViewClicked'");
    target.btnDoctorMore = Utils.castView(view, R.id.hospital_btn_doctorMore, "field 'btnDoctorMore'", ImageView.class);
    view2131296754 = view;
    // DebouncingOnClickListener ignores a click that closely follows one it has already handled,
    // so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerService = Utils.findRequiredViewAsType(source, R.id.hospital_recycler_service, "field 'recyclerService'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hospital_btn_serviceMore, "field 'btnServiceMore' and method 'onViewClicked'");
    target.btnServiceMore = Utils.castView(view, R.id.hospital_btn_serviceMore, "field 'btnServiceMore'", TextView.class);
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerDynamics = Utils.findRequiredViewAsType(source, R.id.hospital_recycler_dynamics, "field 'recyclerDynamics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hospital_btn_dynamicsMore, "field 'btnDynamicsMore' and method 'onViewClicked'");
    target.btnDynamicsMore = Utils.castView(view, R.id.hospital_btn_dynamicsMore, "field 'btnDynamicsMore'", TextView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.hospital_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here rather than dereferencing the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBar = null;
    target.hospitalIvLogo = null;
    target.tvContent = null;
    target.recyclerDoctor = null;
    target.btnDoctorMore = null;
    target.recyclerService = null;
    target.btnServiceMore = null;
    target.recyclerDynamics = null;
    target.btnDynamicsMore = null;
    target.loadingLayout = null;

    // Removing the listeners drops their reference to target, so button views that outlive the
    // activity no longer hold it.
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;

    this.target = null;
  }
}
