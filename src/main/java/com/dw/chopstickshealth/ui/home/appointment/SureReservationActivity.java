/*
 * Shows a summary of the chosen booking and submits it. initData copies the extras into fields,
 * with missing strings turned into "". initView shows or hides the service, address and remark
 * rows by type and fills in the phone. onViewClicked checks that doctor, member and time are
 * present, then hands everything to the presenter. The presenter answers through
 * treatmentReservationSuccess, which forwards to the success screen.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.ReservationSuccessBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.dw.chopstickshealth.iview.ReservationContract;
import com.dw.chopstickshealth.presenter.ReservationPresenterContract;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;

/**
 * Confirms a booking made on {@link SeeDoctorActivity} or {@link ReservationServiceActivity}.
 * Extras: "type" (int 1 treatment, 2 visit service, 3 specialist, 4 service), "doctor"
 * (TreatmentReservationBean.DoctorInfoBean), "member" (FamilyBean.RowDataBean), "time"; for types
 * 2 and 4 "service", for type 2 "serviceAddress". The user gives a contact phone (the member's
 * or the account's by default) and, for specialist bookings, a remark. "确认预约" sends the booking;
 * on success {@link ReservationSuccessActivity} opens with "data" = the answer's ItemBean, where a
 * priced booking is paid.
 */
public class SureReservationActivity extends BaseMvpActivity<ReservationContract.SureReservationView,
        ReservationPresenterContract.SureReservationPresenter> implements ReservationContract.SureReservationView {

    /**
     * Indexed directly by type. The blank entry at index 0 lets values 1 to 4 line up with their
     * names.
     */
    private static final String[] TYPE_NAMES = {"", "治疗预约", "上门服务", "专科预约", "服务预约"};

    @BindView(R.id.sureReservation_titleBar)
    TitleBar titleBar;
    @BindView(R.id.sureReservation_tv_type)
    TextView tvType;
    @BindView(R.id.sureReservation_tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.sureReservation_tv_org)
    TextView tvOrg;
    @BindView(R.id.sureReservation_tv_time)
    TextView tvTime;
    @BindView(R.id.sureReservation_tv_patient)
    TextView tvPatient;
    @BindView(R.id.sureReservation_linear_service)
    LinearLayout linearService;
    @BindView(R.id.sureReservation_tv_service)
    TextView tvService;
    @BindView(R.id.sureReservation_linear_address)
    LinearLayout linearAddress;
    @BindView(R.id.sureReservation_tv_address)
    TextView tvAddress;
    @BindView(R.id.sureReservation_et_phone)
    XEditText etPhone;
    @BindView(R.id.sureReservation_linear_remark)
    LinearLayout linearRemark;
    @BindView(R.id.sureReservation_et_remark)
    EditText etRemark;
    @BindView(R.id.sureReservation_btn_submit)
    TextView btnSubmit;

    private int type;
    private TreatmentReservationBean.DoctorInfoBean doctor;
    private FamilyBean.RowDataBean member;
    /**
     * These strings start as "" and initData never leaves them null, so initView can set them as
     * text without checks.
     */
    private String time = "";
    private String service = "";
    private String serviceAddress = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sure_reservation;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing "type" extra gives 0. initView then shows no type name and hides all three
        // type-specific rows.
        type = intent.getIntExtra("type", 0);
        // Null if the extra is absent. It throws ClassCastException if the extra holds another
        // serializable class.
        doctor = (TreatmentReservationBean.DoctorInfoBean) intent.getSerializableExtra("doctor");
        member = (FamilyBean.RowDataBean) intent.getSerializableExtra("member");
        time = valueOf(intent.getStringExtra("time"));
        service = valueOf(intent.getStringExtra("service"));
        serviceAddress = valueOf(intent.getStringExtra("serviceAddress"));
    }

    /**
     * Turns null into "". An empty string is returned unchanged.
     */
    private static String valueOf(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void initView() {
        // The range check keeps type 0, negative values and values of 5 or more from indexing past
        // the table; these show "".
        tvType.setText(type >= 1 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "");
        if (doctor != null) {
            tvDoctor.setText(valueOf(doctor.getDoctor_name())
                    + (TextUtils.isEmpty(doctor.getDoctor_role()) ? "" : "（" + doctor.getDoctor_role() + "）"));
            tvOrg.setText(valueOf(doctor.getDoctor_org())
                    + (type == 2 || TextUtils.isEmpty(doctor.getDoctor_org_address()) ? "" : "\n" + doctor.getDoctor_org_address()));
        }
        tvTime.setText(time);
        if (member != null) {
            // The relation and the name are separated by two spaces. For example, relation "R" and
            // name "N" show "R  N", and an empty relation shows just "N".
            tvPatient.setText((TextUtils.isEmpty(member.getMember_relation()) ? "" : member.getMember_relation() + "  ")
                    + valueOf(member.getMember_name()));
        }
        linearService.setVisibility(type == 2 || type == 4 ? View.VISIBLE : View.GONE);
        tvService.setText(service);
        linearAddress.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        tvAddress.setText(serviceAddress);
        linearRemark.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        // The contact phone: the member's own, else the account's.
        String phone = member == null ? null : member.getMember_mobile();
        // Falls back to the logged-in account's phone. If there is no current user, the field is
        // left empty.
        if (TextUtils.isEmpty(phone) && App.getTnstance().getCurrentUser() != null)
            phone = App.getTnstance().getCurrentUser().getPhone();
        etPhone.setText(valueOf(phone));
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.sureReservation_btn_submit)
    public void onViewClicked() {
        // This guard stops a submit when the screen was opened without the needed extras. The user
        // is told to go back and choose again.
        if (doctor == null || member == null || TextUtils.isEmpty(time)) {
            showMessage("预约信息不完整，请返回重新选择");
            return;
        }
        // Phone and remark are read at submit time, so edits are included. The remark is read even
        // when its row is hidden.
        presenter.addTreatmentReservation(type, doctor, member, time, HUtil.ValueOf(etPhone),
                service, serviceAddress, HUtil.ValueOf(etRemark));
    }

    @Override
    public void treatmentReservationSuccess(ReservationSuccessBean reservationSuccessBean) {
        Intent intent = new Intent(context, ReservationSuccessActivity.class);
        // A null answer still opens the success screen, with a null "data" extra.
        intent.putExtra("data", reservationSuccessBean == null ? null : reservationSuccessBean.getItem());
        backHelper.forward(intent);
    }

    @Override
    public ReservationPresenterContract.SureReservationPresenter initPresenter() {
        return new ReservationPresenterContract.SureReservationPresenter();
    }
}
