/*
 * Drives the family-doctor signing and service-package buying flows through the real activities,
 * using the AppTestCase helpers to log in, launch screens, press views, follow the activity each
 * press starts and read the screen text or last toast. Each test walks one screen to the next and
 * compares the full visible text against expected strings. The private helpers tick package rows
 * by their content description, place an order directly through the service API, and build the
 * intent PayActivity reads. With these, the payment test can start on a real order without passing
 * through the package screen.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import stubserver.Billing;
import android.content.Intent;
import android.view.View;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.ui.my.MySignActivity;
import com.ixvirel.http.ServiceFactory;

import org.junit.Test;

import java.util.Collections;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SignAndPayTest extends AppTestCase {

    @Test
    public void signingWithAFamilyDoctorNeedsAPackageAndLeavesTheSignUnderReview() {
        // Signing needs a logged-in resident, and the confirm screen fills its resident section
        // from this account's profile.
        loginAs("13800000002");
        DoctorActivity doctor = launch(DoctorActivity.class, new Intent().putExtra("doctorId", "D1"));
        click(doctor, R.id.doctor_tv_submit);
        SignSureActivity sure = follow(doctor, SignSureActivity.class);
        assertEquals("签约信息确认\n张华\n4.8\n签约人数：128人\n居民信息\n姓名\n王芳\n性别\n女\n民族\n汉\n出生日期\n1985-03-12\n身份证号\n330102********0022\n"
                + "联系电话\n13800000002\n家庭住址\n杭州市上城区清波街3号\n服务包\n请选择服务包\n签约团队\n全科一团队\n签约医生\n张华\n签约时间\n确认签约\n", screen(sure));
        // Submitting before any package is chosen stops on a toast and leaves the confirm screen
        // in place.
        click(sure, R.id.signSure_btn_submit);
        assertEquals("请选择服务包", toast());

        click(sure, R.id.signSure_stv_servicePackage);
        ServicePackageActivity packages = follow(sure, ServicePackageActivity.class);
        choose(packages, 0);
        choose(packages, 1);
        click(packages, R.id.service_btn_submit);
        // Returning to the confirm screen updates its package row with the chosen count, so two
        // ticks read as the first package plus "等2个服务包".
        back(packages, sure);
        assertTrue(screen(sure).contains("服务包\n基础服务包 等2个服务包\n"));
        click(sure, R.id.signSure_btn_submit);
        assertEquals("签约申请\n签约申请已提交\n请耐心等待医生审核，审核结果将通过消息通知您。\n", screen(follow(sure, SignWaitActivity.class)));

        // A fresh login reloads the session, so isSign and the doctor page reflect what the server
        // now holds for this resident rather than the earlier screens.
        loginAs("13800000002");
        assertEquals(3, App.getTnstance().isSign());
        click(launch(DoctorActivity.class, new Intent().putExtra("doctorId", "D1")), R.id.doctor_tv_submit);
        // Pressing sign again now opens a dialog reporting the review in progress instead of the
        // confirm screen.
        assertTrue(texts(dialog()).contains("签约审核中..."));
    }

    @Test
    public void packagesOpenTheirPageAndBuyingTheChosenOnesOpensPayment() {
        loginAs("13800000001");
        ServicePackageActivity packages = launch(ServicePackageActivity.class, new Intent().putExtra("org_id", "ORG1"));
        // Tapping a package name opens its detail web page, and the URL ends with that package's
        // id.
        tap(packages.getWindow().getDecorView(), "糖尿病管理包");
        assertTrue(follow(packages, WebActivity.class).getIntent().getStringExtra("url").endsWith("/ResidentApp/ServicePack/index?id=P3"));
        click(packages, R.id.service_btn_submit);
        assertEquals("请选择服务包", toast());
        // Once one row is ticked, the buy button starts PayActivity with the order total instead
        // of showing the toast.
        choose(packages, 2);
        click(packages, R.id.service_btn_submit);
        assertEquals("支付订单\n订单提交成功~_~\n应付金额\n￥200.00\n选择支付方式\n支付宝支付\n微信支付\n立即支付\n",
                screen(follow(packages, PayActivity.class)));
    }

    @Test
    public void payingAnOrderThroughTheBillingStandInStaysUnpaidAndAFreeOrderSucceedsAtOnce() {
        loginAs("13800000001");
        // The order is placed server-side, so the pay screen starts with a real order number and
        // price.
        ServicePackagePayBean order = buy("P3");
        PayActivity pay = launch(PayActivity.class, payIntent(order));
        // With no payment method selected, pay only raises a toast.
        click(pay, R.id.view_pay_tv_pay);
        assertEquals("请选择支付方式", toast());
        click(pay, R.id.view_pay_aliPay);
        click(pay, R.id.view_pay_tv_pay);
        // The payment call does not complete here, so the test blocks until the cancelled-payment
        // toast appears; the order stays unpaid on screen.
        waitUntil(() -> "取消支付".equals(toast()));
        assertTrue(screen(pay).contains("订单提交成功~_~\n"));
        // After the order is marked paid on the billing side, the next pay press reports it as
        // already paid instead of starting payment again.
        Billing.markPaid(order.getOrder_number());
        click(pay, R.id.view_pay_tv_pay);
        assertEquals("订单已支付", toast());

        // The P5 order needs no payment step, so the screen opens straight into its success state
        // with a link to the user's signings.
        PayActivity free = launch(PayActivity.class, payIntent(buy("P5")));
        assertEquals("支付订单\n支付成功\n去我的签约查看\n", screen(free));
        click(free, R.id.reservationSuccess_look);
        follow(free, MySignActivity.class);
    }

    /** Ticks the package in row i of the list. */
    private static void choose(ServicePackageActivity packages, int i) {
        java.util.ArrayList<View> ticks = new java.util.ArrayList<>();
        packages.findViewById(R.id.easyRecyclerView).findViewsWithText(ticks, "选择服务包", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ticks.get(i).performClick();
        settle();
    }

    /** Orders a package as the package screen's buy button does. */
    private static ServicePackagePayBean buy(String packageId) {
        // Sends the same one-element JSON array of package ids that the buy button builds, blocks
        // for the first response and returns its data bean.
        return ServiceFactory.createService(FactoryInters.class).buyServicePack(Collections.<String, Object>singletonMap("service_pack",
                "[{\"Service_Pack_ID\":\"" + packageId + "\"}]")).toBlocking().first().getData();
    }

    /**
     * PayActivity reads jump to pick its flow, plus the order number and price as strings; the
     * concatenation turns the total into its text form.
     */
    private static Intent payIntent(ServicePackagePayBean order) {
        return new Intent().putExtra("jump", "servicePackage").putExtra("orderNumber", order.getOrder_number())
                .putExtra("orderPrice", "" + order.getTotal_price());
    }
}
