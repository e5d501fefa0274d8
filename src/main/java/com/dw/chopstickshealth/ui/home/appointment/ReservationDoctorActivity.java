/*
 * Holds the booking flow that two subclasses share. initView asks the presenter for the doctor and
 * the default patient. setTreatmentReservationData shows them and then asks for that doctor's work
 * plan, and tapping an open half-day sets the chosen time. A new doctor or patient is picked on
 * another screen that replies with result 1024, and the request code tells the two replies apart.
 * Submit checks doctor, patient and time in that order before moving on; subclasses hook in
 * through showOwnData and putExtras and may preset type.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DoctorWorkAdapter;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.dw.chopstickshealth.presenter.ReservationPresenterContract;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * What {@link SeeDoctorActivity} and {@link ReservationServiceActivity} share: extras "type" (int)
 * and "doctor_id" (empty means the family doctor); the doctor (another one through
 * AppointmentHoneActivity), the doctor's work plan — an open half-day offers its free times — and
 * the patient (the one the server names by default, another family member through FamilyActivity).
 * "下一步" opens {@link SureReservationActivity} with "type", "doctor"
 * (TreatmentReservationBean.DoctorInfoBean), "member" (FamilyBean.RowDataBean), "time"
 * ("yyyy-MM-dd HH:mm") and the screen's own extras ({@link #putExtras}).
 */
