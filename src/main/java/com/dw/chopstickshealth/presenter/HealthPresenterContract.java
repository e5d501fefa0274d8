/*
 * Sends one request per screen of the health centre and passes the reply to its view: the home
 * header, the health record list and the key-indicator history. Each presenter has a single
 * method, and failures go through the base subscriber's onError.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.BloodSugarBean;
import com.dw.chopstickshealth.bean.HealthHomeData;
import com.dw.chopstickshealth.bean.HealthViewBean;
import com.dw.chopstickshealth.iview.HealthContract;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.util.ArrayList;

/**
 * 健康 -Presenter
 */
public interface HealthPresenterContract {

    /**
     * 健康中心首页头部（头像、姓名、年龄、性别）
     */
    class HomePresenter extends BasePresenter<HealthContract.HomeView> {
        /**
         * A null reply is dropped, so the view keeps whatever header it showed before.
         */
        public void getHomeData() {
            ServiceFactory.createService(FactoryInters.class).
                    healthHome()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<HealthHomeData>(mView) {
                        @Override
                        public void onNext(HealthHomeData data) {
                            // The screen reads the fields without a null check.
                            if (mView != null && data != null)
                                mView.setHomeData(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * 健康档案记录列表
     */
    class HealthViewPresenter extends BasePresenter<HealthContract.HealthView> {
        /**
         * type "" = all kinds; start/end "" = no date limit. The view gets the record list, empty
         * (never null) when the page has nothing, which it takes as the end of the list.
         */
        public void getHealthData(String type, String start, String end, int page) {
            // Null type and dates become "" before the call; page goes as an int.
            ServiceFactory.createService(FactoryInters.class).
                    healthView(type == null ? "" : type, start == null ? "" : start, end == null ? "" : end, page)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<HealthViewBean>(mView) {
                        @Override
                        public void onNext(HealthViewBean data) {
                            // A null body or null record list becomes an empty list.
                            if (mView != null)
                                mView.setHealthData(data == null || data.getHealthViewAll() == null
                                        ? new ArrayList<HealthViewBean.HealthViewAllBean>() : data.getHealthViewAll());
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * 健康指标
     */
    class IndexViewPresenter extends BasePresenter<HealthContract.IndexView> {
        /**
         * type is the indicator number (1 空腹血糖, 2 身高, 5 体温, 6 体重, 8 血氧, 9 腰围); the view
         * copes with a null answer (empty state).
         */
        public void getUserKeyIndicators(String type, String page) {
            // type and page go as given, without the null-to-"" step the other presenters use.
            ServiceFactory.createService(FactoryInters.class).
                    getUserKeyIndicators(type, page)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<BloodSugarBean>(mView) {
                        @Override
                        public void onNext(BloodSugarBean data) {
                            // The reply is passed on even when null.
                            if (mView != null)
                                mView.setKeyIndicators(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
