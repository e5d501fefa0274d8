// Working replacement for the loper7 base library's BaseFragment (outside library, no registry serves it): inflates the layout, binds ButterKnife and runs initData/initView/initListener.
package com.loper7.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loper7.base.utils.BackHelper;

import butterknife.ButterKnife;

/**
 * onCreateView inflates {@link #getlayout()} and binds ButterKnife to it; onViewCreated calls
 * {@link #initData()}, {@link #initView()}, {@link #initListener()} in that order (again each
 * time the view is recreated).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The hosting activity, as a Context (set in onAttach).
     */
    protected Context context;
    /**
     * Navigation through the hosting activity; results of forward(Intent, int) come back to this
     * fragment (set in onAttach).
     */
    protected BackHelper backHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Activity activity = getActivity();
        if (activity != null) {
            backHelper = new BackHelper(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getlayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        initListener();
    }

    /**
     * Layout resource of this fragment.
     */
    protected abstract int getlayout();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();
}
