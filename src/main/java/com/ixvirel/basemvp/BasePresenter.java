/*
 * Holds the view between attach and dettach; the cast is unchecked, so a wrong type only fails
 * where mView is used.
 */
package com.ixvirel.basemvp;

/**
 * Presenter的基类
 */
public class BasePresenter<V> {
    public V mView;

    /**
     * 绑定视图；BaseMvpFragment 和 BaseMvpActivity 传入自身
     */
    @SuppressWarnings("unchecked")
    public void attach(Object view) {
        mView = (V) view;
    }

    public void dettach() {
        mView = null;
    }
}
