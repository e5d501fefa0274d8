/*
 * Binds the report list fragment's recycler and add button and routes taps on that button to
 * onViewClicked. The button view is also kept in actionButtonView, so unbind can remove its click
 * listener before clearing the fields.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ReportFragment_ViewBinding<T extends ReportFragment> implements Unbinder {
    protected T target;
    private View actionButtonView;

    @UiThread
    public ReportFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        // One lookup serves both as the actionButton field and as the click source, and the
        // message names both uses for the error raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'actionButton' and method 'onViewClicked'");
        target.actionButton = Utils.castView(view, R.id.floatingActionButton, "field 'actionButton'", FloatingActionButton.class);
        actionButtonView = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
        // thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.easyRecyclerView = null;
        target.actionButton = null;

        // Removing the listener drops its reference to target before the view reference is
        // released.
        actionButtonView.setOnClickListener(null);
        actionButtonView = null;

        this.target = null;
    }
}
