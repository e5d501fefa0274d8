/*
 * Collects a new family member's name, ID number, sex and relation and submits them for the
 * current user's family. The relation comes back from SocialRelationshipActivity through
 * onActivityResult, and sex comes from a two-item dialog. Name, number and sex can also be filled
 * by scanning an ID card photo: the picked image is saved and uploaded via the presenter, and the
 * recognition result returns in setCardInfo. The title bar menu submits through
 * presenter.addFamily, and addFamilySuccess answers with result code 1024 so the caller can
 * reload.
 */
package com.dw.chopstickshealth.ui.my.family;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.SocialRelationshipBean;
import com.dw.chopstickshealth.bean.YoutuCardBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.utils.IDCardUtils;
import com.dw.chopstickshealth.utils.ImageSelectorTool;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageUtils;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 添加家庭成员
 */

public class AddFamilyActivity extends BaseMvpActivity<MyContract.FamilyView, MyPresenterContract.FamilyPresenter> implements MyContract.FamilyView {

    @BindView(R.id.addFamily_titleBar)
    TitleBar titleBar;
    @BindView(R.id.addFamily_et_name)
    XEditText etName;
    @BindView(R.id.addFamily_et_cardNumber)
    XEditText etCardNumber;
    @BindView(R.id.addFamily_tv_sex)
    TextView tvSex;
    @BindView(R.id.addFamily_tv_relation)
    TextView tvRelation;
    @BindView(R.id.addFamily_tv_scanCard)
    TextView tvScanCard;
    /**
     * Both are sent to addFamily as they stand. sex is "1" for 男 and "2" for 女, set by the dialog
     * or by a card scan. relationId is the id of the relation chosen in
     * SocialRelationshipActivity. Each stays null until set.
     */
    private String sex, relationId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_family;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {//提交添加
                LogUtil.e(App.getTnstance().getCurrentUser().getFamily_id());
                // Name and card number are read from the edit texts at click time, so any edits
                // made after a scan are what gets submitted.
                presenter.addFamily(App.getTnstance().getCurrentUser().getFamily_id(), HUtil.ValueOf(etName), sex, relationId, HUtil.ValueOf(etCardNumber));
            }
        });
    }


    @OnClick({R.id.addFamily_tv_relation, R.id.addFamily_tv_scanCard, R.id.addFamily_tv_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addFamily_tv_relation://关系
                // The chosen relation returns through onActivityResult with result code 1024.
                backHelper.forward(SocialRelationshipActivity.class, 0);
                break;
            case R.id.addFamily_tv_scanCard://识别身份证
                ImageSelectorTool.openSingle(activity, 16, 9, ImageSelectorTool.REQUEST_CODE);
                break;
            case R.id.addFamily_tv_sex:
                new AlertDialog.Builder(context).setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        tvSex.setText(i == 0 ? "男" : "女");
                        // Dialog index 0 (男) becomes "1" and index 1 (女) becomes "2", the same
                        // codes setCardInfo derives from a scanned card.
                        sex = (i + 1) + "";
                    }
                }).show();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch tests only the result code, so any screen returning 1024 is read here as a
        // relation. SocialRelationshipActivity puts its chosen item under the "relation" extra.
        if (resultCode == 1024) {//关系数据
            SocialRelationshipBean.ItemBean bean = (SocialRelationshipBean.ItemBean) data.getSerializableExtra("relation");
            tvRelation.setText(bean.getName());
            relationId = bean.getId();
        }
        if (resultCode == RESULT_OK && requestCode == ImageSelectorTool.REQUEST_CODE) {//身份证正面
            if (data != null) {
                List<String> selectedImages = data.getStringArrayListExtra(ImageSelectorTool.EXTRA_RESULT);
                // Only the first selected path is used. Its image is loaded, written out as a new
                // file whose name adds a fixed prefix to that path, and uploaded as side 0.
                File cardZheng = new File(ImageUtils.saveCroppedImage(ImageUtils.getImage(selectedImages.get(0)), "kzyl" + selectedImages.get(0)));
                presenter.uploadIdCard(cardZheng, 0);
            }
        }
    }

    @Override
    public MyPresenterContract.FamilyPresenter initPresenter() {
        return new MyPresenterContract.FamilyPresenter();
    }

    @Override
    public void setCardInfo(int side, File file, YoutuCardBean cardBean) {
        if (cardBean != null) {
            // For side 0, an ID number that fails IDCardUtils.checkIDCard is treated as error
            // -7002. The user then sees the second-generation card message even when recognition
            // itself succeeded.
            if (side == 0 && !IDCardUtils.checkIDCard(cardBean.getId()))//不是身份证
                cardBean.setErrorcode(-7002);

            if (cardBean.getErrorcode() != 0) {//识别有误
                switch (cardBean.getErrorcode()) {
                    case -7001:
                        showMessage("未检测到身份证，请对准边框(请避免拍摄时倾角和旋转角过大、摄像头)");
                        break;
                    case -7002:
                        showMessage("请使用第二代身份证件进行扫描");
                        break;
                    case -7003:
                        showMessage("不是身份证正面照片(请使用带证件照的一面进行扫描)");
                        break;
                    case -7004:
                        showMessage("不是身份证反面照片(请使用身份证反面进行扫描)");
                        break;
                    case -7005:
                        showMessage("确保扫描证件图像清晰");
                        break;
                    case -7006:
                        showMessage("请避开灯光直射在证件表面");
                        break;
                    // Any non-zero code not listed above gets the generic retry message.
                    default:
                        showMessage("识别失败，请稍后重试");
                        break;
                }
            } else {
                // Only side 0 fills the form, and other sides without an error change nothing. The
                // scan button text switches to a rescan prompt.
                switch (side) {
                    case 0:
                        etName.setText(cardBean.getName());
                        etCardNumber.setText(cardBean.getId());
                        tvSex.setText(cardBean.getSex());
                        sex = TextUtils.equals(cardBean.getSex(), "男") ? "1" : "2";
                        tvScanCard.setText("重新扫描身份证");
                        break;
                }
            }
        }
    }

    @Override
    public void setSocialRelationshipList(SocialRelationshipBean data) {

    }

    @Override
    public void setFamilyList(FamilyBean data) {

    }

    @Override
    public void addFamilySuccess() {
        showMessage("信息已提交，平台审核中");
        // Result code 1024 tells FamilyActivity to fetch its list again.
        setResult(1024);
        backHelper.backward();
    }
}
