/*
 * Runs MissionPresenter.addMission with one more field filled on each call, so the first seven
 * messages name the fields in the order the presenter checks them. A presenter that checked in a
 * different order would shift the whole list. The last two calls send the same complete form under
 * two different logins, and each is settled before the next step. Only the login decides between
 * the refusal and a payable task.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.MissionDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.ixvirel.http.exception.ApiException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class HealthManagePresenterTest extends AppTestCase {

    static class RecordingView implements HealthManageContract.MissionView {
        final List<String> shown = new ArrayList<>();

        public void setMissionList(ReportListBean bean) { }
        public void setMissionDetails(MissionDetailsBean bean) { }
        /**
         * A published task records the words "to pay" followed by the bean's total price, so the
         * last expected entry checks the amount that comes back as well as the success.
         */
        public void addMissionSuccess(ServicePackagePayBean bean) { shown.add("to pay " + bean.getTotal_price()); }
        public void uploadImageSuccess(String url) { }
        public void setFamilyInfo(FamilyBean.RowDataBean bean) { }
        public void analysisCompletednSuccess() { }
        public void showLoading() { }
        public void hideLoading() { }
        public void showMessage(String message) { shown.add(message); }
        public void noNetWork() { }
        public void apiException(ApiException e) { }
    }

    /** Without images the task form reaches the presenter unchecked: it checks the fields in form order; the server takes tasks only from signed residents. */
    @Test
    public void taskFieldsAreCheckedInFormOrderAndOnlyASignedResidentMayPublish() {
        // A default-constructed member is enough to pass the member check: only the null in the
        // first call draws the choose-a-member message.
        FamilyBean.RowDataBean me = new FamilyBean.RowDataBean();
        RecordingView view = new RecordingView();
        HealthManagePresenterContract.MissionPresenter presenter = new HealthManagePresenterContract.MissionPresenter();
        presenter.attach(view);
        presenter.addMission(null, "", 0, "", "", "", "", "");
        presenter.addMission(me, "", 0, "", "", "", "", "");
        presenter.addMission(me, "30", 0, "", "", "", "", "");
        // Type 0 in the call above draws the report-type message, while type 1 here passes on to
        // the date check.
        presenter.addMission(me, "30", 1, "", "", "", "", "");
        presenter.addMission(me, "30", 1, "2024-03-05", "", "", "", "");
        presenter.addMission(me, "30", 1, "2024-03-05", "市第一医院", "", "", "");
        presenter.addMission(me, "30", 1, "2024-03-05", "市第一医院", "血脂解读", "", "");
        // Logging in as the second test user before the first complete form makes the server's
        // not-signed refusal the eighth entry.
        loginAs("13800000002");
        presenter.addMission(me, "30", 1, "2024-03-05", "市第一医院", "血脂解读", "胆固醇偏高", "");
        settle();
        loginAs("13800000001");
        // The same form under the first test user is expected to come back as a task to pay, with
        // the amount "30" reported as 30.0.
        presenter.addMission(me, "30", 1, "2024-03-05", "市第一医院", "血脂解读", "胆固醇偏高", "");
        settle();

        assertEquals(Arrays.asList("请选择家庭成员", "请输入报告金额", "请选择报告类型", "请选择检查时间", "请输入检查机构", "请输入标题", "请输入详细内容",
                "您还未签约家庭医生", "to pay 30.0"), view.shown);
    }
}
