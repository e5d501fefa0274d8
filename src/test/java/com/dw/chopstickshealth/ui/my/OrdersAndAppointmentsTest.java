/*
 * Tests the appointment and order lists reached from the My tab. Each test first creates its own
 * data through the FactoryInters API that the app uses, and only then opens the screens. One test
 * follows a booking as it is shown, cancelled and deleted. The other filters orders down to unpaid
 * ones, opens the details and payment screens, and cancels the order. Results between screens are
 * delivered with receiveResult, so the order list changes only after the details screen's result
 * is handed back.
 */
package com.dw.chopstickshealth.ui.my;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.ui.my.order.MyOrderActivity;
import com.dw.chopstickshealth.ui.my.order.OrderDetailsActivity;
import com.dw.chopstickshealth.ui.my.reservation.MyAppointmentActivity;
import com.ixvirel.http.ServiceFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersAndAppointmentsTest extends AppTestCase {

    /**
     * Each call builds a fresh service from ServiceFactory, and every test calls it only after
     * loginAs.
     */
    private static FactoryInters api() {
        return ServiceFactory.createService(FactoryInters.class);
    }

    @Test
    public void aBookingIsShownCancelledAndDeleted() {
        loginAs("13800000001");
        Map<String, Object> booking = new HashMap<>();
        booking.put("r_doctorid", "D1");
        // The booking is set for tomorrow at 09:00, so it is always in the future. The value is
        // the ISO date, a space, then the time.
        booking.put("r_time", LocalDate.now().plusDays(1) + " 09:00");
        booking.put("t_username", "李明");
        booking.put("t_mobile", "13800000001");
        api().addTreatmentReservation(booking).toBlocking().first();
        MainActivity main = MyTabTest.myTab("13800000001");
        click(main, R.id.my_tv_mySubscribe);
        MyAppointmentActivity bookings = follow(main, MyAppointmentActivity.class);
        assertTrue(screen(bookings).contains("门诊预约\n待支付\n医生：张华（城东社区卫生服务中心）"));
        // Tapping the patient label on the booking's row opens its detail dialog.
        tap(bookings.getWindow().getDecorView(), "就诊人");
        assertTrue(texts(dialog()).contains("预约状态：待支付\n预约医生：张华"));
        // Cancelling takes two dialogs: one to choose the action and one to confirm it.
        tap(dialog(), "取消预约");
        tap(dialog(), "确认取消");
        assertEquals("取消预约成功", toast());
        assertTrue(screen(bookings).contains("门诊预约\n已取消"));
        tap(bookings.getWindow().getDecorView(), "就诊人");
        // Deleting is done on the cancelled booking, and afterwards the list has nothing left to
        // show.
        tap(dialog(), "删除");
        tap(dialog(), "确定");
        assertEquals("删除预约成功", toast());
        assertTrue(screen(bookings).contains("暂无数据"));
    }

    @Test
    public void unpaidOrdersAreFilteredPaidOrCancelled() {
        loginAs("13800000001");
        Map<String, Object> buy = new HashMap<>();
        // service_pack carries a JSON array of package ids; this order holds one package, P3.
        buy.put("service_pack", "[{\"Service_Pack_ID\":\"P3\"}]");
        api().buyServicePack(buy).toBlocking().first();
        MainActivity main = MyTabTest.myTab("13800000001");
        click(main, R.id.my_tv_myOrder);
        MyOrderActivity orders = follow(main, MyOrderActivity.class);
        tap(orders.findViewById(R.id.order_titleBar), "筛选");
        ListView states = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 with id 1 picks the second filter entry, and the title then reads as the
        // unpaid-orders list.
        states.performItemClick(null, 1, 1);
        settle();
        assertTrue(screen(orders).startsWith("待支付订单\n筛选\n糖尿病管理包\n待支付\n"));
        tap(orders.getWindow().getDecorView(), "糖尿病管理包");
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        assertTrue(screen(details).contains("￥200\n支付状态\n未支付\n取消订单\n去支付"));
        click(details, R.id.orderDetails_btn_pay);
        PayActivity pay = follow(details, PayActivity.class);
        assertTrue(screen(pay).contains("应付金额\n￥200.00"));
        // The pay screen returns 0 (cancelled) without paying, so the order is still unpaid when
        // it is cancelled next.
        shadowOf(details).receiveResult(pay.getIntent(), 0, null);
        settle();
        click(details, R.id.orderDetails_btn_cancel);
        tap(dialog(), "确定");
        assertEquals("取消订单成功", toast());
        // After cancelling, the screen ends at the payment state, so neither the cancel button nor
        // the pay button is shown any more.
        assertTrue(screen(details).endsWith("未支付\n"));
        shadowOf(orders).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), null);
        settle();
        // The filter shows only unpaid orders and the single order is now cancelled, so the list
        // is empty.
        assertTrue(screen(orders).contains("暂无数据"));
    }
}
