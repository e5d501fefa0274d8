/*
 * Tests the message tab and the screens it opens: the offline reload path, the system and doctor
 * message lists, reading and deleting messages, and the service evaluation a doctor message leads
 * to. The api.base system property first points the client at an unreachable address to force the
 * network error, then back to the fixture server. day builds the date prefix that expected
 * timestamps use, so messages seeded relative to today compare correctly on any run.
 */
package com.dw.chopstickshealth.ui.message;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabWidget;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.my.MyCommentActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageTabTest extends AppTestCase {

    /**
     * Returns the ISO date of today minus daysAgo followed by a space, ready for the time to be
     * appended, as in day(2) + "16:00:00".
     */
    private static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo) + " ";
    }

    @Test
    public void messageHomeOffersReloadOfflineThenShowsTheLatestAndMyChatsAndATappedContactOpensItsChat() {
        loginAs("13800000001");
        MainActivity main = launch(MainActivity.class);
        RecentContactsFragment.addRecentContact("doc_d1", "张华", "请按时服药"); // the doctor's message, through the IM stand-in
        System.setProperty("api.base", "http://127.0.0.1:1/"); // no network
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(1).performClick();
        settle();
        View home = main.findViewById(R.id.message_loadingLayout);
        // With the API unreachable, the tab shows only the network-error text and its reload
        // button.
        assertEquals("网络异常\n重新加载\n", texts(home));

        // The base URL must be restored before the reload tap, or the reload would fail again.
        System.setProperty("api.base", server.baseUrl());
        tap(home, "重新加载");
        // After reloading, the tab lists the latest system message, the latest doctor message and
        // the recent chat added above.
        assertTrue(texts(home).startsWith("系统消息\n" + day(12) + "09:00:00\n实名认证提醒\n医生消息\n" + day(2) + "16:00:00\n请为本次服务评价\n最近聊天\n张华\n请按时服药\n"));
        // Cleared so the next assertion shows that tapping the chat row opened it.
        NimUIKit.lastP2PAccount = null;
        tap(home, "请按时服药");
        assertEquals("doc_d1", NimUIKit.lastP2PAccount);

        loginAs("13800000002"); // another resident on the device sees none of these chats
        main = launch(MainActivity.class);
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(1).performClick();
        settle();
        assertFalse(texts(main.findViewById(R.id.message_loadingLayout)).contains("请按时服药"));
    }

    @Test
    public void systemMessagesAreListedReadInFullAndDeleted() {
        loginAs("13800000001");
        MainActivity main = launch(MainActivity.class);
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(1).performClick();
        settle();
        click(main, R.id.message_linear_system);
        SystemMessageActivity list = follow(main, SystemMessageActivity.class);
        String upgrade = "系统升级通知\n未读\n系统将于本周日凌晨进行升级维护。\n" + day(20) + "08:00:00\n删除\n";
        // Both system messages start unread, and the newest is listed first.
        assertEquals("系统消息\n实名认证提醒\n未读\n完成实名认证后即可签约家庭医生。\n" + day(12) + "09:00:00\n删除\n" + upgrade + "没有更多了\n", screen(list));

        tap(list.getWindow().getDecorView(), "系统升级通知");
        // Tapping a message opens an AlertDialog whose title is the subject and whose message is
        // the sender, the time, a blank line, then the body.
        assertEquals("系统升级通知", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("发送人：系统消息\n时间：" + day(20) + "08:00:00\n\n系统将于本周日凌晨进行升级维护。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        tap(dialog(), "确定");
        // The first delete link belongs to the first row, the real-name reminder.
        tap(list.getWindow().getDecorView(), "删除");
        assertEquals("确定删除这条消息吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        tap(dialog(), "确定");
        assertEquals("删除成功", toast());
        // Reading the upgrade message cleared its unread label, and the reminder is gone after
        // deletion.
        String read = upgrade.replace("未读\n", "");
        assertEquals("系统消息\n" + read + "没有更多了\n", screen(list));
        // A fresh launch with sendType 1 shows the same list, so both the read mark and the
        // deletion were stored on the server.
        assertEquals("系统消息\n" + read + "没有更多了\n", screen(launch(SystemMessageActivity.class, new Intent().putExtra("sendType", 1))));
    }

    @Test
    public void aReviewRequestOpensTheEvaluationWhichNeedsTextAndIsStored() {
        loginAs("13800000001");
        // sendType 2 opens the list of doctor messages instead of system messages.
        SystemMessageActivity doctor = launch(SystemMessageActivity.class, new Intent().putExtra("sendType", 2));
        tap(doctor.getWindow().getDecorView(), "请为本次服务评价");
        EvaluationActivity evaluation = follow(doctor, EvaluationActivity.class);
        assertTrue(screen(evaluation).startsWith("服务评价\n张华-城东社区卫生服务中心\n服务评分\n评价标签\n态度好\n专业\n耐心细致\n准时\n讲解清楚\n"));
        click(evaluation, R.id.evaluation_btn_submit);
        assertEquals("请输入评价内容", toast());

        type(evaluation, R.id.evaluation_et_content, "上门随访很细心");
        View stars = evaluation.findViewById(R.id.evaluation_star);
        // The rating bar is set by a touch down and up at 70% of its width, both stamped with the
        // same time.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            stars.dispatchTouchEvent(MotionEvent.obtain(now, now, action, stars.getWidth() * 0.7f, stars.getHeight() / 2f, 0));
        tap(evaluation.getWindow().getDecorView(), "专业");
        click(evaluation, R.id.evaluation_btn_submit);
        assertEquals("评价成功", toast());
        assertTrue(evaluation.isFinishing());
        // Robolectric does not deliver the activity result by itself, so the evaluation's result
        // code is handed back to the message list, which then reloads.
        shadowOf(doctor).receiveResult(shadowOf(doctor).getNextStartedActivityForResult().intent, shadowOf(evaluation).getResultCode(), null);
        // Idles the main looper for 100 ms so the reloaded list is shown before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen(doctor).startsWith("医生消息\n请为本次服务评价\n张华医生已完成上门随访，请对本次服务进行评价。\n"));
        // The stored evaluation appears under my comments with its tag, its text and today's date.
        assertTrue(screen(launch(MyCommentActivity.class)).startsWith("我的评价\n张华\n城东社区卫生服务中心\n专业\n上门随访很细心\n" + LocalDate.now()));
    }
}
