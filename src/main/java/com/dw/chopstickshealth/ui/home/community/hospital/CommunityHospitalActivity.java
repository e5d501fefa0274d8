/*
 * Shows one community organisation's page: its intro, logo and name, a horizontal row of team
 * doctors, a list of service packages and a list of news items, all filled from one presenter
 * request keyed by the organisation id in the intent extra "id". initData reads that id, initView
 * sets up the three lists and sends the request, and the presenter answers through
 * setHospitalData, which replaces the contents of every list. The loading layout shows progress or
 * a no-network state only while isFirst is true, that is before the first result; its reload
 * button repeats the same request. Item taps and the three "more" buttons open other screens,
 * passing the organisation id or the tapped item's id.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.HospitalMainDoctorAdapter;
import com.dw.chopstickshealth.adapter.HospitalMainDynamicsAdapter;
import com.dw.chopstickshealth.adapter.HospitalMainServiceAdapter;
import com.dw.chopstickshealth.bean.CommunityHospitalBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.dw.chopstickshealth.ui.home.community.dynamics.CommunityDynamicsActivity;
import com.dw.chopstickshealth.ui.home.community.dynamics.CommunityDynamicsDetailsActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

/**
 * <li>Description: 社区机构详情
 */
public class CommunityHospitalActivity extends BaseMvpActivity<CommunityContract.CommunityHospitalView, CommunityPresenterContract.CommunityHospitalPresenter> implements CommunityContract.CommunityHospitalView {

    @BindView(R.id.hospital_titleBar)
    TitleBar titleBar;
    @BindView(R.id.hospital_iv_logo)
    ImageView hospitalIvLogo;
    @BindView(R.id.hospital_tv_content)
    TextView tvContent;
    @BindView(R.id.hospital_recycler_doctor)
    RecyclerView recyclerDoctor;
    @BindView(R.id.hospital_btn_doctorMore)
    ImageView btnDoctorMore;
    @BindView(R.id.hospital_recycler_service)
    RecyclerView recyclerService;
    @BindView(R.id.hospital_btn_serviceMore)
    TextView btnServiceMore;
    @BindView(R.id.hospital_recycler_dynamics)
    RecyclerView recyclerDynamics;
    @BindView(R.id.hospital_btn_dynamicsMore)
    TextView btnDynamicsMore;
    @BindView(R.id.hospital_loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Organisation id from the launching intent, reused for every reload and sent as "org_id" to
     * the doctor, service and news list screens; initData replaces the empty default with the
     * extra, which is null when the extra is absent.
     */
    private String orgId = "";
    private HospitalMainDoctorAdapter doctorAdapter;
    private HospitalMainServiceAdapter serviceAdapter;
    private HospitalMainDynamicsAdapter dynamicsAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_community_hospital;
    }

