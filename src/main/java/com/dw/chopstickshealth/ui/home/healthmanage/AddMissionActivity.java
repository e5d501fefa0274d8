/*
 * Builds and sends a paid task request for a family member. The presenter supplies a default
 * member, and the user can pick another member, a report type, a date, images and text; a report
 * passed in the intent can prefill the form. Submitting with images runs checkContent and uploads
 * them through the presenter, and uploadImageSuccess passes the returned guid to addMission;
 * without images, addMission is called directly with an empty guid. addMissionSuccess hands the
 * order to PayActivity, sets result 1024 and closes this screen. The inherited isFirst flag
 * decides whether loading and network states use the full-page loadingLayout or the base class's
 * own indicator.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ImageChooseAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.MissionDetailsBean;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.dw.chopstickshealth.utils.ImageSelectorTool;
import com.dw.chopstickshealth.widget.GridViewForScrollView;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.InputUtils;
import com.loper7.base.utils.img.ImageUtils;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.List;

/**
 * 发布任务
 * */

public class AddMissionActivity extends BaseMvpActivity<HealthManageContract.MissionView, HealthManagePresenterContract.MissionPresenter> implements HealthManageContract.MissionView {
    @BindView(R.id.addReport_tv_patientTag)
    TextView tvPatientTag;
    @BindView(R.id.addReport_tv_patientName)
    TextView tvPatientName;
    @BindView(R.id.addReport_tv_patientAge)
    TextView tvPatientAge;
    @BindView(R.id.addReport_tv_patientNumber)
    TextView tvPatientNumber;
    @BindView(R.id.addReport_btn_updatePatient)
    TextView btnUpdatePatient;
    @BindView(R.id.addReport_tv_type)
    TextView tvType;
    @BindView(R.id.addReport_et_org)
    XEditText etOrg;
    @BindView(R.id.addReport_gridView_image)
    GridViewForScrollView gridViewImage;
    @BindView(R.id.addReport_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.addReport_titleBar)
    TitleBar titleBar;
    @BindView(R.id.addReport_tv_time)
    TextView tvTime;
    @BindView(R.id.addReport_et_price)
    XEditText etPrice;
    @BindView(R.id.addReport_linear_price)
    LinearLayout linearPrice;
    @BindView(R.id.addReport_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.addReport_tv_title)
    XEditText etTitle;
    @BindView(R.id.addReport_tv_content)
    EditText etContent;

