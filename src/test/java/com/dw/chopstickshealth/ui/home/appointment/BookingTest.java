/*
 * Tests of appointment booking from the home tab. They cover the booking home with the user's
 * doctor and team, and specialist booking with another doctor and patient through confirmation and
 * payment. They also cover home visit booking with its item and address checks, ending in the my
 * appointments list. The tall screen set by the qualifier lets every list row lay out, so text
 * searches can find them. The helpers open the booking home as the signed user, pick the first
 * free time from the time dialog, and edit the service address in its dialog.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.WeChatStandIn;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.dw.chopstickshealth.ui.my.reservation.MyAppointmentActivity;
import com.dw.chopstickshealth.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Stored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that every row of the lists is laid out. */
@Config(qualifiers = "h1200dp")
public class BookingTest extends AppTestCase {

    /** The home tab's 预约 button, as the signed resident taps it. */
    private static AppointmentHoneActivity bookingHome() {
        loginAs("13800000001");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_tv_yuyue);
        return follow(main, AppointmentHoneActivity.class);
    }

    /** Picks the first free time: the first open half-day, then its first time in the list. */
    private static String pickFirstTime(Activity booking) {
        tap(booking.findViewById(R.id.seeDoctor_recycler_work), "预约");
        // The latest dialog is the time list; clicking row 0 chooses it, and its text is returned
        // so tests can look for it on later screens.
        ListView times = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        times.performItemClick(times.getChildAt(0), 0, 0);
        return times.getItemAtPosition(0).toString();
    }

    private static void editAddress(Activity booking, String address) {
        click(booking, R.id.seeDoctor_tv_selectServiceAddress);
        ArrayList<View> fields = new ArrayList<>();
        // The address field is found as the first focusable view reached from the dialog's focused
        // view, not by id.
        dialog().findFocus().addFocusables(fields, View.FOCUS_DOWN);
        ((EditText) fields.get(0)).setText(address);
        tap(dialog(), "确定");
    }

    @Test
    public void bookingHomeShowsMyDoctorAndTheTeamAndBooksWithTheTappedDoctor() {
        AppointmentHoneActivity home = bookingHome();
        String shown = screen(home);
        // The header starts with the user's own doctor as the one to book.
        assertTrue(shown, shown.startsWith("预约服务\n我的家庭医生\n张华\n家庭医生  城东社区卫生服务中心\n预约医生：张华\n治疗预约\n上门服务\n专科预约\n服务预约\n"));
        assertTrue(shown, shown.contains("王丽\n护士  全科一团队\n") && shown.contains("陈刚\n内科医生  慢病管理团队\n") && shown.endsWith("没有更多了\n"));

        // Tapping a team row makes that doctor the one to book, and the service screen opened next
        // receives that doctor.
        tap(home.findViewById(R.id.appointment_recyclerView), "王丽");
        assertTrue(screen(home).contains("预约医生：王丽\n"));
        click(home, R.id.appointment_tv_service);
        ReservationServiceActivity service = follow(home, ReservationServiceActivity.class);
        assertTrue(screen(service).startsWith("服务预约\n王丽\n护士  城东社区卫生服务中心\n"));
    }

    @Test
    public void specialistBookingWithAnotherDoctorAndPatientIsConfirmedAndWaitsForPayment() {
        AppointmentHoneActivity home = bookingHome();
        click(home, R.id.appointment_tv_specialist);
        SeeDoctorActivity booking = follow(home, SeeDoctorActivity.class);
        click(booking, R.id.seeDoctor_btn_submit);
        // Submitting before a time is chosen is refused with a toast.
        assertEquals("请选择预约时间", toast());

        click(booking, R.id.seeDoctor_tv_updateDoctor);
        // Changing doctor reopens the booking home in choose mode, with a different header; back
        // returns the pick to the booking screen.
        AppointmentHoneActivity choose = follow(booking, AppointmentHoneActivity.class);
        assertTrue(screen(choose).startsWith("选择医生\n我的家庭医生\n张华\n家庭医生  城东社区卫生服务中心\n团队医生（点击选择）\n"));
        tap(choose.findViewById(R.id.appointment_recyclerView), "陈刚");
        back(choose, booking);
        click(booking, R.id.seeDoctor_tv_reChoosePatient);
        FamilyActivity family = follow(booking, FamilyActivity.class);
        tap(family.getWindow().getDecorView(), "陈静");
        back(family, booking);
        String time = pickFirstTime(booking);
        assertTrue(screen(booking), screen(booking).startsWith("专科预约\n陈刚\n内科医生  城东社区卫生服务中心\n"));
        // The chosen time appears after a space, and the patient picked from the family list
        // replaces the default one.
        assertTrue(screen(booking), screen(booking).contains(" " + time + "\n就诊人\n重新选择\n配偶\n陈静\n"));

        click(booking, R.id.seeDoctor_btn_submit);
        SureReservationActivity sure = follow(booking, SureReservationActivity.class);
        // (?s) lets the pattern span lines. Only the date is a pattern, since it depends on the
        // day the test runs.
        assertTrue(screen(sure), screen(sure).matches("(?s)确认预约\n预约类型\n专科预约\n预约医生\n陈刚（内科医生）\n就诊地点\n城东社区卫生服务中心\n杭州市上城区东坡路88号\n"
                + "预约时间\n\\d{4}-\\d\\d-\\d\\d " + time + "\n就诊人\n配偶  陈静\n联系电话\n13800000011\n病情描述\n确认预约\n"));
        // An emptied phone field blocks submission.
        type(sure, R.id.sureReservation_et_phone, "");
        click(sure, R.id.sureReservation_btn_submit);
        assertEquals("请输入联系电话", toast());
        type(sure, R.id.sureReservation_et_phone, "13800000011");
        type(sure, R.id.sureReservation_et_remark, "反复头晕一周");
        click(sure, R.id.sureReservation_btn_submit);

        ReservationSuccessActivity result = follow(sure, ReservationSuccessActivity.class);
        assertEquals("预约结果\n订单提交成功~_~\n应付金额\n￥20.00\n选择支付方式\n支付宝支付\n微信支付\n立即支付\n", screen(result));
        click(result, R.id.view_pay_tv_pay);
        // Paying without a chosen method is refused.
        assertEquals("请选择支付方式", toast());
        click(result, R.id.view_pay_aliPay);
        click(result, R.id.view_pay_tv_pay);
        // The first method's flow ends in a cancel toast that arrives later, so the test polls for
        // it; the screen keeps the unpaid state.
        waitUntil(() -> "取消支付".equals(toast()));
        assertTrue(screen(result).contains("订单提交成功~_~\n"));
        click(result, R.id.view_pay_wxPay);
        click(result, R.id.view_pay_tv_pay);
        // The second method's entry activity finishes at once; while unpaid, the screen stays
        // unpaid and the last stored order keeps state 1.
        assertTrue(follow(result, WXPayEntryActivity.class).isFinishing());
        assertTrue(screen(result).contains("订单提交成功~_~\n"));
        List<? extends Map<String, Object>> orders = Stored.rows("orders");
        assertEquals("1", orders.get(orders.size() - 1).get("order_state"));
        // With paid set, the next payment attempt turns the result screen to success with a link
        // to view the booking.
        WeChatStandIn.paid = true;
        click(result, R.id.view_pay_tv_pay);
        follow(result, WXPayEntryActivity.class);
        assertEquals("预约结果\n恭喜您，预约成功~_~\n查看预约\n", screen(result));
    }

    @Test
    public void visitBookingNeedsAnItemAndAnAddressAndShowsUpUnderMyAppointments() {
        AppointmentHoneActivity home = bookingHome();
        click(home, R.id.appointment_tv_visit);
        ReservationServiceActivity booking = follow(home, ReservationServiceActivity.class);
        assertTrue(screen(booking), screen(booking).contains("选择服务项目\n基础服务包\n￥0.00\n"));
        assertTrue(screen(booking), screen(booking).contains("血压随访\n已用0次 / 剩余4次\n"));
        // The visit form shows the default service package's items and the user's stored address.
        assertTrue(screen(booking), screen(booking).endsWith("服务地址\n浙江省杭州市上城区湖滨街道东坡路1号3幢201\n修改地址\n下一步\n"));
        String time = pickFirstTime(booking);
        click(booking, R.id.seeDoctor_btn_submit);
        // The checks run in order: first a time, then an item, then an address. An emptied address
        // is refused even after an item is chosen.
        assertEquals("请选择服务项目", toast());
        tap(booking.findViewById(R.id.mySign_recyclerView_service), "血压随访");
        editAddress(booking, "");
        click(booking, R.id.seeDoctor_btn_submit);
        assertEquals("请填写服务地址", toast());
        editAddress(booking, "东坡路1号3幢201");
        assertTrue(screen(booking), screen(booking).contains("服务地址\n东坡路1号3幢201\n"));

        click(booking, R.id.seeDoctor_btn_submit);
        SureReservationActivity sure = follow(booking, SureReservationActivity.class);
        // The visit confirmation lists the item, the address and the user's own phone. Submitting
        // it goes straight to success, with no payment step.
        assertTrue(screen(sure), screen(sure).contains("服务项目\n血压随访\n服务地址\n东坡路1号3幢201\n联系电话\n13800000001\n"));
        click(sure, R.id.sureReservation_btn_submit);
        ReservationSuccessActivity result = follow(sure, ReservationSuccessActivity.class);
        assertEquals("预约结果\n恭喜您，预约成功~_~\n查看预约\n", screen(result));
        click(result, R.id.reservationSuccess_look);
        MyAppointmentActivity mine = follow(result, MyAppointmentActivity.class);
        ((TabLayout) mine.findViewById(R.id.appointment_tabLayout)).getTabAt(1).select();
        settle();
        assertTrue(screen(mine), screen(mine).contains("张华") && screen(mine).contains(time));
    }
}
