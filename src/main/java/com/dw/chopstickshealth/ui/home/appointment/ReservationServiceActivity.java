package com.dw.chopstickshealth.ui.home.appointment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DoctorWorkAdapter;
import com.dw.chopstickshealth.adapter.ReservationServicePackageAdapter;
import com.dw.chopstickshealth.bean.AddressBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.dw.chopstickshealth.presenter.ReservationPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * Visit (type 2, 上门服务) and service (type 4, 服务预约) booking. Extras: "type" (int) and
 * "doctor_id" (empty means the family doctor). Shows the doctor, the doctor's work plan — an open
 * half-day offers its free times —, the patient, the service items of the user's packages to tick
 * (only items with uses left), and for visits the service address (the user's default address
 * until edited). "下一步" opens {@link SureReservationActivity} with "type", "doctor", "member",
 * "time" ("yyyy-MM-dd HH:mm"), "service" (the ticked items' names joined by "、") and
 * "serviceAddress".
 */
public class ReservationServiceActivity extends BaseMvpActivity<ReservationContract.TreatmentReservationView,
        ReservationPresenterContract.TreatmentReservationPresenter> implements ReservationContract.TreatmentReservationView {

    private static final int REQUEST_FAMILY = 1;
    private static final int REQUEST_DOCTOR = 2;

    @BindView(R.id.seeDoctor_iv_doctorHead)
    ImageView ivDoctorHead;
    @BindView(R.id.seeDoctor_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.seeDoctor_tv_updateDoctor)
    TextView tvUpdateDoctor;
    @BindView(R.id.seeDoctor_tv_doctorDesc)
    TextView tvDoctorDesc;
    @BindView(R.id.seeDoctor_recycler_work)
    RecyclerView recyclerWork;
    @BindView(R.id.seeDoctor_tv_appTime)
    TextView tvAppTime;
    @BindView(R.id.seeDoctor_tv_reChoosePatient)
    TextView tvReChoosePatient;
    @BindView(R.id.seeDoctor_tv_patientTag)
    TextView tvPatientTag;
    @BindView(R.id.seeDoctor_tv_patientName)
    TextView tvPatientName;
    @BindView(R.id.seeDoctor_tv_patientAge)
    TextView tvPatientAge;
    @BindView(R.id.seeDoctor_tv_patientNumber)
    TextView tvPatientNumber;
    @BindView(R.id.seeDoctor_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.seeDoctor_LoadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.seeDoctor_TitleBar)
    TitleBar titleBar;
    @BindView(R.id.mySign_recyclerView_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.seeDoctor_tv_selectServiceAddress)
    TextView serviceAddress;
    @BindView(R.id.seeDoctor_tv_serviceAddress)
    TextView tvServiceAddress;
    @BindView(R.id.seeDoctor_linear_serviceAddress)
    LinearLayout linearServiceAddress;

    private DoctorWorkAdapter workAdapter;
    private ReservationServicePackageAdapter packageAdapter;
    /**
     * 2 visit service, 4 service (the presenter's numbering).
     */
    private int type = 4;
    private String doctorId = "";
    private TreatmentReservationBean.DoctorInfoBean doctor;
    private FamilyBean.RowDataBean member;
    /**
     * The chosen time as sent: "yyyy-MM-dd HH:mm"; empty until chosen.
     */
    private String time = "";
    /**
     * Whether the packages were shown once (a doctor change keeps the ticks).
     */
    private boolean packagesShown;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reservation_service;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 4);
        doctorId = getIntent().getStringExtra("doctor_id");
        if (doctorId == null) doctorId = "";
    }

    @Override
    protected void initView() {
        titleBar.setNameText(type == 2 ? "上门服务" : "服务预约");
        linearServiceAddress.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerWork.setLayoutManager(manager);
        recyclerWork.setAdapter(workAdapter = new DoctorWorkAdapter(context, false));
        recyclerWork.setNestedScrollingEnabled(false);
        recyclerViewService.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewService.setAdapter(packageAdapter = new ReservationServicePackageAdapter(context, true));
        recyclerViewService.setNestedScrollingEnabled(false);
        presenter.getTreatmentReservation(type, doctorId);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getTreatmentReservation(type, doctorId);
            }
        });
        workAdapter.setOnHandleListener(new DoctorWorkAdapter.OnHandleListener() {
            @Override
            public void onClickReservation(int pos, int position) {
                chooseTime(workAdapter.getItem(position), pos);
            }
        });
        packageAdapter.setOnHandlerLisener(new ReservationServicePackageAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {
                // The package's own page, as on the sign screen.
                String url = packageAdapter.getItem(position).getLinkurl();
                if (!TextUtils.isEmpty(url)) WebActivity.openWeb(activity, url);
            }
        });
    }

    /**
     * Offers the free times of the tapped half-day (pos 0 morning, 1 afternoon).
     */
    private void chooseTime(final DoctorWorkPlanBean.WorkPlanBean plan, int pos) {
        final List<String> slots = pos == 0 ? plan.getMor_times() : plan.getAft_times();
        if (slots == null || slots.isEmpty()) {
            showMessage("该时段已约满");
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(plan.getDate() + " " + (pos == 0 ? "上午" : "下午"))
                .setItems(slots.toArray(new String[slots.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        time = plan.getDate() + " " + slots.get(which);
                        tvAppTime.setText(plan.getDate() + " " + (plan.getDay_in_week() == null ? "" : plan.getDay_in_week() + " ") + slots.get(which));
                    }
                })
                .show();
    }

    @OnClick({R.id.seeDoctor_tv_updateDoctor, R.id.seeDoctor_tv_reChoosePatient, R.id.seeDoctor_btn_submit, R.id.seeDoctor_tv_selectServiceAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seeDoctor_tv_updateDoctor: {
                Intent intent = new Intent(context, AppointmentHoneActivity.class);
                intent.putExtra("type", AppointmentHoneActivity.TYPE_CHOOSE);
                backHelper.forward(intent, REQUEST_DOCTOR);
                break;
            }
            case R.id.seeDoctor_tv_reChoosePatient: {
                Intent intent = new Intent(context, FamilyActivity.class);
                intent.putExtra("type", 5555);
                backHelper.forward(intent, REQUEST_FAMILY);
                break;
            }
            case R.id.seeDoctor_tv_selectServiceAddress:
                editAddress();
                break;
            case R.id.seeDoctor_btn_submit:
                submit();
                break;
        }
    }

    private void editAddress() {
        final EditText editText = new EditText(context);
        editText.setHint("请输入上门服务的详细地址");
        editText.setText(HUtil.ValueOf(tvServiceAddress));
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(context)
                .setTitle("服务地址")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvServiceAddress.setText(editText.getText().toString().trim());
                    }
                })
                .show();
    }

    private void submit() {
        List<OrgAllPackageBean.PackagesBean.ItemsBean> items = packageAdapter.getChooseItems();
        String address = HUtil.ValueOf(tvServiceAddress);
        if (doctor == null) {
            showMessage("医生信息加载中，请稍候");
        } else if (member == null) {
            showMessage("请选择就诊人");
        } else if (TextUtils.isEmpty(time)) {
            showMessage("请选择预约时间");
        } else if (packageAdapter.getCount() == 0) {
            showMessage("您还没有可预约的服务项目");
        } else if (items.isEmpty()) {
            showMessage("请选择服务项目");
        } else if (type == 2 && TextUtils.isEmpty(address)) {
            showMessage("请填写服务地址");
        } else {
            StringBuilder service = new StringBuilder();
            for (OrgAllPackageBean.PackagesBean.ItemsBean item : items) {
                if (service.length() > 0) service.append("、");
                service.append(item.getItem_name());
            }
            Intent intent = new Intent(context, SureReservationActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("doctor", doctor);
            intent.putExtra("member", member);
            intent.putExtra("time", time);
            intent.putExtra("service", service.toString());
            intent.putExtra("serviceAddress", type == 2 ? address : "");
            backHelper.forward(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 1024 || data == null) return;
        if (requestCode == REQUEST_FAMILY) {
            FamilyBean.RowDataBean family = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
            if (family != null) setMember(family);
        } else if (requestCode == REQUEST_DOCTOR) {
            String id = data.getStringExtra("doctor_id");
            if (!TextUtils.isEmpty(id) && !TextUtils.equals(id, doctorId)) {
                // Another doctor: another work plan, so the chosen time is dropped.
                doctorId = id;
                time = "";
                tvAppTime.setText("");
                presenter.getTreatmentReservation(type, doctorId);
            }
        }
    }

    private void setMember(FamilyBean.RowDataBean family) {
        member = family;
        tvPatientTag.setText(family.getMember_relation());
        tvPatientName.setText(family.getMember_name());
        tvPatientAge.setText(family.getMember_age());
        tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
        HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
    }

    @Override
    public void setTreatmentReservationData(TreatmentReservationBean bean) {
        if (bean == null || bean.getDoctor_info() == null) {
            isFirst = false;
            showMessage("未获取到医生信息");
            return;
        }
        doctor = bean.getDoctor_info();
        doctorId = doctor.getDoctor_id();
        tvDoctorName.setText(doctor.getDoctor_name());
        StringBuilder desc = new StringBuilder();
        if (!TextUtils.isEmpty(doctor.getDoctor_role())) desc.append(doctor.getDoctor_role());
        if (!TextUtils.isEmpty(doctor.getDoctor_org()))
            desc.append(desc.length() > 0 ? "  " : "").append(doctor.getDoctor_org());
        tvDoctorDesc.setText(desc.toString());
        ivDoctorHead.setImageResource(R.mipmap.ic_default_head);
        if (!TextUtils.isEmpty(doctor.getDoctor_photo()))
            ImageLoadTool.picassoLoad(context, ivDoctorHead, doctor.getDoctor_photo(), R.mipmap.ic_default_head);
        // The patient defaults to the one the server names, until the user picks another.
        if (member == null && bean.getMember() != null) setMember(bean.getMember());
        // The packages and the default address are the user's own: shown once, so a doctor change
        // keeps the ticks and an edited address.
        if (!packagesShown) {
            packagesShown = true;
            packageAdapter.clear();
            packageAdapter.addAll(bean.getPackages());
            AddressBean.MyaddressBean address = bean.getAddress();
            if (address != null && TextUtils.isEmpty(HUtil.ValueOf(tvServiceAddress))) {
                tvServiceAddress.setText((address.getArea() == null ? "" : address.getArea())
                        + (address.getAddress() == null ? "" : address.getAddress()));
            }
        }
        presenter.getDoctorWorkPlan(doctorId);
    }

    @Override
    public void setDoctorWorkPlanData(DoctorWorkPlanBean doctorWorkPlanBean) {
        isFirst = false;
        workAdapter.clear();
        if (doctorWorkPlanBean != null) workAdapter.addAll(doctorWorkPlanBean.getWork_plan());
    }

    @Override
    public ReservationPresenterContract.TreatmentReservationPresenter initPresenter() {
        return new ReservationPresenterContract.TreatmentReservationPresenter();
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void apiException(ApiException e) {
        super.apiException(e);
        // A refused first load leaves nothing to book with: the error page offers a reload.
        if (isFirst) loadingLayout.setErrorText(e.message).setStatus(LoadingLayout.Error);
    }
}