    /**
     * Sent as the "type" extra when FamilyActivity is opened to pick a member; the pick comes back
     * under request code 1 with result code 1024.
     */
    public static final int CHOOSE_FAMILY = 5555;
    private ImageChooseAdapter adapter;
    /**
     * Labels for the type picker; typeId holds the index plus one, so 0 means nothing chosen yet
     * and 1 to 3 select these entries.
     */
    private String[] typeValues = {"化验报告", "门诊报告", "检验报告"};
    private int typeId = 0;
    /**
     * Member the task is for; null until setFamilyInfo delivers a default or the user picks one,
     * and checkContent rejects a submit while it stays null.
     */
    private FamilyBean.RowDataBean family;
    /**
     * Optional report from the "report" intent extra; when present, its prescription fields
     * prefill the form.
     */
    private ReportDetailsBean reportBean;

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_report;
    }

    /**
     * initView reads reportBean, so this extra must be read before the views are filled.
     */
    @Override
    protected void initData() {
        reportBean = (ReportDetailsBean) getIntent().getSerializableExtra("report");
    }

    @Override
    protected void initView() {
        titleBar.setNameText("发布任务");
        btnSubmit.setText("立即发布");
        InputUtils.onlyInputMoney(etPrice);

        linearPrice.setVisibility(View.VISIBLE);
        // Kept in a field because initListener, the submit branch and onActivityResult all work on
        // its image list.
        gridViewImage.setAdapter(adapter = new ImageChooseAdapter(context, 3));

        // The reply arrives in setFamilyInfo; the reload listener repeats this same call after a
        // failure.
        presenter.getDefaultFamily();

        if (reportBean != null) {
            // The stored type is a numeric string matching typeId, e.g. "2" gives typeId 2 and the
            // label typeValues[1].
            typeId = Integer.parseInt(reportBean.getPrescription().getReport_type());
            tvType.setText(typeValues[typeId - 1]);
            tvTime.setText(reportBean.getPrescription().getCreate_time());
            etTitle.setText(reportBean.getPrescription().getReport_title());
            etContent.setText(reportBean.getPrescription().getReport_content());
            etOrg.setText(reportBean.getPrescription().getCheck_org());
        }
    }

    @Override
    protected void initListener() {
        adapter.setOnHandleListener(new ImageChooseAdapter.OnHandleListener() {
            @Override
            public void onClick(int position) {
            }

            @Override
            public void onAdd() {
                // Opens the multi-image picker with adapter.getSurplus() as its count; the chosen
                // paths come back in onActivityResult under ImageSelectorTool.REQUEST_CODE.
                ImageSelectorTool.openMultiple(activity, adapter.getSurplus());
            }

            @Override
            public void onRemove(int position) {
                adapter.remove(position);
            }
        });

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getDefaultFamily();
            }
        });
    }

    @OnClick({R.id.addReport_btn_updatePatient, R.id.addReport_tv_type, R.id.addReport_tv_time, R.id.addReport_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addReport_btn_updatePatient:
                Intent intent = new Intent(context, FamilyActivity.class);
                intent.putExtra("type", CHOOSE_FAMILY);
                // Request code 1 is what onActivityResult checks before it reads the chosen
                // member.
                backHelper.forward(intent, 1);
                break;
            case R.id.addReport_tv_type:
                new AlertDialog.Builder(context)
                        .setItems(typeValues, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dialog positions start at 0 while typeId starts at 1, so picking
                                // the third entry (which = 2) stores typeId 3.
                                typeId = which + 1;
                                tvType.setText(typeValues[which]);
                            }
                        })
                        .show();
                break;
            case R.id.addReport_tv_time:
                HSelector.chooseSingleDate(context, new HSelector.TransparentDialogListener.OnChooseSingleTime() {
                    @Override
                    public void onChooseSingleTime(String time) {
                        tvTime.setText(time);
                    }
                });
                break;
            case R.id.addReport_btn_submit:
                // With images attached, the form is validated and the images are uploaded; the
                // mission itself is created later in uploadImageSuccess with the upload's guid.
                if (adapter.getDataCount() > 0) {
                    boolean isCheck = checkContent(family, HUtil.ValueOf(etPrice), typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg),HUtil.ValueOf(etTitle),HUtil.ValueOf(etContent));
                    if (isCheck) {
                        presenter.uploadImage(adapter.getAllData());
                    }
                } else {
                    // Without images, the mission goes straight to the presenter with an empty
                    // guid, and checkContent is not called on this path.
                    presenter.addMission(family, HUtil.ValueOf(etPrice),typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg),HUtil.ValueOf(etTitle),HUtil.ValueOf(etContent),"");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == ImageSelectorTool.REQUEST_CODE) {
                List<String> pathList = data.getStringArrayListExtra(ImageSelectorTool.EXTRA_RESULT);
                // Each picked image is loaded and saved again through ImageUtils.saveCroppedImage
                // under "kzyl" plus its original path, and the saved file is added to the grid.
                for (int i = 0; i < pathList.size(); i++) {
                    File file = new File(ImageUtils.saveCroppedImage(ImageUtils.getImage(pathList.get(i)), "kzyl" + pathList.get(i)));
                    adapter.add(file);
                }
            }
        }

        // The member picker returns with result code 1024 and a "family" extra; the header is then
        // filled the same way setFamilyInfo does it.
        if (resultCode == 1024) {
            if (requestCode == 1) {
                family = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
                tvPatientTag.setText(family.getMember_relation());
                tvPatientName.setText(family.getMember_name());
                tvPatientAge.setText(family.getMember_age());
                tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
                // Member sex "1" selects the boy icon and any other value the girl icon, drawn
                // beside the age text.
                HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
            }
        }
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean family) {
        // Once the first member load has answered, later loading and network states go to the base
        // class instead of the full-page loadingLayout.
        isFirst = false;
        this.family = family;
        // A null member still clears isFirst and is stored, so the header keeps its old text.
        if (family != null) {
            tvPatientTag.setText(family.getMember_relation());
            tvPatientName.setText(family.getMember_name());
            tvPatientAge.setText(family.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        }
    }

    @Override
    public void setMissionList(ReportListBean reportList) {

    }

    @Override
    public void setMissionDetails(MissionDetailsBean details) {

    }

    @Override
    public void uploadImageSuccess(String guid) {
        // Called after presenter.uploadImage succeeds; the form is read again at this point, so
        // edits made during the upload are what get sent.
        presenter.addMission(family, HUtil.ValueOf(etPrice),typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg),HUtil.ValueOf(etTitle),HUtil.ValueOf(etContent),guid);
    }

    @Override
    public void analysisCompletednSuccess() {

    }

    @Override
    public void addMissionSuccess(ServicePackagePayBean data) {
        // The server's order number and total price go to PayActivity; the price becomes a string
        // by concatenation with "".
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("jump", "addMission");
        intent.putExtra("orderNumber", data.getOrder_number());
        intent.putExtra("orderPrice", data.getTotal_price() + "");
        backHelper.forward(intent);
        // The result is set before backward closes this screen, so the screen that opened it can
        // receive 1024.
        setResult(1024);
        backHelper.backward();
    }

    @Override
    public HealthManagePresenterContract.MissionPresenter initPresenter() {
        return new HealthManagePresenterContract.MissionPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network page replaces the content only before the first member load; after that,
        // only the base class reacts.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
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
        // loadingLayout is reset to Success even when the base class showed the loading, so the
        // form stays visible.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    /**
     * Checks fields in a fixed order and shows the message for only the first failure; e.g. with a
     * member chosen but an empty price, it shows "请输入报告金额" and returns false without checking
     * later fields.
     */
    public boolean checkContent(FamilyBean.RowDataBean family, String price, int report_type, String check_time, String check_org,String report_title,String report_content) {
        boolean isCheck = true;
        {
            if (family == null) {
                isCheck = false;
                showMessage("请选择家庭成员");
            } else if (TextUtils.isEmpty(price)) {
                isCheck = false;
                showMessage("请输入报告金额");
            } else if (report_type == 0) {
                isCheck = false;
                showMessage("请选择报告类型");
            } else if (TextUtils.isEmpty(check_time)) {
                isCheck = false;
                showMessage("请选择检查时间");
            } else if (TextUtils.isEmpty(check_org)) {
                isCheck = false;
                showMessage("请输入检查机构");
            }else if (TextUtils.isEmpty(report_title)) {
                isCheck = false;
                showMessage("请输入标题");
            }else if (TextUtils.isEmpty(report_content)) {
                isCheck = false;
                showMessage("请输入详细内容");
            }
        }
        return isCheck;
    }
}
