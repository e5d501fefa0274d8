/*
 * Builds the service or home-visit booking screen on top of the doctor booking flow. initView
 * creates the package adapter and then runs the base setup. showOwnData fills the adapter and the
 * default address once, on the first data it receives. onViewClicked handles the address row
 * itself and passes every other click to the base class. putExtras checks the ticked items and the
 * address, and adds both to the confirmation intent. The adapter and the address text view are the
 * shared state: showOwnData writes them, and editAddress and putExtras read them.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ReservationServicePackageAdapter;
import com.dw.chopstickshealth.bean.AddressBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.TreatmentReservationBean;
import com.dw.chopstickshealth.ui.WebActivity;
import com.loper7.base.utils.HUtil;

import java.util.List;

/**
 * Visit (type 2, 上门服务) and service (type 4, 服务预约) booking: besides the doctor, the work plan
 * and the patient of {@link ReservationDoctorActivity}, the service items of the user's packages
 * to tick (only items with uses left), and for visits the service address (the user's default
 * address until edited). The confirmation also gets "service" (the ticked items' names joined by
 * "、") and "serviceAddress".
 */
public class ReservationServiceActivity extends ReservationDoctorActivity {

    @BindView(R.id.mySign_recyclerView_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.seeDoctor_tv_selectServiceAddress)
    TextView serviceAddress;
    @BindView(R.id.seeDoctor_tv_serviceAddress)
    TextView tvServiceAddress;
    @BindView(R.id.seeDoctor_linear_serviceAddress)
    LinearLayout linearServiceAddress;

    /**
     * Holds the service items and the user's ticks. It is created in initView and used by
     * initListener, putExtras and showOwnData, so it must exist before any of them runs.
     */
    private ReservationServicePackageAdapter packageAdapter;
    /**
     * Whether the packages were shown once (a doctor change keeps the ticks).
     */
    private boolean packagesShown;

    {
        // Default booking type. initView reads it to choose the title and to show or hide the
        // address row, and putExtras reads it to decide whether an address is needed. Any other
        // value must be set before initView runs.
        type = 4;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reservation_service;
    }

    @Override
    protected void initView() {
        titleBar.setNameText(type == 2 ? "上门服务" : "服务预约");
        linearServiceAddress.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // The list sits inside a scrolling page. Nested scrolling is turned off below so the outer
        // page scrolls as one piece.
        recyclerViewService.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewService.setAdapter(packageAdapter = new ReservationServicePackageAdapter(context, true));
        recyclerViewService.setNestedScrollingEnabled(false);
        // The adapter is created before the base setup runs, so packageAdapter is not null when
        // anything started by the base setup reaches it.
        super.initView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Relies on initView having already created packageAdapter; otherwise this line throws a
        // NullPointerException.
        packageAdapter.setOnHandlerLisener(new ReservationServicePackageAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {
                // The package's own page, as on the sign screen.
                String url = packageAdapter.getItem(position).getLinkurl();
                // A package with no link does nothing when tapped.
                if (!TextUtils.isEmpty(url)) WebActivity.openWeb(activity, url);
            }
        });
    }

    @Override
    @OnClick({R.id.seeDoctor_tv_updateDoctor, R.id.seeDoctor_tv_reChoosePatient, R.id.seeDoctor_btn_submit, R.id.seeDoctor_tv_selectServiceAddress})
    public void onViewClicked(View view) {
        // Only the address row is handled here. The other three ids go to the base handler, which
        // keeps the doctor, patient and submit behaviour.
        if (view.getId() == R.id.seeDoctor_tv_selectServiceAddress) {
            editAddress();
        } else {
            super.onViewClicked(view);
        }
    }

    private void editAddress() {
        final EditText editText = new EditText(context);
        editText.setHint("请输入上门服务的详细地址");
        // The dialog starts with the current address (the default or the last edit) and puts the
        // cursor at its end, so the user can add to it.
        editText.setText(HUtil.ValueOf(tvServiceAddress));
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(context)
                .setTitle("服务地址")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed before it is stored. An input of only spaces leaves
                        // the view empty, and for type 2 putExtras then asks for an address.
                        tvServiceAddress.setText(editText.getText().toString().trim());
                    }
                })
                .show();
    }

    @Override
    boolean putExtras(Intent intent) {
        List<OrgAllPackageBean.PackagesBean.ItemsBean> items = packageAdapter.getChooseItems();
        String address = HUtil.ValueOf(tvServiceAddress);
        // The checks run in order. With no packages at all the user gets "no bookable items"
        // instead of "choose an item". Each failing branch shows a message and returns false. Only
        // the final branch puts the extras and returns true.
        if (packageAdapter.getCount() == 0) {
            showMessage("您还没有可预约的服务项目");
        } else if (items.isEmpty()) {
            showMessage("请选择服务项目");
        } else if (type == 2 && TextUtils.isEmpty(address)) {
            showMessage("请填写服务地址");
        } else {
            StringBuilder service = new StringBuilder();
            for (OrgAllPackageBean.PackagesBean.ItemsBean item : items) {
                // Joins the names with "、" and no separator at either end. For example, items "A"
                // then "B" give "A、B".
                if (service.length() > 0) service.append("、");
                service.append(item.getItem_name());
            }
            intent.putExtra("service", service.toString());
            // For type 4 an empty address is sent, even though showOwnData may have put the
            // default address in the view.
            intent.putExtra("serviceAddress", type == 2 ? address : "");
            return true;
        }
        return false;
    }

    @Override
    void showOwnData(TreatmentReservationBean bean) {
        // The packages and the default address are the user's own: shown once, so a doctor change
        // keeps the ticks and an edited address.
        if (!packagesShown) {
            // The flag is set before the list is filled, so later data, such as after a doctor
            // change, never replaces the ticks.
            packagesShown = true;
            packageAdapter.clear();
            packageAdapter.addAll(bean.getPackages());
            AddressBean.MyaddressBean address = bean.getAddress();
            // The default address is written only into an empty view, so an address the user typed
            // is kept. Area and detail are joined with nulls treated as "". For example, area "X区"
            // and address "Y路1号" give "X区Y路1号".
            if (address != null && TextUtils.isEmpty(HUtil.ValueOf(tvServiceAddress))) {
                tvServiceAddress.setText((address.getArea() == null ? "" : address.getArea())
                        + (address.getAddress() == null ? "" : address.getAddress()));
            }
        }
    }
}