abstract class ReservationDoctorActivity extends BaseMvpActivity<ReservationContract.TreatmentReservationView,
        ReservationPresenterContract.TreatmentReservationPresenter> implements ReservationContract.TreatmentReservationView {

    /**
     * These request codes route onActivityResult, which accepts either reply only with result code
     * 1024.
     */
    private static final int REQUEST_FAMILY = 1;
    private static final int REQUEST_DOCTOR = 2;

    @BindView(R.id.seeDoctor_TitleBar)
    TitleBar titleBar;
    @BindView(R.id.seeDoctor_LoadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.seeDoctor_iv_doctorHead)
    ImageView ivDoctorHead;
    @BindView(R.id.seeDoctor_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.seeDoctor_tv_doctorDesc)
    TextView tvDoctorDesc;
    @BindView(R.id.seeDoctor_tv_updateDoctor)
    TextView tvUpdateDoctor;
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

    private DoctorWorkAdapter workAdapter;
    /**
     * The presenter's numbering: 1 treatment, 2 visit, 3 specialist, 4 service. Each screen sets
     * its default, kept when the intent has no "type".
     */
    int type;
    /**
     * Never null after initData; each successful load replaces it with the id of the doctor the
     * server returned.
     */
    private String doctorId = "";
    /**
     * doctor and member stay null until they are loaded or picked, and submit refuses while either
     * one is null.
     */
    private TreatmentReservationBean.DoctorInfoBean doctor;
    private FamilyBean.RowDataBean member;
    /**
     * The chosen time as sent: "yyyy-MM-dd HH:mm"; empty until chosen.
     */
    private String time = "";

    @Override
    protected void initData() {
        // Passing type as the default keeps the subclass's preset when the extra is absent; for
        // example, no extra and a preset 3 keep 3.
        type = getIntent().getIntExtra("type", type);
        // getStringExtra gives null when the extra is absent; this is turned into an empty string,
        // so later equals checks and requests always get a string.
        doctorId = getIntent().getStringExtra("doctor_id");
        if (doctorId == null) doctorId = "";
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Shows the days as a horizontal strip; with nested scrolling off, the enclosing page
        // scrolls as one piece.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerWork.setLayoutManager(manager);
        recyclerWork.setAdapter(workAdapter = new DoctorWorkAdapter(context, false));
        recyclerWork.setNestedScrollingEnabled(false);
        // Only the first request goes out here; the work plan is asked for from the reply, because
        // it needs the doctor id the server resolves.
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
                // pos is the half-day within the tapped row, and position is the adapter index of
                // the day.
                chooseTime(workAdapter.getItem(position), pos);
            }
        });
    }

    /**
     * Offers the free times of the tapped half-day (pos 0 morning, 1 afternoon).
     */
    private void chooseTime(final DoctorWorkPlanBean.WorkPlanBean plan, int pos) {
        // A null or empty list for the half-day counts as fully booked, and no dialog opens.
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
                        // time keeps only the date and the slot for the request (date D and slot S
                        // give "D S"); the label also adds the weekday when the plan has one.
                        time = plan.getDate() + " " + slots.get(which);
                        tvAppTime.setText(plan.getDate() + " " + (plan.getDay_in_week() == null ? "" : plan.getDay_in_week() + " ") + slots.get(which));
                    }
                })
                .show();
    }

    @OnClick({R.id.seeDoctor_tv_updateDoctor, R.id.seeDoctor_tv_reChoosePatient, R.id.seeDoctor_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seeDoctor_tv_updateDoctor: {
                Intent intent = new Intent(context, AppointmentHoneActivity.class);
                // Opens the booking home in choose mode; its answer arrives in onActivityResult
                // under REQUEST_DOCTOR.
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
            case R.id.seeDoctor_btn_submit:
                // The checks run in the order doctor, patient, time, so only the first missing
                // piece is reported.
                if (doctor == null) {
                    showMessage("医生信息加载中，请稍候");
                } else if (member == null) {
                    showMessage("请选择就诊人");
                } else if (TextUtils.isEmpty(time)) {
                    showMessage("请选择预约时间");
                } else {
                    Intent intent = new Intent(context, SureReservationActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("doctor", doctor);
                    intent.putExtra("member", member);
                    intent.putExtra("time", time);
                    // If the hook returns false, the user stays on this screen with all choices
                    // kept.
                    if (putExtras(intent)) backHelper.forward(intent);
                }
                break;
        }
    }

    /**
     * Checks and adds the screen's own extras for the confirmation; false (after a message) stays.
     */
    boolean putExtras(Intent intent) {
        // The base class adds nothing and always lets the flow continue.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as the cancel result when the user backs out, or a missing
        // intent leaves the current choices unchanged.
        if (resultCode != 1024 || data == null) return;
        if (requestCode == REQUEST_FAMILY) {
            FamilyBean.RowDataBean family = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
            // A patient picked on the family screen replaces the current one, including one the
            // server supplied.
            if (family != null) setMember(family);
        } else if (requestCode == REQUEST_DOCTOR) {
            String id = data.getStringExtra("doctor_id");
            // Picking the same doctor again changes nothing, so the chosen time stays.
            if (!TextUtils.isEmpty(id) && !TextUtils.equals(id, doctorId)) {
                // Another doctor: another work plan, so the chosen time is dropped.
                doctorId = id;
                time = "";
                tvAppTime.setText("");
                // The reload refreshes the doctor card and, through its reply, the work plan; the
                // patient stays because member is no longer null.
                presenter.getTreatmentReservation(type, doctorId);
            }
        }
    }

    private void setMember(FamilyBean.RowDataBean family) {
        // A sex code of "1" picks the boy icon and any other value the girl icon, which is drawn
        // next to the age; HUtil formats the id card number before it is shown.
        member = family;
        tvPatientTag.setText(family.getMember_relation());
        tvPatientName.setText(family.getMember_name());
        tvPatientAge.setText(family.getMember_age());
        tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
        HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
    }

    @Override
    public void setTreatmentReservationData(TreatmentReservationBean bean) {
        // A missing bean or doctor ends the first-load state, so later loads use the ordinary
        // loader, and leaves doctor null, so submit stays blocked.
        if (bean == null || bean.getDoctor_info() == null) {
            isFirst = false;
            showMessage("未获取到医生信息");
            return;
        }
        doctor = bean.getDoctor_info();
        // The server's id replaces the requested one, so an empty request turns into the id of the
        // doctor actually returned.
        doctorId = doctor.getDoctor_id();
        tvDoctorName.setText(doctor.getDoctor_name());
        StringBuilder desc = new StringBuilder();
        if (!TextUtils.isEmpty(doctor.getDoctor_role())) desc.append(doctor.getDoctor_role());
        if (!TextUtils.isEmpty(doctor.getDoctor_org()))
            desc.append(desc.length() > 0 ? "  " : "").append(doctor.getDoctor_org());
        tvDoctorDesc.setText(desc.toString());
        // The default head is set first, so a doctor without a photo does not keep the previous
        // doctor's picture.
        ivDoctorHead.setImageResource(R.mipmap.ic_default_head);
        if (!TextUtils.isEmpty(doctor.getDoctor_photo()))
            ImageLoadTool.picassoLoad(context, ivDoctorHead, doctor.getDoctor_photo(), R.mipmap.ic_default_head);
        // The patient defaults to the one the server names, until the user picks another.
        if (member == null && bean.getMember() != null) setMember(bean.getMember());
        showOwnData(bean);
        // isFirst stays true until the work plan arrives, so the full-page loader covers both
        // requests of the first load.
        presenter.getDoctorWorkPlan(doctorId);
    }

    /**
     * The screen's own part of a loaded bean, shown before the work plan is asked for.
     */
    void showOwnData(TreatmentReservationBean bean) {
    }

    @Override
    public void setDoctorWorkPlanData(DoctorWorkPlanBean doctorWorkPlanBean) {
        isFirst = false;
        // The old plan is cleared even when the reply is null, so after a doctor change the
        // previous doctor's days never remain.
        workAdapter.clear();
        if (doctorWorkPlanBean != null) workAdapter.addAll(doctorWorkPlanBean.getWork_plan());
    }

    @Override
    public ReservationPresenterContract.TreatmentReservationPresenter initPresenter() {
        return new ReservationPresenterContract.TreatmentReservationPresenter();
    }

    @Override
    public void showLoading() {
        // The full-page loader shows until the first load is complete; after that, the inherited
        // loader covers requests such as a doctor change.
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
        // Only a failure during the first load replaces the screen with the no-network page; later
        // failures keep the data already shown.
        if (isFirst) loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void apiException(ApiException e) {
        super.apiException(e);
        // A refused first load leaves nothing to book with: the error page offers a reload.
        if (isFirst) loadingLayout.setErrorText(e.message).setStatus(LoadingLayout.Error);
    }
}
