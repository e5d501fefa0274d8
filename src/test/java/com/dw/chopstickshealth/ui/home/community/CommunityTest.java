/*
 * Tests of the community features reached from home. They cover nearby communities with distances
 * from a fixed location, and community news with details and related items. They also cover a
 * hospital page with its doctors, packages and news, and an organisation's doctor list whose rows
 * open the profile, signing or chat. System properties set the location fix and the API base
 * address. The nearby test points the base at an unreachable port to make one refresh fail, then
 * restores the server's URL.
 */
package com.dw.chopstickshealth.ui.home.community;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.SignDoctorListBean;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.home.community.dynamics.CommunityDynamicsActivity;
import com.dw.chopstickshealth.ui.home.community.dynamics.CommunityDynamicsDetailsActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.CommunityHospitalActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.DoctorListActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.ServicePackageActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.SignSureActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommunityTest extends AppTestCase {

    @Test
    public void nearCommunitiesListedFromHomeOpenTheirHospitalPage() throws Exception {
        System.setProperty("location.fix", "120.1400,30.2650");
        loginAs("13800000002");
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.easyRecyclerView), "附近社区");
        NearCommunityActivity near = follow(main, NearCommunityActivity.class);
        // The fix sits at the first centre, so its distance reads 0.0km and it is listed before
        // the centre 2.5km away.
        assertTrue(screen(near), screen(near).startsWith("附近社区\n附近社区\n当前位置：120.14000, 30.26500\n"
                + "城西社区卫生服务中心\n杭州市西湖区保俶路12号\n距离：0.0km\n城东社区卫生服务中心\n杭州市上城区东坡路88号\n距离：2.5km\n"));
        // a later refresh without network keeps the list on screen
        System.setProperty("api.base", "http://127.0.0.1:1/");
        pullToRefresh(((EasyRecyclerView) near.findViewById(R.id.easyRecyclerView)).getSwipeToRefresh());
        // Restored at once so that later requests in this test reach the server again.
        System.setProperty("api.base", server.baseUrl());
        assertTrue(screen(near), screen(near).contains("\n城西社区卫生服务中心\n杭州市西湖区保俶路12号\n"));
        tap(near.getWindow().getDecorView(), "城西社区卫生服务中心");
        assertTrue(screen(follow(near, CommunityHospitalActivity.class)).startsWith("城西社区卫生服务中心\n机构简介\n城西社区卫生服务中心设有全科、中医、康复等科室。\n"));
    }

    @Test
    public void communityNewsOpensDetailsWithRelatedNewsAndJoinOpensThatHospital() {
        loginAs("13800000001");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.home_tv_lookAll);
        CommunityDynamicsActivity news = follow(main, CommunityDynamicsActivity.class);
        assertTrue(screen(news).startsWith("社区动态\n糖尿病患者健康教育课堂\n课堂内容包括饮食控制、运动与血糖监测。\n2024-04-02 09:30:00\n家庭医生签约服务进社区\n"));
        assertEquals(3, adapter(news, R.id.easyRecyclerView).getCount());
        tap(news.getWindow().getDecorView(), "家庭医生签约服务进社区");
        CommunityDynamicsDetailsActivity details = follow(news, CommunityDynamicsDetailsActivity.class);
        assertEquals("动态详情\n家庭医生签约服务进社区\n2024-03-10 10:30:00\n家庭医生团队将走进各小区，为居民讲解签约服务内容。\n来自：张华\n进入社区\n相关动态\n", screen(details));
        // The details screen lists two related items, and the first of them is the first item of
        // the news list.
        RecyclerArrayAdapter<HomeDataBean.CommDynaBean> related = adapter(details, R.id.easyRecyclerView);
        assertEquals(2, related.getCount());
        assertEquals("糖尿病患者健康教育课堂", related.getItem(0).getDynamic_title());
        // Join opens the hospital the news item belongs to.
        click(details, R.id.communityDynamics_btn_join);
        assertTrue(screen(follow(details, CommunityHospitalActivity.class)).startsWith("城东社区卫生服务中心\n"));
    }

    @Test
    public void hospitalPageShowsDoctorsPackagesAndNewsWithAMoreButtonForEach() {
        // Launched directly, with the organisation id as an extra.
        CommunityHospitalActivity hospital = launch(CommunityHospitalActivity.class, new Intent().putExtra("id", "ORG1"));
        assertTrue(screen(hospital).startsWith("城东社区卫生服务中心\n机构简介\n城东社区卫生服务中心提供基本医疗、家庭医生签约与慢病管理服务。\n团队医生\n服务包\n更多\n"
                + "基础服务包\n￥0.00\n高血压管理包\n￥120.00\n糖尿病管理包\n￥200.00\n社区动态\n更多\n糖尿病患者健康教育课堂\n"));
        RecyclerView doctors = hospital.findViewById(R.id.hospital_recycler_doctor);
        assertEquals(3, doctors.getAdapter().getItemCount());
        // Row 1 of the doctors list opens the second doctor's profile.
        doctors.getChildAt(1).performClick();
        assertTrue(screen(follow(hospital, DoctorActivity.class)).startsWith("医生主页\n分享\n王丽\n"));
        click(hospital, R.id.hospital_btn_doctorMore);
        assertTrue(screen(follow(hospital, DoctorListActivity.class)).startsWith("选择医生\n张华\n"));
        click(hospital, R.id.hospital_btn_serviceMore);
        assertTrue(screen(follow(hospital, ServicePackageActivity.class)).startsWith("服务包\n基础服务包\n"));
        click(hospital, R.id.hospital_btn_dynamicsMore);
        assertTrue(screen(follow(hospital, CommunityDynamicsActivity.class)).startsWith("社区动态\n糖尿病患者健康教育课堂\n"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void organisationsDoctorsOpenTheProfileSignOrChatAndSigningAsksAnUnverifiedUserToVerify() {
        loginAs("13800000002");
        DoctorListActivity list = launch(DoctorListActivity.class, new Intent().putExtra("org_id", "ORG1"));
        assertTrue(screen(list).startsWith("选择医生\n张华\n城东社区卫生服务中心\n从事全科医疗十五年，擅长高血压、糖尿病等慢性病管理。\n签约\n咨询\n王丽\n"));
        View root = list.getWindow().getDecorView();
        tap(root, "张华");
        assertTrue(screen(follow(list, DoctorActivity.class)).startsWith("医生主页\n分享\n张华\n"));
        tap(root, "签约");
        assertTrue(screen(follow(list, SignSureActivity.class)).startsWith("签约信息确认\n张华\n"));
        tap(root, "咨询");
        // Consulting starts a chat, and its target account is read back from lastP2PAccount.
        assertEquals("doc_d1", NimUIKit.lastP2PAccount);
        // the row that showed a photo, bound again to a doctor without one, shows the default head
        RecyclerView rows = ((EasyRecyclerView) list.findViewById(R.id.easyRecyclerView)).getRecyclerView();
        // Row 0 first gets a bitmap, then is bound to item 1, whose image was cleared. This checks
        // that a reused row does not keep the old photo.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        ImageView head = row.itemView.findViewById(R.id.item_doctor_iv_head);
        head.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        RecyclerArrayAdapter<SignDoctorListBean.DoctorChooseBean> doctors = adapter(list, R.id.easyRecyclerView);
        doctors.getItem(1).setImg("");
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter) doctors).onBindViewHolder(row, 1);
        // The head must now come from the default head resource.
        assertEquals(R.mipmap.ic_default_head, shadowOf(head.getDrawable()).getCreatedFromResId());

        // For the unverified user, signing must show the verification prompt rather than the
        // confirm screen.
        loginAs("13800000003");
        DoctorListActivity unverified = launch(DoctorListActivity.class, new Intent().putExtra("org_id", "ORG1"));
        tap(unverified.getWindow().getDecorView(), "签约");
        assertTrue(texts(dialog()).contains("您还未进行实名认证，是否前往认证？"));
    }

    @SuppressWarnings("unchecked")
    private static <T> RecyclerArrayAdapter<T> adapter(android.app.Activity activity, int id) {
        return (RecyclerArrayAdapter<T>) ((EasyRecyclerView) activity.findViewById(id)).getAdapter();
    }
}
