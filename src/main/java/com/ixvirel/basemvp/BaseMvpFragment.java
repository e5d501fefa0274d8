/*
 * Base fragment that ties a presenter and a loading dialog to the fragment lifecycle. onAttach
 * builds the presenter through the subclass's initPresenter and attaches this fragment, and
 * onDestroy detaches it. The dialog is created only in onCreate, so loading calls made before then
 * do nothing. Paging fields and empty error hooks are left for subclasses.
 */
package com.ixvirel.basemvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.loper7.base.ui.BaseFragment;
import com.loper7.base.utils.UIHelper;
import com.loper7.base.widget.LightProgressDialog;
import com.ixvirel.http.exception.ApiException;

/**
 * fragment的基类
 */
public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends BaseFragment {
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // initPresenter must not return null, because attach is called on its result here and
        // dettach is called on it in onDestroy.
        presenter = initPresenter();
        presenter.attach(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new LightProgressDialog(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        presenter.dettach();
        super.onDestroy();
    }

    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * @return 加载对话框是否正在显示
     */
    public boolean isShowLoading() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }


    /**
     * getView returns a view only after onCreateView has produced one, so call this from
     * onViewCreated onward.
     */
    protected View findViewById(int id) {
        return getView().findViewById(id);
    }

    /**
     * 初始化Presenter，每个继承此基类的Fragment必须初始化presenter
     *
     * @return presenter
     */
    public abstract T initPresenter();

    public void showMessage(String message) {
        UIHelper.toastMessage(getContext(), message);
    }

    /**
     * Empty hooks that subclasses override to react to network loss or API errors.
     */
    public void noNetWork() {

    }

    public void apiException(ApiException e) {

    }
}
