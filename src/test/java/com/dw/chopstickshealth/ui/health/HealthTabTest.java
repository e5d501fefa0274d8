/*
 * Tests of the health tab and the screens it opens. They cover the entries gated by real-name
 * verification and doctor signing, the health view and plan web pages, the indicator charts, the
 * records viewer with its type tabs, date filter and paging, and the report screen's date menu.
 * Each test user is picked by phone number and stands for one account state. The static helpers
 * select a pager tab and return that page's view, gather the date pickers of a dialog, and let
 * frames pass so lists can load. entry waits before each tap so that taps in quick succession are
 * not dropped.
 */
package com.dw.chopstickshealth.ui.health;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TabWidget;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.home.doctor.NearDoctorActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.ui.health.healthviewer.HealthViewerActivity;
import com.dw.chopstickshealth.ui.health.index.HealthIndexActivity;
import com.dw.chopstickshealth.ui.health.report.HealthReportActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HealthTabTest extends AppTestCase {

    /**
     * Logs in, opens the main screen and selects the health tab at index 2. Clearing started
     * activities afterwards means later getNextStartedActivity calls see only what the test's own
     * taps start.
     */
    private static MainActivity healthTab(String phone) {
        loginAs(phone);
        MainActivity main = launch(MainActivity.class);
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(2).performClick();
        settle();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Taps a health entry a second after the last tap (the entries ignore taps within half a second). */
    private static void entry(Activity activity, int id) {
        // A second of main looper time is well past the half-second guard, so two entry calls in a
        // row both reach their handlers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity, id);
    }

    private static String alert() {
        // Reads the message of the most recently shown alert dialog, which is where the gated
        // entries put their prompts.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Lets a few frames pass, so lists lay out what arrived and load their next page. */
    private static void frames() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    /** The page the pager shows at this tab, after tapping the tab. */
    private static View page(Activity activity, int tabs, int pager, int index) {
        ((TabLayout) activity.findViewById(tabs)).getTabAt(index).select();
        frames();
        // A FragmentPagerAdapter tags each page fragment as android:switcher:<pager
        // id>:<position>, so the page is looked up by that tag. Selecting the tab first makes the
        // pager create the fragment.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + index).getView();
    }

    private static String tabs(Activity activity, int id) {
        TabLayout tabs = activity.findViewById(id);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++)
            out.append(tabs.getTabAt(i).getText()).append(' ');
        // Titles are joined with single spaces, and trim drops the space left after the last one.
        return out.toString().trim();
    }

    /**
     * Depth-first walk that adds every DatePicker under view in layout order, so in the date
     * dialog the first found is the start picker and the second the end picker.
     */
    private static void pickers(View view, List<DatePicker> out) {
        if (view instanceof DatePicker)
            out.add((DatePicker) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            pickers(((ViewGroup) view).getChildAt(i), out);
    }

    /** Sets the start and end pickers of the open date dialog and confirms. */
    private static void chooseDates(LocalDate start, LocalDate end) {
        List<DatePicker> pickers = new ArrayList<>();
        pickers(dialog(), pickers);
        // LocalDate months run 1 to 12 but DatePicker months run 0 to 11, hence the minus one:
        // March, month 3, becomes 2.
        pickers.get(0).updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        pickers.get(1).updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        tap(dialog(), "确定");
    }

    @Test
    public void healthHomeGatesTheEntriesThenShowsTheHeaderAndOpensItsPages() throws IOException {
        // The three logins in this test stand for three account states: not verified, verified but
        // without a signed doctor, and signed.
        MainActivity main = healthTab("13800000003");
        entry(main, R.id.health_tv_index);
        assertEquals("您还未进行实名认证，是否前往认证？", alert());
        tap(dialog(), "前往");
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main = healthTab("13800000002");
        entry(main, R.id.health_tv_myHealthView);
        assertEquals("您还未签约医生", alert());
        tap(dialog(), "去签约");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NearDoctorActivity.class.getName() + " sign", next.getComponent().getClassName() + " " + next.getStringExtra("jump"));

        main = healthTab("13800000001");
        // The age is computed from a fixed birth date and today's date, so the expected header
        // stays right on whatever day the test runs.
        int age = Period.between(LocalDate.of(1990, 1, 1), LocalDate.now()).getYears();
        assertTrue(screen(main).startsWith("李明\n" + age + "\n健康视图\n"));
        entry(main, R.id.health_tv_myHealthView);
        WebActivity web = follow(main, WebActivity.class);
        assertTrue(loadPage(web).contains("李明，男，" + age + "岁"));
        assertTrue(screen(web).startsWith("健康视图\n筛选\n"));
        entry(main, R.id.health_tv_healthPlan);
        web = follow(main, WebActivity.class);
        loadPage(web);
        // The plan page's URL must carry the signed user's empi and site id as query parameters.
        assertTrue(shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl().endsWith("TaskItems?empi=E1&siteid=330102001001"));
        assertTrue(screen(web).startsWith("健康计划\n"));
        // For the signed user the index entry opens the native indicator screen rather than a
        // prompt.
        entry(main, R.id.health_tv_index);
        follow(main, HealthIndexActivity.class);
    }

    @Test
    public void indicatorsShowAChartPerTabAndATappedPointShowsItsReading() {
        loginAs("13800000001");
        HealthIndexActivity index = launch(HealthIndexActivity.class);
        assertEquals("身高 体重 腰围 空腹血糖 体温 血氧 运动", tabs(index, R.id.healthIndex_tabLayout));
        // Tab 0 has no readings, so its page shows only the empty text.
        assertEquals("暂无数据\n", texts(page(index, R.id.healthIndex_tabLayout, R.id.healthIndex_viewPager, 0)));
        View sugar = page(index, R.id.healthIndex_tabLayout, R.id.healthIndex_viewPager, 3);
        assertTrue(texts(sugar).startsWith("空腹血糖：5.6mmol/L\n诊断时间：2024-03-01 07:30:00\n"));

        LineChart chart = sugar.findViewById(R.id.healthIndex_lineChart);
        // A down and an up at the chart's centre form a tap. It switches the shown reading from
        // the first one to another reading, which carries the needs-attention line.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            chart.dispatchTouchEvent(MotionEvent.obtain(now, now, action, chart.getWidth() / 2f, chart.getHeight() / 2f, 0));
        assertTrue(texts(sugar).startsWith("空腹血糖：6.8mmol/L\n需关注\n诊断时间：2024-03-15 07:40:00\n"));
    }

    @Test
    public void recordsViewerListsByTypeFiltersByDatePagesAndOpensARecord() throws IOException {
        loginAs("13800000001");
        // Built with a controller rather than launch, so that later the same activity can be
        // paused, restarted and recreated.
        ActivityController<HealthViewerActivity> controller = Robolectric.buildActivity(HealthViewerActivity.class).setup();
        HealthViewerActivity viewer = controller.get();
        assertEquals("全部 门诊记录 住院记录 体检记录 出院记录", tabs(viewer, R.id.healthManage_tabLayout));
        String outpatient = "门诊：上呼吸道感染\n门诊记录\n城东社区卫生服务中心\n2024年02月\n";
        String checkup = "年度健康体检\n体检记录\n城东社区卫生服务中心\n2023年11月\n";
        String discharge = "出院小结：急性胃肠炎\n出院记录\n市第一人民医院\n2022年07月\n";
        String inpatient = "住院：急性胃肠炎\n住院记录\n市第一人民医院\n2022年07月\n";
        View all = page(viewer, R.id.healthManage_tabLayout, R.id.healthManage_viewPager, 0);
        // The all tab lists every record type together, newest first.
        assertTrue(texts(all).startsWith(outpatient + checkup + discharge + inpatient));
        // Tab 2 holds only inpatient records; there is one, so the end-of-list text follows
        // straight after it.
        assertEquals(inpatient + "没有更多了\n", texts(page(viewer, R.id.healthManage_tabLayout, R.id.healthManage_viewPager, 2)));

        all = page(viewer, R.id.healthManage_tabLayout, R.id.healthManage_viewPager, 0);
        tap(viewer.getWindow().getDecorView(), "筛选");
        // A one-year range keeps only the two records from that year.
        chooseDates(LocalDate.of(2022, 1, 1), LocalDate.of(2022, 12, 31));
        frames();
        assertEquals(discharge + inpatient + "没有更多了\n", texts(all));

        tap(all, "出院小结：急性胃肠炎");
        WebActivity web = follow(viewer, WebActivity.class);
        assertTrue(loadPage(web).contains("市第一人民医院，2022-07-22<br>检查：<br>所见：症状消失<br>处理：口服益生菌"));
        assertEquals("出院小结：急性胃肠炎\n", screen(web));
        // back from the record, the filter still reaches the list
        controller.pause().stop().restart().resume();
        tap(viewer.getWindow().getDecorView(), "筛选");
        // The later range must replace the earlier one, leaving only the two newer records.
        chooseDates(LocalDate.of(2023, 1, 1), LocalDate.of(2024, 12, 31));
        frames();
        assertEquals(outpatient + checkup + "没有更多了\n", texts(all));

        // recreated, as after a rotation, each page still lists its own type
        controller.recreate();
        assertEquals(inpatient + "没有更多了\n", texts(page(controller.get(), R.id.healthManage_tabLayout, R.id.healthManage_viewPager, 2)));
    }

    @Test
    public void reportScreenShowsItsTabsAndTheDateMenuEchoesTheRange() {
        // Launched without logging in.
        HealthReportActivity report = launch(HealthReportActivity.class);
        assertEquals("报告查阅\n筛选\n全部\n门诊记录\n住院记录\n体检记录\n", screen(report));
        tap(report.getWindow().getDecorView(), "筛选");
        // The end date given is before the start date; the toast still lists the earlier date
        // first, so the menu orders the two dates itself.
        chooseDates(LocalDate.of(2024, 3, 1), LocalDate.of(2024, 2, 1));
        assertEquals("2024-02-01至2024-03-01", toast());
    }
}
