/*
 * Gives each screen a presenter bound for the screen's lifetime and a single progress dialog. It
 * also supplies loading, message and error methods with the same names BaseView declares.
 */
package com.ixvirel.basemvp;

import android.os.Bundle;

import com.ixvirel.http.exception.ApiException;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.UIHelper;
import com.loper7.base.widget.LightProgressDialog;

/**
 * activity的基类
 */
public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends BaseActivity {
    public T presenter;
    private LightProgressDialog progressDialog;

    public boolean isFirst = true;

    /**
     * 当前页码，默认为1
     */
    public int page = 1;

    /**
     * 下拉刷新的标示，默认为true
     */
    public boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is attached before BaseActivity runs initData, which may already use it.
        presenter = initPresenter();
        presenter.attach(this);
        // Also created before super.onCreate, so showLoading works from code that BaseActivity
        // runs during setup.
        progressDialog = new LightProgressDialog(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaching sets the presenter's mView to null; the dialog is dismissed before
        // super.onDestroy so it is not left over a destroyed screen.
        presenter.dettach();
        hideLoading();
        super.onDestroy();
    }

    /**
     * 初始化Presenter，每个继承此基类的Activity必须初始化presenter
     *
     * @return presenter
     */
    public abstract T initPresenter();

    public void showLoading() {
        // No dialog is shown over a finishing activity.
        if (progressDialog != null && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        UIHelper.toastMessage(this, message);
    }

    /**
     * Empty by default; a screen overrides noNetWork and apiException to react beyond the toast.
     */
    public void noNetWork() {

    }

    public void apiException(ApiException e) {

    }
}
