/*
 * Wires the report details screen's views into the fields of a ReportDettailsActivity and later
 * releases them. The constructor looks up each view in source by its resource id and assigns it to
 * the matching field. unbind clears the same fields and then its own target reference, so it can
 * run only once per binding.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.dw.chopstickshealth.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * target is kept so unbind can reach the same activity, and it becomes null after unbind, which is
 * how a second call is detected.
 */
public class ReportDettailsActivity_ViewBinding<T extends ReportDettailsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ReportDettailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required: Utils.findRequiredViewAsType throws if source has no view with
        // the id or the view is not of the given class, so the layout must contain all thirteen
        // ids.
        target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientTag, "field 'tvPatientTag'", TextView.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientName, "field 'tvPatientName'", TextView.class);
        target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientAge, "field 'tvPatientAge'", TextView.class);
        target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_title, "field 'tvTitle'", TextView.class);
        target.tvTimeAndType = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_timeAndType, "field 'tvTimeAndType'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_content, "field 'tvContent'", TextView.class);
        target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.reportDetails_recycler_img, "field 'recyclerImg'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.reportDetails_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.tvImageTag = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_imgTag, "field 'tvImageTag'", TextView.class);

        target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", PhotoView.class);
        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", FrameLayout.class);
      }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields cleared here must be the same set assigned in the constructor, so the
        // activity keeps no view references after unbinding.
        target.tvPatientTag = null;
        target.tvPatientName = null;
        target.tvPatientAge = null;
        target.tvPatientNumber = null;
        target.tvTitle = null;
        target.tvTimeAndType = null;
        target.tvContent = null;
        target.recyclerImg = null;
        target.loadingLayout = null;
        target.tvImageTag = null;

        target.mBg = null;
        target.mPhotoView = null;
        target.mParent = null;

        // Nulled last, after the fields, so the guard above rejects any later call.
        this.target = null;
    }
}
