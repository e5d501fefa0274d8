/*
 * Drives ID-card verification. The user picks a photo of the card's front and back. Each photo is
 * decoded, saved again and passed to the presenter with a side flag. The recognised fields come
 * back through setCardInfo to fill the form. Area data returned to onActivityResult fills two
 * rows. The title-bar menu checks the address, the detail text and the agreement box, then hands
 * both accepted card files to the presenter. uploadImageSuccess later sends the on-screen card
 * fields, the upload id and five address codes, and submitSuccess closes the screen.
 */
package com.dw.chopstickshealth.ui.my.auth;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.YoutuCardBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.utils.IDCardUtils;
import com.dw.chopstickshealth.utils.ImageSelectorTool;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.InputUtils;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.utils.img.ImageUtils;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.io.File;
import java.util.List;

/**
 * Acts as the view side of the presenter contract. The presenter reports back through setCardInfo,
 * uploadImageSuccess and submitSuccess.
 */
public class AuthenticationActivity extends BaseMvpActivity<MyContract.AuthenticationView, MyPresenterContract.AuthenticcationPresenter> implements MyContract.AuthenticationView {

    @BindView(R.id.auth_iv_card_zheng)
    ImageView ivCardZheng;
    @BindView(R.id.auth_tv_cardName)
    TextView tvCardName;
    @BindView(R.id.auth_tv_cardSex)
    TextView tvCardSex;
    @BindView(R.id.auth_tv_cardNation)
    TextView tvCardNation;
    @BindView(R.id.auth_tv_cardBirthday)
    TextView tvCardBirthday;
    @BindView(R.id.auth_tv_cardAddress)
    TextView tvCardAddress;
    @BindView(R.id.auth_tv_cardNumber)
    TextView tvCardNumber;
    @BindView(R.id.auth_btn_submit_zheng)
    TextView btnSubmitZheng;
    @BindView(R.id.auth_iv_card_fan)
    ImageView ivCardFan;
    @BindView(R.id.auth_tv_cardOffice)
    TextView tvCardOffice;
    @BindView(R.id.auth_tv_cardTime)
    TextView tvCardTime;
    @BindView(R.id.auth_btn_submit_fan)
    TextView btnSubmitFan;
    @BindView(R.id.auth_linear_zheng)
    LinearLayout linearZheng;
    @BindView(R.id.auth_linear_fan)
    LinearLayout linearFan;
    @BindView(R.id.auth_titleBar)
    TitleBar titleBar;
    @BindView(R.id.addAddress_tv_neigh)
    TextView tvNeigh;
    @BindView(R.id.addAddress_tv_address)
    EditText tvAddress;
    @BindView(R.id.auth_cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.auth_tv_agreement)
    TextView tvAgreement;

    /**
     * Front-side image file. It is set only when recognition of that side returns error code 0,
     * and it is passed to uploadImage on submit.
     */
    private File cardZheng;
    /**
     * Back-side image file. It follows the same rule as cardZheng, but for flag 1.
     */
    private File cardFan;
    /**
     * Request codes for the image selector. onActivityResult turns them into recognition flag 0
     * (front) or 1 (back).
     */
    public static final int REQUEST_ZHENG = 1001;
    public static final int REQUEST_FAN = 1002;
    @BindView(R.id.addAddress_tv_area)
    TextView tvArea;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                if (InputUtils.isQuickClick())
                    return;
                // The checks run in order, and the first one that fails shows its message and
                // stops. At least five codes are required because uploadImageSuccess reads indexes
                // 0 to 4. The field is null until area data has been returned.
                if(addressCodes == null || addressCodes.length < 5){
                    showMessage("请选择现住地址");
                    return;
                }
                if (TextUtils.isEmpty(HUtil.ValueOf(tvAddress))) {
                    showMessage("请输入详细的家庭住址");
                    return;
                }
                if (!cbAgreement.isChecked()) {
                    showMessage("请阅读并同意实名认证相关协议");
                    return;
                }

                // This call only hands over the two card files. Sending the form fields happens in
                // uploadImageSuccess, once it receives an upload id.
                presenter.uploadImage(cardZheng, cardFan);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate. The annotated fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @OnClick({R.id.auth_iv_card_zheng, R.id.auth_btn_submit_zheng, R.id.auth_btn_submit_fan,
            R.id.auth_iv_card_fan, R.id.auth_tv_agreement, R.id.addAddress_tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_btn_submit_zheng:
                // The front and back buttons differ only in request code, which decides the side
                // flag later.
                ImageSelectorTool.openSingle(activity, 16, 9, REQUEST_ZHENG);
                break;
            case R.id.auth_btn_submit_fan:
                ImageSelectorTool.openSingle(activity, 16, 9, REQUEST_FAN);
                break;
            case R.id.auth_tv_agreement:
                WebActivity.openWeb(activity, "http://agreement.example:8080/ResidentApp/AppAgreement/RealAuthentication");
                break;
            case R.id.addAddress_tv_area:
                // Opens SelectDicisionsActivity. Its data is read in onActivityResult whenever the
                // result code is 0x400.
                backHelper.forward(SelectDicisionsActivity.class,0x0);
                break;
        }
    }

