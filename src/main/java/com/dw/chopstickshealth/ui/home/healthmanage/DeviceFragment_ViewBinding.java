/*
 * Binds DeviceFragment's list and floating button by id and adds no click handlers; unbind nulls
 * both fields and then target, so calling it twice throws.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * 设备数据
 */

public class DeviceFragment_ViewBinding<T extends DeviceFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DeviceFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Both views are required, so a layout missing either id fails at bind time with the field
        // named in the message.
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        target.actionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'actionButton'", FloatingActionButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.easyRecyclerView = null;
        target.actionButton = null;

        this.target = null;
    }
}
