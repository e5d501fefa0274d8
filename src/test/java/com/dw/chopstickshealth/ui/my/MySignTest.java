/*
 * Drives the signing screen, opened from the My tab, for an account whose contract has expired. It
 * checks the team, doctor and package shown and follows the link to the hospital's package list.
 * It then renews twice through the continue-sign screen. Activity results are handed back by hand
 * with receiveResult, first from pay to renew and then from renew to sign, and the sign screen is
 * read only after both have arrived. The second renewal is counted as current only once the stub
 * billing server has marked its order paid.
 */
package com.dw.chopstickshealth.ui.my;

import stubserver.Billing;
import android.support.v7.widget.RecyclerView;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.WeChatStandIn;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.CommunityHospitalActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.ui.message.ContinueSignActivity;
import com.dw.chopstickshealth.wxapi.WXPayEntryActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1200dp")
public class MySignTest extends AppTestCase {

    @Test
    public void anExpiredContractIsShownAndRenewedThroughPayment() {
        // The phone number selects the stored account, and myTab logs in and opens the tab before
        // the signing entry is clicked.
        MainActivity main = MyTabTest.myTab("13800000021");
        click(main, R.id.my_tv_myAppoint);
        MySignActivity sign = follow(main, MySignActivity.class);
        assertTrue(screen(sign).contains("签约团队\n全科一团队\n签约医生\n张华") && screen(sign).contains("高血压管理包\n￥120.00\n有效期："));
        assertTrue(screen(sign).contains("已过期"));
        click(sign, R.id.signSure_tv_allServicePackage);
        assertEquals("ORG1", follow(sign, CommunityHospitalActivity.class).getIntent().getStringExtra("id"));
        click(sign, R.id.mySign_tv_continueSign);
        ContinueSignActivity renew = follow(sign, ContinueSignActivity.class);
        assertTrue(screen(renew).contains("孙伟\n签约团队\n全科一团队\n签约医生\n张华"));
        RecyclerView packages = ((EasyRecyclerView) renew.findViewById(R.id.continueSign_easyRecyclerView)).getRecyclerView();
        // This loop clicks every row's choose icon. The "please choose a package" toast after
        // submit shows that no package is chosen after it, so each click toggles a row that
        // started out selected.
        for (int i = 0; i < packages.getChildCount(); i++) {
            packages.getChildAt(i).findViewById(R.id.item_servicePackage_iv_choose).performClick();
            settle();
        }
        click(renew, R.id.continueSign_btn_submit);
        assertEquals("请选择服务包", toast());
        // Selecting only the first row makes a single package the whole renewal.
        packages.getChildAt(0).findViewById(R.id.item_servicePackage_iv_choose).performClick();
        settle();
        click(renew, R.id.continueSign_btn_submit);
        PayActivity pay = follow(renew, PayActivity.class); // the free package is paid at once
        // A result code of 0 is Activity.RESULT_CANCELED. The renew screen then sets its own
        // result code, and that code, not a fixed value, is forwarded to the sign screen.
        shadowOf(renew).receiveResult(pay.getIntent(), 0, null);
        shadowOf(sign).receiveResult(renew.getIntent(), shadowOf(renew).getResultCode(), null);
        settle();
        assertTrue(screen(sign).contains("有效期：" + java.time.LocalDate.now()) && screen(sign).contains("已过期")); // each package keeps its own term

        click(sign, R.id.mySign_tv_continueSign);
        renew = follow(sign, ContinueSignActivity.class);
        packages = ((EasyRecyclerView) renew.findViewById(R.id.continueSign_easyRecyclerView)).getRecyclerView();
        // Rows start selected, so clicking every row except index 1 leaves only the second package
        // chosen. That is why the pay screen shows its ￥120.00 price.
        for (int i = 0; i < packages.getChildCount(); i++)
            if (i != 1) {
                packages.getChildAt(i).findViewById(R.id.item_servicePackage_iv_choose).performClick();
                settle();
            }
        click(renew, R.id.continueSign_btn_submit);
        pay = follow(renew, PayActivity.class);
        assertTrue(screen(pay).contains("￥120.00"));
        click(pay, R.id.view_pay_wxPay);
        click(pay, R.id.view_pay_tv_pay);
        // With WeChatStandIn.paid unset, the entry activity finishes at once and the pay screen
        // reports only that the order was submitted. Setting the flag makes the next attempt show
        // the success page.
        assertTrue(follow(pay, WXPayEntryActivity.class).isFinishing());
        assertTrue(screen(pay).contains("订单提交成功~_~\n"));
        WeChatStandIn.paid = true;
        click(pay, R.id.view_pay_tv_pay);
        follow(pay, WXPayEntryActivity.class);
        assertEquals("支付订单\n支付成功\n返回查看\n", screen(pay));
        // Neither answer pays the order: it is still 待支付 until the provider's notice reaches the server.
        assertTrue(Billing.markPaid(pay.getIntent().getStringExtra("orderNumber")));
        shadowOf(renew).receiveResult(pay.getIntent(), 0, null);
        shadowOf(sign).receiveResult(renew.getIntent(), shadowOf(renew).getResultCode(), null);
        settle();
        assertTrue(screen(sign).contains("有效期：" + java.time.LocalDate.now()));
        // Once the paid package's term is current, the screen no longer offers a renewal.
        assertFalse(screen(sign).contains("续签"));
    }
}
