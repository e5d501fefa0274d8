/*
 * Sends the requests behind the health-management screens (uploaded reports, report-analysis tasks
 * and device readings) and passes each reply to the attached view. The three presenters share the
 * static helpers here: orEmpty turns null text into "", memberFields fills the patient part of a
 * new record, imageParts builds the upload body, and defaultMember picks the member to preselect.
 * A new report or task takes three steps in order: getDefaultFamily offers a member, uploadImage
 * returns a guid, and addReport or addMission sends the form with that guid ("" without images).
 * List replies are normalised so the view never gets a null row list, and most reply handlers
 * check mView for null before calling it.
 */
package com.dw.chopstickshealth.presenter;

import android.text.TextUtils;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.MissionDetailsBean;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.bean.UserIndidataBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 健康管理（报告、报告解析任务、设备数据） -Presenter
 * <p>
 * Lists are paged 10 rows a page (page_index, page_size) and filtered by begin_date/end_date ("" =
 * no limit). The report and task detail requests share their list URL and carry "id" instead.
 */
public interface HealthManagePresenterContract {

    /**
     * Sent as a string, while page_index goes in as an int; the device list uses the same
     * constant.
     */
    String PAGE_SIZE = "10";

    /**
     * The member a new report or task is for when the user has not picked one: the user's own entry
     * in the family list (same empi, relation id "1" or relation 本人), else the first member that can be chosen
     * (FamilyActivity refuses state "0" under certification and "3" returned), else null.
     */
    static FamilyBean.RowDataBean defaultMember(FamilyBean family, UserBean user) {
        // A null family or row list gives null, which the view receives as "no member
        // preselected".
        if (family == null || family.getRow_data() == null) return null;
        // The first pass returns the first member that passes any of the three tests, in list
        // order, so a member with relation id "1" ahead of the user's empi match wins.
        for (FamilyBean.RowDataBean member : family.getRow_data()) {
            if (member == null) continue;
            // The empi test runs only when the user has a non-empty empi, because TextUtils.equals
            // treats two nulls as equal and would otherwise match any member without an empi.
            if ((user != null && !TextUtils.isEmpty(user.getEmpi()) && TextUtils.equals(user.getEmpi(), member.getMember_empi()))
                    || TextUtils.equals("1", member.getMember_relation_id())
                    || TextUtils.equals("本人", member.getMember_relation()))
                return member;
        }
        // The second pass returns the first non-null member whose state is neither "0" nor "3"; a
        // member with a null state passes.
        for (FamilyBean.RowDataBean member : family.getRow_data()) {
            if (member != null && !TextUtils.equals("0", member.getMember_state()) && !TextUtils.equals("3", member.getMember_state()))
                return member;
        }
        // Reached when every member is null or has state "0" or "3".
        return null;
    }

    /**
     * One multipart "file" part per image; the whole upload gets one guid back.
     */
    static List<MultipartBody.Part> imageParts(List<File> files) {
        // Null files are skipped, so [a.jpg, null, b.jpg] gives two parts, and a list of only
        // nulls gives an empty body.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            if (file == null) continue;
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        return parts;
    }

    /**
     * Retrofit refuses null values in a field map, so absent text is sent as "".
     */
    static String orEmpty(String s) {
        // Every string put into the request maps in this file goes through here.
        return s == null ? "" : s;
    }

