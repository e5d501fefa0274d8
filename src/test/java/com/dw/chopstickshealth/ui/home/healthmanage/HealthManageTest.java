/*
 * Tests health management, whose reports, device readings and analysis tasks are separate fragment
 * pages of HealthManageActivity. The static helpers open that activity as the signed resident on a
 * chosen tab and reach a page's view by its fragment index. They also pick items from the latest
 * AlertDialog list, collect the DatePickers inside a dialog, fill the form shared by reports and
 * tasks, and apply a March 2024 date range. Tests combine these with the AppTestCase helpers to
 * compare list text, toasts and started intents. The paid-task test also marks an order paid
 * through Billing.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import stubserver.Billing;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TabWidget;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.ixvirel.http.ServiceFactory;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every row of the lists is laid out. */
@Config(qualifiers = "h1200dp")
public class HealthManageTest extends AppTestCase {

    /** Health management as the signed resident opens it from the home tab (tab 0 reports, 1 devices, 2 analysis tasks). */
    private static HealthManageActivity healthManage(int tab) {
        // The same signed resident is used every time, so each test sees that resident's seeded
        // reports, readings and tasks.
        loginAs("13800000001");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_tv_guanli);
        HealthManageActivity manage = follow(main, HealthManageActivity.class);
        ((TabLayout) manage.findViewById(R.id.healthManage_tabLayout)).getTabAt(tab).select();
        settle();
        return manage;
    }

    private static View page(FragmentActivity activity, int i) {
        // The index is the fragment's position in the fragment manager's list, which these tests
        // treat as the tab order: 0 reports, 1 devices, 2 tasks.
        return activity.getSupportFragmentManager().getFragments().get(i).getView();
    }

    private static void pickItem(String item) {
        // Items are matched with equals, so the exact label is needed; every match is clicked, and
        // with no match nothing happens. getChildAt(i) yields the row only while all rows are laid
        // out.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++)
            if (item.equals(items.getItemAtPosition(i)))
                items.performItemClick(items.getChildAt(i), i, i);
        settle();
    }

    /**
     * A depth-first walk that appends every DatePicker in child order, so index 0 is the first
     * picker in the dialog.
     */
    private static void pickers(View view, List<DatePicker> out) {
        if (view instanceof DatePicker)
            out.add((DatePicker) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            pickers(((ViewGroup) view).getChildAt(i), out);
    }

    /** Fills the report form that add reports and add tasks share: type, 2024-05-06, 市第一医院, title and content. */
    private static void fillReport(android.app.Activity add, String reportType, String title, String content) {
        click(add, R.id.addReport_tv_type);
        pickItem(reportType);
        click(add, R.id.addReport_tv_time);
        List<DatePicker> date = new ArrayList<>();
        pickers(dialog(), date);
        // DatePicker months start at 0, so 4 is May and the form date becomes 2024-05-06, as the
        // task details later show.
        date.get(0).updateDate(2024, 4, 6);
        tap(dialog(), "确定");
        type(add, R.id.addReport_et_org, "市第一医院");
        type(add, R.id.addReport_tv_title, title);
        type(add, R.id.addReport_tv_content, content);
    }

    /** Filters the current tab to March 2024 through the title bar's date menu. */
    private static void filterMarch2024(HealthManageActivity manage) {
        tap(manage.findViewById(R.id.healthManage_titleBar), "筛选");
        List<DatePicker> pickers = new ArrayList<>();
        pickers(dialog(), pickers);
        // Month 2 is March; the first picker is the range start and the second the end, so the
        // range is 1 to 31 March 2024.
        pickers.get(0).updateDate(2024, 2, 1);
        pickers.get(1).updateDate(2024, 2, 31);
        tap(dialog(), "确定");
    }

    @Test
    public void reportsOpenFromTheHealthTabPageOnScrollFilterByDateAndShowTheirDetails() {
        loginAs("13800000001");
        // Ten newer reports are added through the API first, so the list needs more than one page
        // and the seeded March report falls past the first load.
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> form = new HashMap<>();
            form.put("report_type", 3);
            form.put("check_org", "市第一医院");
            form.put("report_title", "复查报告" + i);
            form.put("report_content", "复查结果正常");
            ServiceFactory.createService(FactoryInters.class).addRreport(form).toBlocking().first();
        }
        MainActivity main = launch(MainActivity.class);
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(2).performClick();
        settle();
        // Idles the main looper for one second so delayed work on the health tab finishes before
        // its button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(main, R.id.health_tv_presentation);
        // Built through a controller instead of launch so that this same activity can be recreated
        // at the end; the intent is the one the health tab fired.
        ActivityController<HealthManageActivity> controller = Robolectric.buildActivity(HealthManageActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        HealthManageActivity look = controller.get();
        settle();
        View reports = page(look, 0);
        // Opened from the health tab, the report page is read-only and its add button is hidden.
        assertEquals(View.GONE, reports.findViewById(R.id.floatingActionButton).getVisibility());
        assertTrue(screen(look).startsWith("报告查阅\n筛选\n报告\n设备\n报告解析\n复查报告"));
        // The seeded report is absent at first because only the first page of newest reports has
        // loaded.
        assertFalse(texts(reports), texts(reports).contains("血常规检验报告"));

        RecyclerView list = ((EasyRecyclerView) reports.findViewById(R.id.easyRecyclerView)).getRecyclerView();
        // Two scrolls to the last item trigger two more loads, until the list ends with the seeded
        // report and the no-more footer.
        for (int i = 0; i < 2; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
        }
        String seeded = "血常规检验报告\n本人  李明\n化验报告\n检查机构：城东社区卫生服务中心\n2024-03-05 15:00:00\n没有更多了\n";
        assertTrue(texts(reports), texts(reports).endsWith(seeded));

        filterMarch2024(look);
        // Once the March range is applied, only the seeded report remains.
        assertEquals(seeded, texts(reports));
        tap(reports, "血常规检验报告");
        ReportDettailsActivity details = follow(look, ReportDettailsActivity.class);
        assertTrue(screen(details), screen(details).startsWith("报告详情\n本人\n李明\n"));
        assertTrue(screen(details), screen(details).contains("血常规检验报告\n2024-03-05\t\t\t\n白细胞、红细胞、血小板均在正常范围。\n"));

        // recreated, as after a rotation, the report and task pages stay in look mode
        controller.recreate();
        settle();
        // Both the report page and the task page must keep their add button hidden after
        // recreation.
        for (int i : new int[]{0, 2})
            assertEquals(View.GONE, page(controller.get(), i).findViewById(R.id.floatingActionButton).getVisibility());
    }

    @Test
    public void aReportForAFamilyMemberWithThreeImagesIsAddedAndItsImagesPreviewAndSave() throws Exception {
        HealthManageActivity manage = healthManage(0);
        // Opened from the home entry, the report page shows its add button, which opens the add
        // form.
        page(manage, 0).findViewById(R.id.floatingActionButton).performClick();
        AddReportActivity add = follow(manage, AddReportActivity.class);
        assertTrue(screen(add), screen(add).startsWith("添加报告\n本人\n李明\n"));
        // An empty form fails first on the missing report type.
        click(add, R.id.addReport_btn_submit);
        assertEquals("请选择报告类型", toast());

        // The patient can be switched to a family member, and the form then shows that member's
        // relation and name.
        click(add, R.id.addReport_btn_updatePatient);
        FamilyActivity family = follow(add, FamilyActivity.class);
        tap(family.getWindow().getDecorView(), "陈静");
        back(family, add);
        fillReport(add, "门诊报告", "胸片报告", "双肺纹理清晰");
        // Each image goes through the add cell and the picker helper; once there are three, the
        // add cell disappears, as checked below.
        for (String image : new String[]{"a.png", "b.png", "c.png"}) {
            tap(add.findViewById(R.id.addReport_gridView_image), "添加图片");
            pickImage(add, image);
        }
        assertTrue(screen(add), screen(add).startsWith("添加报告\n配偶\n陈静\n") && screen(add).contains("\n报告类型\n门诊报告\n"));
        assertFalse("the add cell goes at three images", screen(add).contains("添加图片"));
        click(add, R.id.addReport_btn_submit);
        assertEquals("添加报告成功", toast());
        back(add, manage);

        View reports = page(manage, 0);
        assertTrue(texts(reports), texts(reports).startsWith("胸片报告\n配偶  陈静\n门诊报告\n检查机构：市第一医院\n"));
        tap(reports, "胸片报告");
        ReportDettailsActivity details = follow(manage, ReportDettailsActivity.class);
        assertTrue(screen(details), screen(details).startsWith("报告详情\n配偶\n陈静\n"));
        RecyclerView images = details.findViewById(R.id.reportDetails_recycler_img);
        assertEquals(3, images.getAdapter().getItemCount());
        // Clicking the second image shows the full-size view; a long click then asks whether to
        // save it.
        images.getChildAt(1).findViewById(R.id.item_reportImage_iv_image).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.parent).getVisibility());
        images.getChildAt(1).findViewById(R.id.item_reportImage_iv_image).performLongClick();
        assertTrue(texts(dialog()).startsWith("您要保存该图片至相册吗？"));
        tap(dialog(), "确定");
        assertEquals("图片已保存", toast());
    }

    @Test
    public void deviceReadingsListNewestFirstAndFilterByDate() {
        HealthManageActivity manage = healthManage(1);
        View devices = page(manage, 1);
        // Readings are listed newest first, so the latest reading heads the page.
        assertTrue(texts(devices), texts(devices).startsWith("血氧 97%\n2024-04-02 08:20:00\n测量值：97\n测量地点：330102001001\n手动录入\n体重 70kg\n"));
        filterMarch2024(manage);
        // The range keeps only the four March readings, newest first, and the two blood-pressure
        // values share one timestamp.
        assertEquals("收缩压 132mmHg\n2024-03-20 08:00:00\n测量值：132\n测量地点：330102001001\n手动录入\n"
                + "舒张压 86mmHg\n2024-03-20 08:00:00\n测量值：86\n测量地点：330102001001\n手动录入\n"
                + "空腹血糖 6.8mmol/L\n2024-03-15 07:40:00\n测量值：6.8\n测量地点：330102001001\n手动录入\n"
                + "空腹血糖 5.6mmol/L\n2024-03-01 07:30:00\n测量值：5.6\n测量地点：330102001001\n手动录入\n没有更多了\n", texts(devices));
    }

    @Test
    public void anAnalysedTaskCallsItsDoctorAndIsConfirmed() {
        HealthManageActivity manage = healthManage(2);
        View tasks = page(manage, 2);
        // The seeded task is already analysed and is the only one listed.
        assertEquals("血常规报告解读\n解析完成\n本人  李明\n化验报告\n检查机构：城东社区卫生服务中心\n2024-03-05 16:00:00\n没有更多了\n", texts(tasks));
        tap(tasks, "血常规报告解读");
        MissionDettailsActivity details = follow(manage, MissionDettailsActivity.class);
        assertTrue(screen(details), screen(details).contains("解析完成\n本人\n李明\n"));
        assertTrue(screen(details), screen(details).contains("张华\n全科一团队\n各项指标正常，注意规律作息。\n"));
        // Calling the doctor fires a tel: intent, which is captured rather than started.
        click(details, R.id.reportDetails_btn_cellDoctor);
        assertEquals("tel:13900000001", shadowOf(details).getNextStartedActivity().getDataString());
        // Confirming asks in a dialog first; after it is accepted, the task reads as finished and
        // the button row is hidden.
        click(details, R.id.reportDetails_btn_finish);
        tap(dialog(), "确定");
        assertEquals("确认成功", toast());
        assertTrue(screen(details), screen(details).contains("任务完成\n"));
        assertEquals(View.GONE, details.findViewById(R.id.linear_btn).getVisibility());
    }

    @Test
    public void aNewTaskGoesToPaymentAndThePaidTaskShowsInTheListAfterItsDetails() {
        HealthManageActivity manage = healthManage(2);
        page(manage, 2).findViewById(R.id.floatingActionButton).performClick();
        pickItem("新增");
        AddMissionActivity add = follow(manage, AddMissionActivity.class);
        assertTrue(screen(add), screen(add).startsWith("发布任务\n本人\n李明\n"));
        click(add, R.id.addReport_btn_submit);
        // The price is validated before any other field of the task form.
        assertEquals("请输入报告金额", toast());
        type(add, R.id.addReport_et_price, "30");
        fillReport(add, "检验报告", "肝功能解读", "转氨酶偏高");
        click(add, R.id.addReport_btn_submit);
        // Submitting starts PayActivity with jump addMission and the typed price in its decimal
        // text form, 30.0.
        Intent pay = shadowOf(add).getNextStartedActivity();
        assertEquals(PayActivity.class.getName() + " addMission 30.0", pay.getComponent().getClassName() + " " + pay.getStringExtra("jump") + " " + pay.getStringExtra("orderPrice"));
        // Leaving without paying already lists the task as unpaid.
        back(add, manage);

        View tasks = page(manage, 2);
        assertTrue(texts(tasks), texts(tasks).startsWith("肝功能解读\n未支付\n本人  李明\n检验报告\n"));
        tap(tasks, "肝功能解读");
        MissionDettailsActivity details = follow(manage, MissionDettailsActivity.class);
        assertTrue(screen(details), screen(details).contains("肝功能解读\n2024-05-06\t"));
        // The details pay button reopens payment for the same order, and marking that order paid
        // makes the list show it as awaiting analysis on return.
        click(details, R.id.reportDetails_btn_pay);
        pay = follow(details, PayActivity.class).getIntent();
        assertTrue(Billing.markPaid(pay.getStringExtra("orderNumber")));
        back(details, manage);
        assertTrue(texts(tasks), texts(tasks).startsWith("肝功能解读\n未解析\n"));
    }

    @Test
    public void aTaskFromAReportIsFilledFromTheChosenReport() {
        HealthManageActivity manage = healthManage(2);
        page(manage, 2).findViewById(R.id.floatingActionButton).performClick();
        // Choosing from a report opens the report chooser; the picked report prefills the task's
        // type, date and organisation.
        pickItem("从报告中选取");
        ChooseReportActivity choose = follow(manage, ChooseReportActivity.class);
        tap(choose.getWindow().getDecorView(), "血常规检验报告");
        AddMissionActivity add = follow(choose, AddMissionActivity.class);
        assertTrue(screen(add), screen(add).contains("报告类型\n化验报告\n检查时间\n2024-03-05\n检查机构\n城东社区卫生服务中心\n"));
        type(add, R.id.addReport_et_price, "15");
        click(add, R.id.addReport_btn_submit);
        // Only the price had to be typed before the payment screen opened.
        assertEquals("15.0", follow(add, PayActivity.class).getIntent().getStringExtra("orderPrice"));
    }
}