    /**
     * State returned with result code 0x400. addressCodes is needed on submit, while addressDesc
     * and residents only feed the two display rows.
     */
    private String[] addressCodes;
    private String addressDesc = "";
    private String residents = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Card images are handled only for an OK result that carries data. The first selected path
        // is decoded and saved again under a fixed prefix plus that path. The new file is then
        // sent for recognition.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_ZHENG) {
                List<String> strings = data.getStringArrayListExtra(ImageSelectorTool.EXTRA_RESULT);
                Bitmap bitmap = ImageUtils.getImage(strings.get(0));
                File file = new File(ImageUtils.saveCroppedImage(bitmap, "kzyl" + strings.get(0)));
                presenter.uploadIdCard(file, 0);
            } else if (requestCode == REQUEST_FAN) {
                List<String> strings = data.getStringArrayListExtra(ImageSelectorTool.EXTRA_RESULT);
                Bitmap bitmap = ImageUtils.getImage(strings.get(0));
                File file = new File(ImageUtils.saveCroppedImage(bitmap, "kzyl" + strings.get(0)));
                presenter.uploadIdCard(file, 1);
            }
        }
        // This is checked apart from the OK branch, so area data is accepted by result code alone,
        // whatever the request code.
        if (0x400 == resultCode){
            addressCodes = data.getStringArrayExtra("addressCodes");
            addressDesc = data.getStringExtra("addressDesc");
            residents = data.getStringExtra("residents");
            // Only the text is shown; the codes are kept for submission.
            tvArea.setText(addressDesc);
            tvNeigh.setText(residents);
        }
    }

    @Override
    public void setCardInfo(int cardFlag, File file, YoutuCardBean bean) {
        // A null bean shows the generic failure message and leaves earlier results untouched.
        if (bean != null) {
            // For the front side, an ID number that fails IDCardUtils.checkIDCard is rewritten as
            // error -7002. It then takes the error path below, and the file is not kept.
            if (cardFlag == 0 && !IDCardUtils.checkIDCard(bean.getId())) {
                bean.setErrorcode(-7002);
            }
            // Only error code 0 stores the file and fills the fields. A failed rescan keeps the
            // previously accepted file and the text already on screen.
            if (bean.getErrorcode() == 0) {
                switch (cardFlag) {
                    //zheng
                    case 0:
                        cardZheng = file;
                        tvCardName.setText(bean.getName());
                        tvCardAddress.setText(bean.getAddress());
                        tvCardBirthday.setText(bean.getBirth());
                        tvCardNation.setText(bean.getNation());
                        tvCardNumber.setText(bean.getId());
                        tvCardSex.setText(bean.getSex());

                        // Shows the front detail block and relabels the button as a rescan action.
                        linearZheng.setVisibility(View.VISIBLE);
                        btnSubmitZheng.setText("重新扫描身份证正面");
                        ImageLoadTool.picassoLoadFile(getApplicationContext(), ivCardZheng, cardZheng, R.mipmap.ic_card_zheng);
                        break;
                    //fan
                    case 1:
                        cardFan = file;
                        tvCardTime.setText(bean.getValid_date());
                        tvCardOffice.setText(bean.getAuthority());

                        // Shows the back detail block. The loaded image falls back to the same
                        // placeholder resource used for the front.
                        linearFan.setVisibility(View.VISIBLE);
                        btnSubmitFan.setText("重新扫描身份证反面");
                        ImageLoadTool.picassoLoadFile(getApplicationContext(), ivCardFan, cardFan, R.mipmap.ic_card_zheng);
                        break;
                }
            } else {
                // Turns recognition error codes into hints. For example, -7003 means the image is
                // not the front and -7004 means it is not the back. Any code not listed gets the
                // generic retry message.
                switch (bean.getErrorcode()) {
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

                    default:
                        showMessage("识别失败，请稍后重试");
                }
            }
        } else {
            showMessage("识别失败，请稍后重试");
        }


    }

    @Override
    public void submitSuccess() {
        showMessage("提交认证成功");
        finish();
    }

    @Override
    public void uploadImageSuccess(String upid) {
        // Card values are sent exactly as they appear on screen. Indexes 0 to 4 of addressCodes
        // exist here because the menu listener stops submission when fewer than five codes are
        // present.
        presenter.authentication(
                HUtil.ValueOf(tvCardName),   //姓名
                HUtil.ValueOf(tvCardSex),    //性别
                HUtil.ValueOf(tvCardNation), //民族
                HUtil.ValueOf(tvCardBirthday),   //出生年月
                HUtil.ValueOf(tvCardAddress),    //地址
                HUtil.ValueOf(tvCardNumber), //身份证号
                HUtil.ValueOf(tvCardOffice), //发证机关
                HUtil.ValueOf(tvCardTime),   //有效日期
                upid,
                addressCodes[0],
                addressCodes[1],
                addressCodes[2],
                addressCodes[3],
                addressCodes[4],
                HUtil.ValueOf(tvAddress)
        );
    }

    @Override
    public MyPresenterContract.AuthenticcationPresenter initPresenter() {
        // Supplies the presenter instance used through the presenter field.
        return new MyPresenterContract.AuthenticcationPresenter();
    }
}
