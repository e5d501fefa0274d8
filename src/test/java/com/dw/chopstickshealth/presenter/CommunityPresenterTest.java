/*
 * Checks three community presenters against one recording view that implements all three of their
 * view contracts. Every message and success they report therefore lands in a single list in call
 * order. The assertion fixes that order: the empty-order message, then the refusal of the sign
 * request, then the share result. The sign request is settled before the share is sent, and the
 * share is settled before the list is read.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.bean.DoctorBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.bean.ShareBean;
import com.dw.chopstickshealth.bean.SignSureBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.ixvirel.http.exception.ApiException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class CommunityPresenterTest extends AppTestCase {

    /**
     * Only signSuccess, buyServicePackage and showMessage record anything. The data setters,
     * loading calls, noNetWork and apiException are empty, so a failure reported through the last
     * two would leave shown unchanged and fail the assertion only by a missing entry.
     */
    static class RecordingView implements CommunityContract.SignSureView, CommunityContract.SelectServicePackageView, CommunityContract.DoctorView {
        final List<String> shown = new ArrayList<>();

        public void setSignSureView(SignSureBean bean) { }
        public void signSuccess() { shown.add("signed"); }
        public void setServicePackage(OrgAllPackageBean bean) { }
        public void buyServicePackage(ServicePackagePayBean bean) { shown.add("ordered"); }
        public void setDoctorInfo(DoctorBean bean) { }
        public void setDoctorWorkPlanData(DoctorWorkPlanBean bean) { }
        public void setShare(ShareBean bean) { }
        public void showLoading() { }
        public void hideLoading() { }
        public void showMessage(String message) { shown.add(message); }
        public void noNetWork() { }
        public void apiException(ApiException e) { }
    }

    /** Branches the screens never take: an empty order, a sign by someone signed already, a share that went through. */
    @Test
    public void emptyOrderIsRefusedASecondSignGetsTheServersRefusalAndADoneShareIsRecorded() {
        // Logs in as the first test user, the one the expected server refusal treats as already
        // signed with a family doctor.
        loginAs("13800000001");
        RecordingView view = new RecordingView();
        CommunityPresenterContract.SelectServicePackagePresenter packages = new CommunityPresenterContract.SelectServicePackagePresenter();
        CommunityPresenterContract.SignSurePresenter sign = new CommunityPresenterContract.SignSurePresenter();
        CommunityPresenterContract.DoctorPresenter doctor = new CommunityPresenterContract.DoctorPresenter();
        packages.attach(view);
        sign.attach(view);
        doctor.attach(view);

        // The empty package string is expected to yield the choose-a-package message at once,
        // which is why no settle stands between it and the sign call.
        packages.buyPackage("");
        sign.sign("李明", "T1", "F1", "城东社区卫生服务中心", "ORG1", "[{\"Service_Pack_ID\":\"P1\",\"Service_Pack_Name\":\"基础服务包\"}]", "D1", "张华");
        settle();
        // addShare is sent only after the sign request has settled, so its message is expected
        // after the refusal in shown.
        doctor.addShare("S2", "1", "李明", "D1");
        settle();

        assertEquals(Arrays.asList("请选择服务包", "您已签约家庭医生", "分享成功"), view.shown);
    }
}
