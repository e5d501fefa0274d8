/*
 * Shows a care team's name, area, description and member doctors for the org and team ids passed
 * in by intent. initView sets up the doctor list and asks the presenter for the data, and
 * setTeamIntroduction fills the text views and replaces the list contents. Tapping a doctor opens
 * DoctorActivity with that doctor's id and site. Before the first successful load, loading and
 * no-network states show in the full-page loadingLayout.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DoctorDesc1Adapter;
import com.dw.chopstickshealth.bean.TeamIntroductionBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

public class TeamIntroduceActivity extends BaseMvpActivity<CommunityContract.TeamIntroductionView,
        CommunityPresenterContract.TeamIntroductionPresenter> implements CommunityContract.TeamIntroductionView {


    @BindView(R.id.teamIntroduce_tv_name)
    TextView tvName;
    @BindView(R.id.teamIntroduce_tv_area)
    TextView tvArea;
    @BindView(R.id.teamIntroduce_tv_desc)
    TextView tvDesc;
    @BindView(R.id.teamIntroduce_recycler_doctor)
    RecyclerView recyclerDoctor;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    private String orgId;
    private String teamId;
    private DoctorDesc1Adapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_introduce;
    }

    @Override
    protected void initData() {
        // A missing extra leaves its id null, and it is then sent to the presenter as it is.
        orgId = getIntent().getStringExtra("org_id");
        teamId = getIntent().getStringExtra("team_id");
    }

    @Override
    protected void initView() {

        recyclerDoctor.setLayoutManager(new LinearLayoutManager(context));
        // Draws 0.5dp dividers between doctors, inset 16dp on the left and not at all on the
        // right.
        recyclerDoctor.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context,0.5F),DisplayUtil.dip2px(context,16),0));
        // The adapter field must be set before initListener attaches its item-click listener.
        recyclerDoctor.setAdapter(adapter = new DoctorDesc1Adapter(context));

        presenter.getTeamIntroduction(orgId,teamId);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retrying after a full-page error repeats the first request with the same ids.
                presenter.getTeamIntroduction(orgId,teamId);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //医生详情
                Intent intent = new Intent(context, DoctorActivity.class);
                // The doctor's id and site are read from the tapped row and passed to
                // DoctorActivity.
                intent.putExtra("doctorId",adapter.getItem(position).getDoctor_id());
                intent.putExtra("doctor_site",adapter.getItem(position).getDoctor_site());
                backHelper.forward(intent);
            }
        });
    }


    @Override
    public CommunityPresenterContract.TeamIntroductionPresenter initPresenter() {
        return new CommunityPresenterContract.TeamIntroductionPresenter();
    }

    @Override
    public void setTeamIntroduction(TeamIntroductionBean data) {
        // Clearing isFirst stops later loading and network states from using the full-page layout.
        isFirst = false;
        tvName.setText(data.getTeamIntrInfo().getTeam_name());
        tvArea.setText(data.getTeamIntrInfo().getJurisdiction());
        tvDesc.setText(data.getTeamIntrInfo().getTeam_intr());
        // The list is cleared before adding, so a reload replaces the members instead of appending
        // a second copy.
        adapter.clear();
        adapter.addAll(data.getTeammember());
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst){
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        // After the first load nothing is shown, because the base showLoading is not called.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void hideLoading() {
        // Each call marks the layout as loaded and then lets the base class hide its indicator.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
