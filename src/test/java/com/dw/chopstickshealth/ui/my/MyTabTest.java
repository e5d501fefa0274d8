/*
 * Tests the My tab of MainActivity and provides myTab, a helper that other test classes call to
 * log in by phone number and open that tab. The tests check the header, and the prompts the order
 * entry shows to an unverified user and to a user without a contract. They also cover the share
 * sheet and the share row it stores, the list of reviews written through the API, and the feedback
 * form's check for empty text. Different behaviour comes from choosing different accounts by
 * phone, and from editing the stub server's stored rows in place before a refresh.
 */
package com.dw.chopstickshealth.ui.my;

import android.widget.TabWidget;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.ui.home.doctor.NearDoctorActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.ui.my.setting.SettingActivity;
import com.ixvirel.http.ServiceFactory;

import org.junit.Test;

import java.time.LocalDate;
import java.time.Period;
import java.util.HashMap;
import java.util.Map;

import stubserver.Stored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyTabTest extends AppTestCase {

    /** Logs in and opens the 我的 tab. */
    public static MainActivity myTab(String phone) {
        loginAs(phone);
        // The fourth child of the tab widget is clicked next, and every test that calls this
        // helper reads that tab's screen. settle then runs pending work, so the tab has loaded
        // before the caller inspects it.
        MainActivity main = launch(MainActivity.class);
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(3).performClick();
        settle();
        return main;
    }

    @Test
    public void headerShowsTheUserAndTheItemsAskForVerificationThenSigning() throws Exception {
        MainActivity main = myTab("13800000003");
        // There is no age line yet, because the account's record holds no birth date.
        assertTrue(screen(main).startsWith("用户0003\n我的签约"));
        click(main, R.id.my_tv_myOrder);
        assertTrue(texts(dialog()).contains("您还未进行实名认证，是否前往认证？"));
        tap(dialog(), "前往");
        follow(main, AuthenticationActivity.class);
        // once the record holds a birth date and gender, a refresh shows the age
        for (Map<String, Object> resident : Stored.rows("users"))
            if ("13800000003".equals(resident.get("phone"))) {
                resident.put("gender", "2");
                resident.put("birth", "1992-03-15");
            }
        pullToRefresh(main.findViewById(R.id.my_swipeRefreshLayout));
        // Period.getYears counts only whole years, so the expected age goes up on the birthday
        // itself and not before. This matches the exact age the header should show.
        int age = Period.between(LocalDate.of(1992, 3, 15), LocalDate.now()).getYears();
        // The screen text is passed as the assertion message, so a failure prints what was
        // actually shown.
        assertTrue(screen(main), screen(main).startsWith("用户0003\n" + age + "\n我的签约"));

        main = myTab("13800000002");
        click(main, R.id.my_tv_myOrder);
        tap(dialog(), "去签约");
        // An account that is verified but has no contract gets the signing prompt, and
        // NearDoctorActivity is opened with jump set to sign.
        assertEquals("sign", follow(main, NearDoctorActivity.class).getIntent().getStringExtra("jump"));

        main = myTab("13800000001");
        // The (?s) flag lets .* run across newlines, and \d+ stands for the age line, whose value
        // depends on today's date.
        assertTrue(screen(main).matches("(?s)李明\n\\d+\n我的签约.*"));
        click(main, R.id.my_tv_myDoctor);
        assertTrue(screen(follow(main, DoctorActivity.class)).contains("张华"));
        click(main, R.id.my_tv_setting);
        assertTrue(screen(follow(main, SettingActivity.class)).contains("退出登录"));
    }

    @Test
    public void recommendingTheAppSharesThroughTheShareSheetAndTheShareIsStored() {
        MainActivity main = myTab("13800000001");
        click(main, R.id.my_tv_myRecommend);
        // startsWith is used so that anything after the cancel entry does not matter.
        assertTrue(texts(dialog()).startsWith("分享到\n微信\n朋友圈\nQQ\nQQ空间\n取消"));
        tap(dialog(), "朋友圈");
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        Map<String, Object> share = Stored.rows("shares").get(0);
        // The three stored columns are joined into one string, so a single comparison checks the
        // share type, the user name and the resident id together.
        assertEquals("2 李明 E1", share.get("share_type") + " " + share.get("user_name") + " " + share.get("empi"));
    }

    @Test
    public void myCommentsListTheReviewsIWrote() {
        loginAs("13800000001");
        Map<String, Object> review = new HashMap<>();
        review.put("keystr", "K1");
        review.put("star", "5");
        review.put("labels", "L1,L2");
        review.put("content", "随访很细致");
        // toBlocking().first() waits until the review is stored, before the tab loads. The screen
        // is expected to show label text rather than the L1 and L2 keys sent here.
        ServiceFactory.createService(FactoryInters.class).addCommentInfo(review).toBlocking().first();
        MainActivity main = myTab("13800000001");
        click(main, R.id.my_tv_myComment);
        String shown = screen(follow(main, MyCommentActivity.class));
        assertTrue(shown, shown.contains("张华\n城东社区卫生服务中心\n态度好,专业\n随访很细致"));
    }

    @Test
    public void feedbackNeedsTextThenIsSent() {
        MainActivity main = myTab("13800000001");
        click(main, R.id.my_tv_myFeedback);
        FeedBackActivity feedback = follow(main, FeedBackActivity.class);
        // Submitting with no text is rejected by a toast, and the screen stays open.
        click(feedback, R.id.feedback_btn_submit);
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.feedback_et_content, "希望增加用药提醒");
        click(feedback, R.id.feedback_btn_submit);
        assertEquals("提交成功，感谢您的反馈", toast());
        // A successful submission closes the screen.
        assertTrue(feedback.isFinishing());
    }
}