    /**
     * The patient's fields as the report/task record keeps them (the names ReportDetailsBean and
     * MissionDetailsBean read back).
     */
    static Map<String, Object> memberFields(FamilyBean.RowDataBean member) {
        // A new map per call, so addReport and addMission can add their own keys to it; none of
        // their keys collide with these.
        Map<String, Object> map = new HashMap<>();
        // The current user matters here only as the fallback source of the family id.
        UserBean user = App.getTnstance().getCurrentUser();
        // The member's own family id wins; if it is empty the user's family id is used, and with
        // no user at all "" is sent.
        map.put("family_id", !TextUtils.isEmpty(member.getFamily_ID()) ? member.getFamily_ID()
                : user == null ? "" : orEmpty(user.getFamily_id()));
        map.put("member_empi", orEmpty(member.getMember_empi()));
        map.put("own_name", orEmpty(member.getMember_name()));
        map.put("own_age", orEmpty(member.getMember_age()));
        map.put("own_gender", orEmpty(member.getMember_sex()));
        map.put("id_card", orEmpty(member.getMember_id_card()));
        map.put("social_rela", orEmpty(member.getMember_relation()));
        return map;
    }

    /**
     * Lists, reads and adds uploaded reports, and provides the member lookup and image upload the
     * add-report form needs before addReport.
     */
    class ReportPresenter extends BasePresenter<HealthManageContract.ReportView> {

