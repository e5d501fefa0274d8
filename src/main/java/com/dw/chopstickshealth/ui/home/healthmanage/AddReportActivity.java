/*
 * Screen for adding a health report for a family member: it loads the default member through the
 * presenter, then lets the user pick another member, a report type, a date and images before
 * submitting. Submission takes one of two paths: with no images the presenter's addReport runs at
 * once with an empty image guid; with images the form is checked by checkContent, the images are
 * uploaded, and uploadImageSuccess passes the returned guid on to addReport. The chosen member is
 * held in the family field, which setFamilyInfo and onActivityResult both fill and the submit
 * paths read. addReportSuccess sets result 1024 and leaves the screen.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ImageChooseAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.dw.chopstickshealth.utils.ImageSelectorTool;
import com.dw.chopstickshealth.widget.GridViewForScrollView;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageUtils;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.List;

public class AddReportActivity extends BaseMvpActivity<HealthManageContract.ReportView, HealthManagePresenterContract.ReportPresenter>
        implements HealthManageContract.ReportView {
    /**
     * Sent as the "type" extra when FamilyActivity is opened from the update-patient button; that
     * screen's answer comes back under request code 1.
     */
    public static final int CHOOSE_FAMILY = 5555;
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
    @BindView(R.id.addReport_tv_time)
    TextView tvTime;
    @BindView(R.id.addReport_et_org)
    XEditText etOrg;
    @BindView(R.id.addReport_tv_title)
    XEditText etTitle;
    @BindView(R.id.addReport_tv_content)
    EditText etContent;
    @BindView(R.id.addReport_gridView_image)
    GridViewForScrollView gridViewImage;
    @BindView(R.id.addReport_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.addReport_loadingLayout)
    LoadingLayout loadingLayout;
    /**
     * Selected member; it is null until setFamilyInfo or FamilyActivity supplies one, and
     * checkContent rejects a submit while it is null.
     */
    private FamilyBean.RowDataBean family;
    /**
     * Labels for the type dialog; the tapped index i becomes typeId i + 1.
     */
    private String[] typeValues = {"化验报告", "门诊报告", "检验报告"};
    /**
     * 0 means no type chosen yet, which checkContent refuses.
     */
    private int typeId=0;
    private ImageChooseAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_report;
    }


    @Override
    protected void initData() {


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initView() {
        // The adapter is kept in a field because onAdd, onActivityResult and both submit branches
        // all use it.
        gridViewImage.setAdapter(adapter = new ImageChooseAdapter(context, 3));
        // 获取默认家庭
        presenter.getDefaultFamily();
    }

    @Override
    protected void initListener() {
        // Adding opens the multiple-image selector for the adapter's getSurplus() count, with the
        // picks returning through onActivityResult under ImageSelectorTool.REQUEST_CODE; removing
        // drops that item; tapping an image does nothing.
        adapter.setOnHandleListener(new ImageChooseAdapter.OnHandleListener() {
            @Override
            public void onAdd() {
                ImageSelectorTool.openMultiple(activity, adapter.getSurplus());
            }

            @Override
            public void onRemove(int position) {
                adapter.remove(position);
            }

            @Override
            public void onClick(int position) {

            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // 重新请求家庭信息
                presenter.getDefaultFamily();
            }
        });
    }

    @OnClick({R.id.addReport_btn_updatePatient, R.id.addReport_tv_type, R.id.addReport_tv_time, R.id.addReport_btn_submit})
    public void onViewClicked(View view) {
        // Handles the four views that AddReportActivity_ViewBinding wires to this method and tells
        // them apart by id.
        switch (view.getId()) {
            case R.id.addReport_btn_updatePatient:
                Intent i2 = new Intent(context, FamilyActivity.class);
                i2.putExtra("type", CHOOSE_FAMILY);
                // Request code 1 is matched in onActivityResult together with result code 1024 to
                // read the chosen member.
                backHelper.forward(i2, 1);
                break;
            case R.id.addReport_tv_type:
                new AlertDialog.Builder(context)
                        .setItems(typeValues, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Shifted by one so that 0 stays free for "not chosen": tapping
                                // the second label (index 1) sets typeId to 2.
                                typeId = i + 1;
                                tvType.setText(typeValues[i]);
                            }
                        })
                        .show();
                break;
            case R.id.addReport_tv_time:
                HSelector.chooseSingleDate(context, new HSelector.TransparentDialogListener.OnChooseSingleTime() {
                    @Override
                    public void onChooseSingleTime(String Time) {
                        // The date is kept only as text in tvTime and is read back with
                        // HUtil.ValueOf when the form is submitted.
                        tvTime.setText(Time);
                    }
                });
                break;
            case R.id.addReport_btn_submit:
                // With no images, the report goes straight to addReport with an empty guid and
                // checkContent is not called here. With images, the form is checked first, and
                // after the upload succeeds uploadImageSuccess sends the report with the returned
                // guid.
                if (adapter.getDataCount() <= 0) {
                    presenter.addReport(family, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent), "");
                } else {
                    if (checkContent(family, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent))){
                        presenter.uploadImage(adapter.getAllData());
                    }
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one prompt for
     * it. Returns true only when a member is set, the type is nonzero, and time, organisation,
     * title and content are all non-empty. For example, with a member and a type chosen but no
     * time, only the time prompt shows and false is returned.
     */
    public boolean checkContent(FamilyBean.RowDataBean family, int report_type, String check_time, String check_org, String report_title, String report_content) {
        boolean flag = true;
        if (family == null) {
            showMessage("请选择家庭成员");
            flag = false;
        } else if (report_type == 0) {
            showMessage("请选择报告类型");
            flag = false;
        } else if (TextUtils.isEmpty(check_time)) {
            showMessage("请选择检查时间");
            flag = false;
        } else if (TextUtils.isEmpty(check_org)) {
            showMessage("请输入检查机构");
            flag = false;
        } else if (TextUtils.isEmpty(report_title)) {
            showMessage("请输入标题");
            flag = false;
        } else if (TextUtils.isEmpty(report_content)){
            showMessage("请输入详细内容");
            flag = false;
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image selector result: each returned path is loaded, resaved through
        // ImageUtils.saveCroppedImage under a name made of "kzyl" plus that path, and the saved
        // file is added to the grid.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == ImageSelectorTool.REQUEST_CODE) {
                List<String> pathList = data.getStringArrayListExtra(ImageSelectorTool.EXTRA_RESULT);
                for (int i = 0; i < pathList.size(); i++) {
                    String path = ImageUtils.saveCroppedImage(ImageUtils.getImage(pathList.get(i)), "kzyl"+pathList.get(i));
                    File file = new File(path);
                    adapter.add(file);
                }
            }
        }
        // Result code 1024 with request code 1 carries the member chosen in FamilyActivity; it
        // replaces family and refreshes the patient card the same way setFamilyInfo does.
        if (resultCode == 1024) {
            if (requestCode == 1) {
                family = (FamilyBean.RowDataBean) data.getSerializableExtra("family");
                tvPatientTag.setText(family.getMember_relation());
                tvPatientName.setText(family.getMember_name());
                tvPatientAge.setText(family.getMember_age());
                tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
                // Sex "1" selects the boy icon and any other value selects the girl icon; the icon
                // is drawn beside the age.
                HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
            }
        }
    }

    /**
     * Presenter callback for getDefaultFamily. Clearing isFirst hands later loading states to the
     * base class, and no-network states reach only the base class, instead of going to the
     * full-screen loadingLayout. A null member still clears family but leaves the patient card as
     * it was.
     */
    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean family) {
        isFirst = false;
        this.family = family;
        if (family != null) {
            tvPatientTag.setText(family.getMember_relation());
            tvPatientName.setText(family.getMember_name());
            tvPatientAge.setText(family.getMember_age());
            tvPatientNumber.setText(HUtil.idCardFormat(family.getMember_id_card()));
            HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", family.getMember_sex()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);
        }
    }

    @Override
    public void setReportList(ReportListBean reportList) {

    }

    @Override
    public void setReportDetails(ReportDetailsBean details) {

    }

    /**
     * Second step of a submit with images. The form fields are read again here, so any edits made
     * during the upload are included in the report.
     */
    @Override
    public void uploadImageSuccess(String guid) {
        presenter.addReport(family, typeId, HUtil.ValueOf(tvTime), HUtil.ValueOf(etOrg), HUtil.ValueOf(etTitle), HUtil.ValueOf(etContent), guid);
    }

    @Override
    public void addReportSuccess() {
        showMessage("添加报告成功");
        // Result 1024 tells the caller that a report was added; it is set before backHelper leaves
        // the screen.
        setResult(1024);
        backHelper.backward();
    }


    @Override
    public HealthManagePresenterContract.ReportPresenter initPresenter() {
        return new HealthManagePresenterContract.ReportPresenter();
    }

    /**
     * Only before the family first loads does the whole layout switch to the no-network state,
     * where its reload listener asks for the default family again.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    /**
     * Before the first family result the full-screen loading state is used; after it, the base
     * class shows its own indicator.
     */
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
        // Always returns loadingLayout to Success, including after later requests, so the form
        // stays visible.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

}
