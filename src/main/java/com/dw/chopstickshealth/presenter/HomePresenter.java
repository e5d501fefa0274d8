/*
 * Loads the home tab and its nearby parts for a signed-in user or a guest: home data for a
 * position, the family doctor's work plan, the doctor's chat account, nearby organisations and
 * community news. Each method builds its arguments, sends one request through DefaultTransformer
 * and hands the reply to HomeView. Guests are handled by sending "" for site and doctor, and
 * getDoctorThreeWorkPlan does nothing without a user. The file's own orEmpty and today helpers
 * fill these arguments.
 */
package com.dw.chopstickshealth.presenter;

import android.text.TextUtils;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.ChatBean;
import com.dw.chopstickshealth.bean.CommunityDynamicsBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.iview.HomeView;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 首页 -Presenter (home tab, nearby communities, community news)
 */
public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Home data for the given position. user is null for a guest; then the doctor and site are
     * sent empty and the server answers with what a guest sees.
     */
    public void getHomeData(UserBean user, double lng, double lat) {
        Map<String, Object> map = new HashMap<>();
        // Coordinates go as strings from String.valueOf, so 116.4 is sent as "116.4".
        map.put("lng", String.valueOf(lng));
        map.put("lat", String.valueOf(lat));
        // For a guest, and for a user without a site or doctor, "" is sent.
        map.put("siteid", user == null ? "" : orEmpty(user.getRegister_site()));
        map.put("doctor_id", user == null ? "" : orEmpty(user.getFamily_doctor_id()));
        ServiceFactory.createService(FactoryInters.class).
                home(map)
                .compose(new DefaultTransformer<>())
                .subscribe(new RxSubscriber<HomeDataBean>(mView) {
                    @Override
                    public void onNext(HomeDataBean data) {
                        // The reply is passed on as it is, null included.
                        if (mView != null)
                            mView.setHomeData(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }

    /**
     * The family doctor's plan for the next days, from today, at the user's register site. Only
     * called for signed users.
     */
    public void getDoctorThreeWorkPlan() {
        UserBean user = App.getTnstance().getCurrentUser();
        // Without a current user nothing is sent and the view gets no callback.
        if (user == null) return;
        ServiceFactory.createService(FactoryInters.class).
                doctorThreeWorkPlan(orEmpty(user.getFamily_doctor_id()), today(), orEmpty(user.getRegister_site()))
                .compose(new DefaultTransformer<>())
                .subscribe(new RxSubscriber<DoctorWorkPlanBean>(mView) {
                    @Override
                    public void onNext(DoctorWorkPlanBean data) {
                        if (mView != null)
                            mView.setDoctorThreeWorkPlanData(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }

    /**
     * IM account of a doctor (type "2" = doctor, as in the share settings and doctor QR codes).
     */
    public void getChatInfo(String doctorId) {
        // An empty id shows the message without a request.
        if (TextUtils.isEmpty(doctorId)) {
            // The home screen shows its loading dialog before calling; close it again.
            mView.hideLoading();
            mView.showMessage("医生暂时不能提供咨询服务");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", doctorId);
        // Asks for the doctor's account, not a user's.
        map.put("type", "2");
        ServiceFactory.createService(FactoryInters.class).
                getUserHxInfo(map)
                .compose(new DefaultTransformer<>())
                .subscribe(new RxSubscriber<ChatBean>(mView) {
                    @Override
                    public void onNext(ChatBean data) {
                        if (mView == null) return;
                        // A reply without an IM account shows the same message as an empty id, so
                        // the view gets setChatBean only with an account.
                        if (data == null || TextUtils.isEmpty(data.getIm_account()))
                            mView.showMessage("医生暂时不能提供咨询服务");
                        else
                            mView.setChatBean(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }

    /**
     * Organisations near the last known location (App.location), for the user's register site
     * ("" for a guest).
     */
    public void getNearCommunity() {
        App app = App.getTnstance();
        // Without a known location both coordinates are sent as "0".
        String lng = app.location == null ? "0" : String.valueOf(app.location.getLongitude());
        String lat = app.location == null ? "0" : String.valueOf(app.location.getLatitude());
        // A guest, or a user without a site, is sent "".
        String siteid = app.getCurrentUser() == null ? "" : orEmpty(app.getCurrentUser().getRegister_site());
        ServiceFactory.createService(FactoryInters.class).
                locationOrgData(lng, lat, siteid)
                .compose(new DefaultTransformer<>())
                .subscribe(new RxSubscriber<NearCommunityBean>(mView) {
                    @Override
                    public void onNext(NearCommunityBean data) {
                        if (mView != null)
                            mView.setNearCommunity(data == null || data.getItems() == null
                                    ? new ArrayList<NearCommunityBean.ItemsBean>() : data.getItems());
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }

    /**
     * One page (10 rows) of an organisation's news; orgId "" asks for all organisations.
     */
    public void getCommunityDynamics(String orgId, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("org_id", orEmpty(orgId));
        // This endpoint uses pageindex and pagesize without underscores, and the size goes as the
        // int 10.
        map.put("pageindex", page);
        map.put("pagesize", 10);
        ServiceFactory.createService(FactoryInters.class).
                communityDynamics(map)
                .compose(new DefaultTransformer<>())
                .subscribe(new RxSubscriber<CommunityDynamicsBean>(mView) {
                    @Override
                    public void onNext(CommunityDynamicsBean data) {
                        // The screens add row_data to their adapters as it is, so hand them a list.
                        if (data == null) data = new CommunityDynamicsBean();
                        // A null body or null row list is replaced, so setCommunityDynamics never
                        // gets a null row list.
                        if (data.getRow_data() == null)
                            data.setRow_data(new ArrayList<HomeDataBean.CommDynaBean>());
                        if (mView != null)
                            mView.setCommunityDynamics(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }

    /**
     * Every string in this file's request arguments goes through here.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String today() {
        // The date comes from the device clock, in the default time zone, with a four-digit year
        // and two-digit month and day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