        public void getReportList(String start, String end, int page) {
            Map<String, Object> map = new HashMap<>();
            // page_index goes in as an int and page_size as the string constant.
            map.put("page_index", page);
            map.put("page_size", PAGE_SIZE);
            map.put("begin_date", orEmpty(start));
            map.put("end_date", orEmpty(end));
            // Each request runs through DefaultTransformer, and failures go to the base
            // subscriber's onError, which every handler here only delegates to.
            ServiceFactory.createService(FactoryInters.class).
                    selectRreport(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReportListBean>(mView) {
                        @Override
                        public void onNext(ReportListBean data) {
                            // A null body becomes an empty bean with an empty row list, so
                            // setReportList never gets null.
                            if (data == null)
                                data = new ReportListBean();
                            if (data.getRow_data() == null)
                                data.setRow_data(new ArrayList<ReportListBean.RowDataBean>());
                            if (mView != null)
                                mView.setReportList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void getReportDetails(String id) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", orEmpty(id));
            ServiceFactory.createService(FactoryInters.class).
                    getReportDetails(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReportDetailsBean>(mView) {
                        @Override
                        public void onNext(ReportDetailsBean data) {
                            // With no view the reply is dropped; a null bean or one without a
                            // prescription shows the not-found message instead of the details.
                            if (mView == null) return;
                            // Both screens read the prescription part without a check.
                            if (data == null || data.getPrescription() == null)
                                mView.showMessage("该报告不存在");
                            else
                                mView.setReportDetails(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Asks the user's family list and hands the default member (may be null) to the view.
         */
        public void getDefaultFamily() {
            // Held as a final local because the reply handler passes it to defaultMember.
            final UserBean user = App.getTnstance().getCurrentUser();
            // Without a user or family id the view gets null at once and no request is made; mView
            // is not checked on this path.
            if (user == null || TextUtils.isEmpty(user.getFamily_id())) {
                mView.setFamilyInfo(null);
                return;
            }
            ServiceFactory.createService(FactoryInters.class).
                    getFamilyList(user.getFamily_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FamilyBean>(mView) {
                        @Override
                        public void onNext(FamilyBean data) {
                            if (mView != null)
                                mView.setFamilyInfo(defaultMember(data, user));
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void uploadImage(List<File> files) {
            // A null or empty list shows a message and sends nothing, so imageParts is not called
            // with a null list from here.
            if (files == null || files.isEmpty()) {
                mView.showMessage("请选择图片");
                return;
            }
            // All images go in one request and come back as one guid.
            ServiceFactory.createService(FactoryInters.class).
                    uploadImage(FactoryInters.uploadImage, imageParts(files))
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<String>(mView) {
                        @Override
                        public void onNext(String guid) {
                            if (mView == null) return;
                            // An empty guid counts as a failed upload and uploadImageSuccess is
                            // not called.
                            if (TextUtils.isEmpty(guid))
                                mView.showMessage("图片上传失败，请重试");
                            else
                                mView.uploadImageSuccess(guid);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * The screen skips its own checks when no image is attached, so every field is checked
         * here, in form order, with the screen's messages. imgGuid is "" without images.
         */
        public void addReport(FamilyBean.RowDataBean family, int typeId, String time, String org,
                              String title, String content, String imgGuid) {
            // The first failing check shows its message and stops: with typeId 0 and an empty
            // time, only the report-type message is shown.
            if (family == null) {
                mView.showMessage("请选择家庭成员");
            } else if (typeId == 0) {
                mView.showMessage("请选择报告类型");
            } else if (TextUtils.isEmpty(time)) {
                mView.showMessage("请选择检查时间");
            } else if (TextUtils.isEmpty(org)) {
                mView.showMessage("请输入检查机构");
            } else if (TextUtils.isEmpty(title)) {
                mView.showMessage("请输入标题");
            } else if (TextUtils.isEmpty(content)) {
                mView.showMessage("请输入详细内容");
            } else {
                // Patient fields first, then the report's own fields.
                Map<String, Object> map = memberFields(family);
                map.put("report_type", typeId);
                map.put("check_time", time);
                map.put("check_org", org);
                map.put("report_title", title);
                map.put("report_content", content);
                // Null becomes "", the value the form sends when no images were uploaded.
                map.put("img_guid", orEmpty(imgGuid));
                ServiceFactory.createService(FactoryInters.class).
                        addRreport(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                // The reply body is ignored; any reply reaching onNext counts as
                                // success.
                                if (mView != null)
                                    mView.addReportSuccess();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
    }

    /**
     * Mirrors ReportPresenter for analysis tasks; it differs in that details are never null, a
     * price is required, title and content go in as task_ keys, and the add reply is an order to
     * pay.
     */
    class MissionPresenter extends BasePresenter<HealthManageContract.MissionView> {

        public void getMissionList(String start, String end, int page) {
            Map<String, Object> map = new HashMap<>();
            map.put("page_index", page);
            map.put("page_size", PAGE_SIZE);
            map.put("begin_date", orEmpty(start));
            map.put("end_date", orEmpty(end));
            // The task list arrives as the same ReportListBean type as the report list and is
            // normalised the same way.
            ServiceFactory.createService(FactoryInters.class).
                    selectTaskResolution(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<ReportListBean>(mView) {
                        @Override
                        public void onNext(ReportListBean data) {
                            if (data == null)
                                data = new ReportListBean();
                            if (data.getRow_data() == null)
                                data.setRow_data(new ArrayList<ReportListBean.RowDataBean>());
                            if (mView != null)
                                mView.setMissionList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * A missing task reaches the view as a bean without prescription (its empty state).
         */
        public void getMissionDetails(String id) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", orEmpty(id));
            ServiceFactory.createService(FactoryInters.class).
                    getMissionDetails(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MissionDetailsBean>(mView) {
                        @Override
                        public void onNext(MissionDetailsBean data) {
                            // A null reply is replaced by an empty bean rather than shown as a
                            // message.
                            if (mView != null)
                                mView.setMissionDetails(data == null ? new MissionDetailsBean() : data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Same as ReportPresenter.getDefaultFamily: no user or family id gives null at once,
         * otherwise defaultMember picks from the fetched list.
         */
        public void getDefaultFamily() {
            final UserBean user = App.getTnstance().getCurrentUser();
            if (user == null || TextUtils.isEmpty(user.getFamily_id())) {
                mView.setFamilyInfo(null);
                return;
            }
            ServiceFactory.createService(FactoryInters.class).
                    getFamilyList(user.getFamily_id())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<FamilyBean>(mView) {
                        @Override
                        public void onNext(FamilyBean data) {
                            if (mView != null)
                                mView.setFamilyInfo(defaultMember(data, user));
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Same as ReportPresenter.uploadImage: no request for an empty list, and an empty guid
         * counts as failure.
         */
        public void uploadImage(List<File> files) {
            if (files == null || files.isEmpty()) {
                mView.showMessage("请选择图片");
                return;
            }
            ServiceFactory.createService(FactoryInters.class).
                    uploadImage(FactoryInters.uploadImage, imageParts(files))
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<String>(mView) {
                        @Override
                        public void onNext(String guid) {
                            if (mView == null) return;
                            if (TextUtils.isEmpty(guid))
                                mView.showMessage("图片上传失败，请重试");
                            else
                                mView.uploadImageSuccess(guid);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Same checks as the screen's checkContent (it skips them without images). The reply is
         * the order to pay for the task.
         */
        public void addMission(FamilyBean.RowDataBean family, String price, int typeId, String time, String org,
                               String title, String content, String guid) {
            // The price check comes second and only tests for emptiness, so a price such as "abc"
            // passes and is sent.
            if (family == null) {
                mView.showMessage("请选择家庭成员");
            } else if (TextUtils.isEmpty(price)) {
                mView.showMessage("请输入报告金额");
            } else if (typeId == 0) {
                mView.showMessage("请选择报告类型");
            } else if (TextUtils.isEmpty(time)) {
                mView.showMessage("请选择检查时间");
            } else if (TextUtils.isEmpty(org)) {
                mView.showMessage("请输入检查机构");
            } else if (TextUtils.isEmpty(title)) {
                mView.showMessage("请输入标题");
            } else if (TextUtils.isEmpty(content)) {
                mView.showMessage("请输入详细内容");
            } else {
                Map<String, Object> map = memberFields(family);
                // The price is sent as the typed string; it is not parsed here.
                map.put("price", price);
                map.put("report_type", typeId);
                map.put("check_time", time);
                map.put("check_org", org);
                // Tasks store title and content under task_title and task_content, not under the
                // report_ keys.
                map.put("task_title", title);
                map.put("task_content", content);
                map.put("img_guid", orEmpty(guid));
                ServiceFactory.createService(FactoryInters.class).
                        addReleaseTask(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<ServicePackagePayBean>(mView) {
                            @Override
                            public void onNext(ServicePackagePayBean data) {
                                if (mView == null) return;
                                // A null pay bean counts as a failed publish and addMissionSuccess
                                // is not called.
                                if (data == null)
                                    mView.showMessage("任务发布失败，请重试");
                                else
                                    mView.addMissionSuccess(data);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }

        /**
         * The three ids go as separate call arguments, not as a map; nulls become "".
         */
        public void analysisCompletedn(String task_id, String record_id, String doctor_id) {
            ServiceFactory.createService(FactoryInters.class).
                    analysisCompletedn(orEmpty(task_id), orEmpty(record_id), orEmpty(doctor_id))
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            // As in addReport, the reply body is ignored on success.
                            if (mView != null)
                                mView.analysisCompletednSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Pages through device readings for a date range.
     */
    class DevicePresenter extends BasePresenter<HealthManageContract.DeviceView> {

        /**
         * Note the argument order: page first (the report and task lists take it last).
         */
        public void getDeviceData(int page, String start, String end) {
            // Same keys and page size as the report and task lists.
            Map<String, Object> map = new HashMap<>();
            map.put("page_index", page);
            map.put("page_size", PAGE_SIZE);
            map.put("begin_date", orEmpty(start));
            map.put("end_date", orEmpty(end));
            ServiceFactory.createService(FactoryInters.class).
                    getUserIndiData(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UserIndidataBean>(mView) {
                        @Override
                        public void onNext(UserIndidataBean data) {
                            // A null body or null items list is replaced, so setDeviceData always
                            // gets a non-null items list.
                            if (data == null)
                                data = new UserIndidataBean();
                            if (data.getItems() == null)
                                data.setItems(new ArrayList<UserIndidataBean.ItemsBean>());
                            if (mView != null)
                                mView.setDeviceData(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
