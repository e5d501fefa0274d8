/*
 * Connects a HomeHeader to its inflated header view. The constructor looks up each required view
 * by id, casts it, and stores it in the target's package-private field. The six clickable views
 * also get a DebouncingOnClickListener that forwards to target.onViewClicked, and they are kept
 * here. unbind later detaches those listeners and nulls every field. A second unbind throws.
 */
package com.dw.chopstickshealth.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.MarqueeTextView;
import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;

public class HomeHeader_ViewBinding<T extends HomeHeader> implements Unbinder {
    /**
     * Becomes null after unbind; a null target marks the bindings as cleared.
     */
    protected T target;

    /**
     * Only the six views with click listeners are kept, so unbind can detach them; the other views
     * are not held here.
     */
    private View viewZixun;
    private View viewYuyue;
    private View viewGuanli;
    private View viewLookAll;
    private View viewMarquee;
    private View viewLinearDoctor;

    @UiThread
    public HomeHeader_ViewBinding(final T target, View source) {
        this.target = target;

        target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.home_bgaBanner, "field 'bgaBanner'", BGABanner.class);
        // One lookup serves both the field and the click listener; the description names both for
        // the error message.
        View view = Utils.findRequiredView(source, R.id.home_tv_zixun, "field 'tvZixun' and method 'onViewClicked'");
        target.tvZixun = Utils.castView(view, R.id.home_tv_zixun, "field 'tvZixun'", TextView.class);
        viewZixun = view;
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so quick double taps do not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_tv_yuyue, "field 'tvYuyue' and method 'onViewClicked'");
        target.tvYuyue = Utils.castView(view, R.id.home_tv_yuyue, "field 'tvYuyue'", TextView.class);
        viewYuyue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_tv_guanli, "field 'tvGuanli' and method 'onViewClicked'");
        target.tvGuanli = Utils.castView(view, R.id.home_tv_guanli, "field 'tvGuanli'", TextView.class);
        viewGuanli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views just get their fields set, with no listener and no stored reference.
        target.doctorIvHead = Utils.findRequiredViewAsType(source, R.id.home_doctor_iv_head, "field 'doctorIvHead'", CircleImageView.class);
        target.doctorTvName = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_name, "field 'doctorTvName'", TextView.class);
        target.doctorTvType = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_type, "field 'doctorTvType'", TextView.class);
        target.doctorStar = Utils.findRequiredViewAsType(source, R.id.home_doctor_star, "field 'doctorStar'", StarBar.class);
        target.doctorTvStar = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_star, "field 'doctorTvStar'", TextView.class);
        target.doctorTvNumber = Utils.findRequiredViewAsType(source, R.id.home_doctor_tv_number, "field 'doctorTvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_tv_lookAll, "field 'tvLookAll' and method 'onViewClicked'");
        target.tvLookAll = Utils.castView(view, R.id.home_tv_lookAll, "field 'tvLookAll'", TextView.class);
        viewLookAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_tv_marquee, "field 'tvMarquee' and method 'onViewClicked'");
        target.tvMarquee = Utils.castView(view, R.id.home_tv_marquee, "field 'tvMarquee'", MarqueeTextView.class);
        viewMarquee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_linear_doctor, "field 'linearDoctor' and method 'onViewClicked'");
        target.linearDoctor = Utils.castView(view, R.id.home_linear_doctor, "field 'linearDoctor'", LinearLayout.class);
        viewLinearDoctor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fluidLayout = Utils.findRequiredViewAsType(source, R.id.home_doctor_FluidLayout, "field 'fluidLayout'", FluidLayout.class);
        target.tv_sheQuDongTai = Utils.findRequiredViewAsType(source, R.id.home_tv_shequdongtai, "field 'tv_sheQuDongTai'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every view field that the constructor set, so the target stops referring to the
        // header views.
        target.bgaBanner = null;
        target.tvZixun = null;
        target.tvYuyue = null;
        target.tvGuanli = null;
        target.doctorIvHead = null;
        target.doctorTvName = null;
        target.doctorTvType = null;
        target.doctorStar = null;
        target.doctorTvStar = null;
        target.doctorTvNumber = null;
        target.tvLookAll = null;
        target.tvMarquee = null;
        target.linearDoctor = null;
        target.fluidLayout = null;
        target.tv_sheQuDongTai = null;

        // Detaches each listener before dropping the reference, so the views no longer call back
        // into the target.
        viewZixun.setOnClickListener(null);
        viewZixun = null;
        viewYuyue.setOnClickListener(null);
        viewYuyue = null;
        viewGuanli.setOnClickListener(null);
        viewGuanli = null;
        viewLookAll.setOnClickListener(null);
        viewLookAll = null;
        viewMarquee.setOnClickListener(null);
        viewMarquee = null;
        viewLinearDoctor.setOnClickListener(null);
        viewLinearDoctor = null;

        // Set last, so the guard above only trips once everything is cleared.
        this.target = null;
    }
}
