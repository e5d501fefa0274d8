/*
 * Groups the presenters for the organisation, team, doctor, service-package and signing screens.
 * Each request method builds a FactoryInters service through ServiceFactory, calls one endpoint,
 * applies DefaultTransformer and subscribes an RxSubscriber created with mView. Its onNext checks
 * mView for null and hands the result to a single view method, and each onError override only
 * defers to RxSubscriber's own handling. Extra logic sits in a few places: the input checks before
 * a package order or a sign, the sign-status update on App's user, the date and location
 * parameters, and the empty ShareBean fallback.
 */
package com.dw.chopstickshealth.presenter;

import android.text.TextUtils;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.CommunityDynamicsDetailsBean;
import com.dw.chopstickshealth.bean.CommunityHospitalBean;
import com.dw.chopstickshealth.bean.DoctorBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.NearDoctorBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.ShareBean;
import com.dw.chopstickshealth.bean.SignDoctorListBean;
import com.dw.chopstickshealth.bean.SignSureBean;
import com.dw.chopstickshealth.bean.TeamIntroductionBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 社区、医生、签约 -Presenter
 */
public interface CommunityPresenterContract {

    /**
     * Fetches one detail record by id through commDynaDetail and passes it to the view's
     * setDetailsData.
     */
    class CommunityDynamicsPresenter extends BasePresenter<CommunityContract.CommunityDynamicsDetailsView> {
        public void getCommunityDynamicsDetails(String id) {
            ServiceFactory.createService(FactoryInters.class).
                    commDynaDetail(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<CommunityDynamicsDetailsBean>(mView) {
                        @Override
                        public void onNext(CommunityDynamicsDetailsBean data) {
                            // A null mView drops the result without touching the view; the same
                            // guard appears in every onNext below.
                            if (mView != null)
                                mView.setDetailsData(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // Only forwards to RxSubscriber's default error handling; the
                            // overrides below do the same and add nothing view-specific.
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Fetches data for an organisation through teamDoctorInfo and passes it to setHospitalData.
     */
    class CommunityHospitalPresenter extends BasePresenter<CommunityContract.CommunityHospitalView> {
        public void getCommunityHospital(String orgId) {
            ServiceFactory.createService(FactoryInters.class).
                    teamDoctorInfo(orgId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<CommunityHospitalBean>(mView) {
                        @Override
                        public void onNext(CommunityHospitalBean data) {
                            if (mView != null)
                                mView.setHospitalData(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Loads the doctor list for an organisation from getSignDoctorList and passes it to
     * setDoctorList.
     */
    class SignDoctorListPresenter extends BasePresenter<CommunityContract.SignDoctorListView> {
        public void getDoctorList(String orgId) {
            ServiceFactory.createService(FactoryInters.class).
                    getSignDoctorList(orgId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SignDoctorListBean>(mView) {
                        @Override
                        public void onNext(SignDoctorListBean data) {
                            if (mView != null)
                                mView.setDoctorList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Lists an organisation's service packages and places an order for the chosen ones.
     */
    class SelectServicePackagePresenter extends BasePresenter<CommunityContract.SelectServicePackageView> {
        /**
         * Loads the organisation's service packages (the name is the screen's).
         */
        public void selectServicePackagePresenter(String orgId) {
            ServiceFactory.createService(FactoryInters.class).
                    personOrgAllPackage(orgId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrgAllPackageBean>(mView) {
                        @Override
                        public void onNext(OrgAllPackageBean data) {
                            if (mView != null)
                                mView.setServicePackage(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Creates an order for the chosen packages. json is the screen's array of
         * {Service_Pack_ID, Service_Pack_Name, total_price, discounted_prices, personal_payment},
         * sent as field "service_pack".
         */
        public void buyPackage(String json) {
            // Only null or empty text is turned away here; an empty array such as "[]" still goes
            // to the server, whereas sign below rejects it.
            if (TextUtils.isEmpty(json)) {
                // mView is used without a null check on this path, so the call must come while the
                // view is attached.
                mView.showMessage("请选择服务包");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // The JSON goes as one string value under a single field, not as separate fields.
            map.put("service_pack", json);
            ServiceFactory.createService(FactoryInters.class).
                    buyServicePack(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ServicePackagePayBean>(mView) {
                        @Override
                        public void onNext(ServicePackagePayBean data) {
                            // The returned ServicePackagePayBean is handed to buyServicePackage as
                            // received.
                            if (mView != null)
                                mView.buyServicePackage(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Loads the confirmation data for an organisation, doctor and team, then submits the sign
     * itself.
     */
    class SignSurePresenter extends BasePresenter<CommunityContract.SignSureView> {
        public void getSignSureData(String orgId, String doctorId, String teamId) {
            // No input check is made here; the three ids go to signNow as given, null included.
            ServiceFactory.createService(FactoryInters.class).
                    signNow(orgId, doctorId, teamId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SignSureBean>(mView) {
                        @Override
                        public void onNext(SignSureBean data) {
                            if (mView != null)
                                mView.setSignSureView(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Submits the sign request. packageJson is the screen's array of
         * {Service_Pack_ID, Service_Pack_Name}; at least one package must be chosen. On success the
         * saved user's sign state becomes 3 (under review) so the other screens gate on it at once.
         */
        public void sign(String personName, String teamId, String familyId, String orgName, String orgId,
                         String packageJson, String doctorId, String doctorName) {
            // Null or empty text and the exact text "[]" count as no package chosen; "[ ]" with a
            // space does not match and is sent.
            if (TextUtils.isEmpty(packageJson) || TextUtils.equals("[]", packageJson)) {
                // As in buyPackage, mView is used directly here and must be attached.
                mView.showMessage("请选择服务包");
                return;
            }
            ServiceFactory.createService(FactoryInters.class).
                    sign(personName, teamId, familyId, orgName, orgId, packageJson, doctorId, doctorName)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            // The response body is not read; success alone drives the local update
                            // below.
                            UserBean user = App.getTnstance().getCurrentUser();
                            if (user != null) {
                                // The status is changed before setLogin, so the user passed on
                                // carries "3"; with no current user only the view is told.
                                user.setSign_status("3");
                                App.getTnstance().setLogin(user);
                            }
                            if (mView != null)
                                mView.signSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Fetches team introduction data for an organisation and team and passes it to
     * setTeamIntroduction.
     */
    class TeamIntroductionPresenter extends BasePresenter<CommunityContract.TeamIntroductionView> {
        public void getTeamIntroduction(String orgId, String teamId) {
            ServiceFactory.createService(FactoryInters.class).
                    teamIntroduction(orgId, teamId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<TeamIntroductionBean>(mView) {
                        @Override
                        public void onNext(TeamIntroductionBean data) {
                            if (mView != null)
                                mView.setTeamIntroduction(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Backs the doctor detail screen: profile, work plan from today, share settings and logging of
     * a finished share.
     */
    class DoctorPresenter extends BasePresenter<CommunityContract.DoctorView> {
        public void getDoctorInfo(String doctorId) {
            ServiceFactory.createService(FactoryInters.class).
                    doctorInfo(doctorId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DoctorBean>(mView) {
                        @Override
                        public void onNext(DoctorBean data) {
                            if (mView != null)
                                mView.setDoctorInfo(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * The doctor's plan from today at the given site.
         */
        public void getDoctorWorkPlan(String doctorId, String siteId) {
            // Built from the device clock and default time zone as year-month-day with hyphens; a
            // new SimpleDateFormat per call avoids sharing one across threads.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            // A null siteId is sent as an empty string; doctorId is passed as given.
            ServiceFactory.createService(FactoryInters.class).
                    doctorWorkPlan(doctorId, date, siteId == null ? "" : siteId)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DoctorWorkPlanBean>(mView) {
                        @Override
                        public void onNext(DoctorWorkPlanBean data) {
                            if (mView != null)
                                mView.setDoctorWorkPlanData(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Share settings for one target: type 2 = a doctor (keyid = doctor id).
         */
        public void getShare(int type, String keyid) {
            // type goes as an int and keyid as given; a null keyid is not replaced here, unlike in
            // addShare.
            ServiceFactory.createService(FactoryInters.class).
                    getShareSetting(type, keyid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ShareBean>(mView) {
                        @Override
                        public void onNext(ShareBean data) {
                            // The screen reads getItem() at once; an empty bean makes it say the
                            // share data could not be had.
                            if (mView != null)
                                mView.setShare(data == null ? new ShareBean() : data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Records a done share: shareId is the share item's id, type the platform index,
         * keyid the shared doctor.
         */
        public void addShare(String shareId, String type, String userName, String doctorId) {
            // Each null argument becomes an empty string, so the map never holds a null value.
            Map<String, Object> map = new HashMap<>();
            map.put("item_id", shareId == null ? "" : shareId);
            map.put("share_type", type == null ? "" : type);
            map.put("user_name", userName == null ? "" : userName);
            map.put("keyid", doctorId == null ? "" : doctorId);
            ServiceFactory.createService(FactoryInters.class).
                    addShare(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            // Only a message is shown; the response body is not used.
                            if (mView != null)
                                mView.showMessage("分享成功");
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Requests one page of nearby doctors from locationDoctorData using App's last location and
     * the user's register site.
     */
    class NearDoctorPresenter extends BasePresenter<CommunityContract.NearDoctorView> {
        /**
         * One page (10 rows) of doctors near the last known location. type 1 = doctors the user
         * can sign with, 0 = all nearby doctors (chat).
         */
        public void getNearDoctorList(int page, int type) {
            // App.getTnstance() is used without a null check, so the App instance must exist when
            // this runs.
            App app = App.getTnstance();
            UserBean user = app.getCurrentUser();
            Map<String, Object> map = new HashMap<>();
            // With no location yet both coordinates go as "0"; otherwise each double is sent as
            // its String.valueOf text, so 116.4 becomes "116.4".
            map.put("lng", app.location == null ? "0" : String.valueOf(app.location.getLongitude()));
            map.put("lat", app.location == null ? "0" : String.valueOf(app.location.getLatitude()));
            // A missing user or a missing register site sends an empty siteid.
            map.put("siteid", user == null || user.getRegister_site() == null ? "" : user.getRegister_site());
            // type, pageindex and pagesize go as Integer values, while the coordinates and siteid
            // go as strings.
            map.put("type", type);
            map.put("pageindex", page);
            // The page size is fixed here and not taken from the caller, so the screen's paging
            // must assume it.
            map.put("pagesize", 10);
            ServiceFactory.createService(FactoryInters.class).
                    locationDoctorData(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<NearDoctorBean>(mView) {
                        @Override
                        public void onNext(NearDoctorBean data) {
                            if (mView != null)
                                mView.setDoctorList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
