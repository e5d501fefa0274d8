/*
 * Runs real-name verification for an unverified account, starting from the family entry's prompt.
 * Both sides of the ID card are read from picked images. Submit is then pressed repeatedly, and
 * each toast names the next missing item: the region, picked level by level in
 * SelectDicisionsActivity, then the detailed address and the agreement box. After success the
 * result is handed to the My tab, whose family entry then reports the request as under review.
 */
package com.dw.chopstickshealth.ui.my.auth;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.my.MyTabTest;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthenticationTest extends AppTestCase {

    @Test
    public void bothCardSidesAreReadTheRegionPickedAndTheRequestWaitsForReview() throws Exception {
        MainActivity main = MyTabTest.myTab("13800000003");
        click(main, R.id.my_tv_myFamily);
        tap(dialog(), "前往");
        AuthenticationActivity auth = follow(main, AuthenticationActivity.class);
        click(auth, R.id.auth_btn_submit_zheng);
        pickImage(auth, "front.png");
        click(auth, R.id.auth_btn_submit_fan);
        pickImage(auth, "back.png");
        String shown = screen(auth);
        // The name, ID number and issuing office must all have been filled in from the two card
        // images.
        assertTrue(shown, shown.contains("赵敏") && shown.contains("330102199203154022") && shown.contains("杭州市公安局上城分局"));

        tap(auth.findViewById(R.id.auth_titleBar), "提交");
        assertEquals("请选择现住地址", toast());
        // Advancing the main looper one second lets delayed work from the failed submit run before
        // the next tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(auth, R.id.addAddress_tv_area);
        SelectDicisionsActivity picker = follow(auth, SelectDicisionsActivity.class);
        // Each tap moves one level down, from province to community, and the last tap ends the
        // pick.
        for (String level : new String[]{"浙江省", "杭州市", "上城区", "湖滨街道", "东坡社区"})
            tap(picker.getWindow().getDecorView(), level);
        // The picker's result intent carries the chosen region back, and the screen shows it split
        // into area and community.
        shadowOf(auth).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(screen(auth).contains("浙江省杭州市上城区湖滨街道\n所属社区\n东坡社区"));

        tap(auth.findViewById(R.id.auth_titleBar), "提交");
        assertEquals("请输入详细的家庭住址", toast());
        type(auth, R.id.addAddress_tv_address, "东坡路5号2单元");
        click(auth, R.id.auth_cb_agreement);
        // The looper is advanced again so the checkbox change and earlier toasts settle before the
        // final submit.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(auth.findViewById(R.id.auth_titleBar), "提交");
        assertEquals("提交认证成功", toast());
        assertTrue(auth.isFinishing());

        // Code 0 is passed as the result, and the My tab reloads its state after settle.
        shadowOf(main).receiveResult(auth.getIntent(), 0, null);
        settle();
        click(main, R.id.my_tv_myFamily);
        assertTrue(texts(dialog()).contains("实名认证审核中..."));
    }
}