    @Override
    protected void initData() {
        // initView and the reload listener both request with this value.
        orgId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {

        // The title stays blank until setHospitalData supplies the organisation name.
        titleBar.setNameText("");

        // Doctors scroll sideways in a single row, while the service and news lists below are
        // vertical.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerDoctor.setLayoutManager(linearLayoutManager);
        recyclerDoctor.setAdapter(doctorAdapter = new HospitalMainDoctorAdapter(context));

        recyclerService.setLayoutManager(new LinearLayoutManager(context));
        // The divider is 0.5 dp thick in the border colour, inset 16 dp on the left and 0 on the
        // right; dip2px turns these into pixels for the screen density.
        recyclerService.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, .5f), DisplayUtil.dip2px(context, 16f), 0));
        recyclerService.setAdapter(serviceAdapter = new HospitalMainServiceAdapter(context));

        recyclerDynamics.setLayoutManager(new LinearLayoutManager(context));
        recyclerDynamics.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, .5f), DisplayUtil.dip2px(context, 16f), 0));
        recyclerDynamics.setAdapter(dynamicsAdapter = new HospitalMainDynamicsAdapter(context));

        // First request; its progress comes back through showLoading and hideLoading, and its data
        // through setHospitalData.
        presenter.getCommunityHospital(orgId);
    }

    @Override
    protected void initListener() {
        // The error state's reload button sends the same request again with the same orgId.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getCommunityHospital(orgId);
            }
        });

        dynamicsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, CommunityDynamicsDetailsActivity.class);
                // row_id is joined to an empty string so it is sent as a String extra, whatever
                // its type, under the key "id".
                intent.putExtra("id", dynamicsAdapter.getItem(position).getRow_id() + "");
                backHelper.forward(intent);
            }
        });

        doctorAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, DoctorActivity.class);
                // The doctor screen gets both the member id and the doctor site of the tapped
                // doctor.
                intent.putExtra("doctorId", doctorAdapter.getItem(position).getMember_id());
                intent.putExtra("doctor_site", doctorAdapter.getItem(position).getDoctor_site());
                backHelper.forward(intent);
            }
        });

        serviceAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping any service row opens the organisation's full package list, not the
                // tapped package, so position is not read.
                Intent intent = new Intent(context, ServicePackageActivity.class);
                intent.putExtra("org_id", orgId);
                backHelper.forward(intent);
            }
        });

    }

    @Override
    public CommunityPresenterContract.CommunityHospitalPresenter initPresenter() {
        return new CommunityPresenterContract.CommunityHospitalPresenter();
    }

    /**
     * One handler serves all three "more" buttons, and each case passes orgId as "org_id" to the
     * matching full-list screen; ids outside the switch do nothing.
     */
    @OnClick({R.id.hospital_btn_doctorMore, R.id.hospital_btn_serviceMore, R.id.hospital_btn_dynamicsMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hospital_btn_doctorMore:
                Intent intent1 = new Intent(context, DoctorListActivity.class);
                intent1.putExtra("org_id", orgId);
                backHelper.forward(intent1);
                break;
            case R.id.hospital_btn_serviceMore:
                Intent intent2 = new Intent(context, ServicePackageActivity.class);
                intent2.putExtra("org_id", orgId);
                backHelper.forward(intent2);
                break;
            case R.id.hospital_btn_dynamicsMore:
                Intent intent3 = new Intent(context, CommunityDynamicsActivity.class);
                intent3.putExtra("org_id", orgId);
                backHelper.forward(intent3);
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only the first load replaces the page with the no-network view; once data has been
        // shown, the content stays and only the base class reacts.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        // Later loads show no full-screen progress, so the current content stays visible while a
        // reload runs.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // This sets Success unconditionally, so if it runs after noNetWork it replaces the
        // No_Network status.
        loadingLayout.setStatus(LoadingLayout.Success);

        super.hideLoading();
    }

    @Override
    public void setHospitalData(CommunityHospitalBean data) {
        // Clearing isFirst makes later reloads keep the page instead of switching to full-screen
        // loading or error states. Each list is cleared before addAll so a reload replaces rows
        // rather than appending them.
        isFirst = false;
        doctorAdapter.clear();
        serviceAdapter.clear();
        dynamicsAdapter.clear();

        // The header fields are set only when hospital info is present; otherwise the previous
        // intro, logo and title remain.
        if (data.getHospitalInf() != null) {
            tvContent.setText(data.getHospitalInf().getHospital_Intro());
            // The logo is loaded from hospital_route, with ic_default_icon passed as the default
            // image.
            ImageLoadTool.load(context, hospitalIvLogo, data.getHospitalInf().getHospital_route(), R.drawable.ic_default_icon);
            titleBar.setNameText(data.getHospitalInf().getHospital_name());
        }
        doctorAdapter.addAll(data.getTeamDoctor());
        serviceAdapter.addAll(data.getOrgServicePackage());
        dynamicsAdapter.addAll(data.getCommDyna());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views once the
        // base onCreate has returned.
        ButterKnife.bind(this);
    }
}
