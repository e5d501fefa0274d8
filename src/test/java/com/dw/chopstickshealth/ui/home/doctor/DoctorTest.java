/*
 * Exercises the doctor profile screen and the routes to it: directly by doctor id, from a nearby
 * community's hospital page, and from the home screen's sign and consult entries. Tests compare
 * rendered text and inspect intents the shadow activity captured without starting them. They also
 * read rows the server fixture stored through Stored, and check the chat account NimUIKit last
 * opened. The location.fix property is set before MainActivity launches, and the nearby lists and
 * their distances follow from it.
 */
package com.dw.chopstickshealth.ui.home.doctor;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.home.community.NearCommunityActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.CommunityHospitalActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.TeamIntroduceActivity;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Stored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DoctorTest extends AppTestCase {

    @Test
    public void profileShowsTheDoctorAndPlanAndCallsMapsTeamAndShares() {
        loginAs("13800000002");
        DoctorActivity doctor = launch(DoctorActivity.class, new Intent().putExtra("doctorId", "D1"));
        String shown = screen(doctor);
        assertTrue(shown, shown.startsWith("医生主页\n分享\n张华\n4.8\n城东社区卫生服务中心-家庭医生\n128\n签约人数\n98%\n回复率\n最新动态：\n春季如何预防流感\n"
                + "医生简介\n从事全科医疗十五年，擅长高血压、糖尿病等慢性病管理。\n所在团队\n张华\n家庭医生\n王丽\n护士\n出诊时间\n日期\n上午\n下午\n"));
        assertTrue(shown.endsWith("免费咨询\n立即签约\n"));
        // The schedule grid is checked by its adapter count of 7, not by its text.
        assertEquals(7, ((RecyclerView) doctor.findViewById(R.id.doctor_recycler_work)).getAdapter().getItemCount());

        click(doctor, R.id.doctor_iv_doctorPhone);
        // getNextStartedActivity returns the dial intent without starting anything, so its action
        // and tel: URI can be compared.
        Intent call = shadowOf(doctor).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13900000001", call.getAction() + " " + call.getData());
        click(doctor, R.id.doctor_iv_doctorAddress);
        assertEquals("百度地图\n高德地图\n", texts(dialog()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("请先下载安装高德地图", toast());

        click(doctor, R.id.doctor_btn_doctorMore);
        assertTrue(screen(follow(doctor, TeamIntroduceActivity.class)).startsWith("团队介绍\n全科一团队\n管辖区域：\n东坡社区、岳王社区\n团队简介\n"
                + "由全科医生、护士组成，负责辖区居民的家庭医生签约服务。\n团队成员\n张华\n签约人数：128\n"));

        tap(doctor.findViewById(R.id.doctor_titleBar), "分享");
        assertEquals("分享到\n微信\n朋友圈\nQQ\nQQ空间\n取消\n", texts(dialog()));
        tap(dialog(), "微信");
        assertEquals("分享成功", toast());
        // The share is recorded on the server with the logged-in user's name and the doctor id
        // stored as keyid.
        assertEquals("王芳 D1", Stored.rows("shares").get(0).get("user_name") + " " + Stored.rows("shares").get(0).get("keyid"));
    }

    @Test
    public void aGuestSharesADoctorsProfileFromANearCommunity() {
        // The position must be set before any activity starts, since the main screen reads it when
        // it launches.
        System.setProperty("location.fix", "120.1400,30.2650");
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.easyRecyclerView), "附近社区");
        NearCommunityActivity near = follow(main, NearCommunityActivity.class);
        tap(near.getWindow().getDecorView(), "城东社区卫生服务中心");
        CommunityHospitalActivity hospital = follow(near, CommunityHospitalActivity.class);
        ((RecyclerView) hospital.findViewById(R.id.hospital_recycler_doctor)).getChildAt(0).performClick();
        DoctorActivity doctor = follow(hospital, DoctorActivity.class);
        assertTrue(screen(doctor).startsWith("医生主页\n分享\n张华\n"));
        tap(doctor.findViewById(R.id.doctor_titleBar), "分享");
        tap(dialog(), "微信");
        assertEquals("分享成功", toast());
        // A guest has no user name, so the stored share pairs an empty name with the doctor id,
        // which gives the leading space.
        assertEquals(" D1", Stored.rows("shares").get(0).get("user_name") + " " + Stored.rows("shares").get(0).get("keyid"));
    }

    @Test
    public void nearDoctorsFromTheGivenPlaceOpenASignableProfileToSignOrAChatToConsult() {
        // From this position the only signable doctor is listed 140.1 km away.
        System.setProperty("location.fix", "121.5500,29.8700");
        loginAs("13800000002");
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.easyRecyclerView), "立即签约");
        NearDoctorActivity sign = follow(main, NearDoctorActivity.class);
        assertEquals("选择医生\n张华\n（家庭医生）\n距离：140.1km\n城东社区卫生服务中心 - 全科一团队\n从事全科医疗十五年，擅长高血压、糖尿病等慢性病管理。\n没有更多了\n", screen(sign));
        tap(sign.getWindow().getDecorView(), "张华");
        assertTrue(screen(follow(sign, DoctorActivity.class)).endsWith("免费咨询\n立即签约\n"));

        // The consult entry reuses NearDoctorActivity with a different list, and tapping a doctor
        // opens a chat instead of a profile.
        tap(main.findViewById(R.id.easyRecyclerView), "免费咨询");
        NearDoctorActivity chat = follow(main, NearDoctorActivity.class);
        assertTrue(screen(chat).startsWith("选择医生\n赵强\n（全科医生）\n距离：0.0km\n鼓楼社区卫生服务站 - 鼓楼全科团队\n"));
        tap(chat.getWindow().getDecorView(), "王丽");
        assertEquals("doc_d2", NimUIKit.lastP2PAccount);
    }

    @Test
    public void signedUserConsultsTheirFamilyDoctorFromHomeAndTheProfile() {
        loginAs("13800000001");
        MainActivity main = launch(MainActivity.class);
        // For a signed resident, the home consult entry goes straight to the family doctor's chat
        // with no picker.
        tap(main.findViewById(R.id.easyRecyclerView), "立即咨询");
        assertEquals("doc_d1", NimUIKit.lastP2PAccount);

        // Cleared so the next assertion proves the profile's chat button set the account again.
        NimUIKit.lastP2PAccount = null;
        DoctorActivity doctor = launch(DoctorActivity.class, new Intent().putExtra("doctorId", "D1"));
        // A signed resident's profile shows consult and appointment buttons in place of free
        // consult and sign.
        assertTrue(screen(doctor).endsWith("立即咨询\n立即预约\n"));
        click(doctor, R.id.doctor_tv_chat);
        assertEquals("doc_d1", NimUIKit.lastP2PAccount);
    }

    @Test
    public void blogDetailsScreenOpensWhenStartedDirectly() {
        // Started with no extras, the details screen still renders, showing only its title text
        // twice.
        assertEquals("医生动态\n医生动态\n", screen(launch(DoctorDynamicsDetailsActivity.class)));
    }
}
