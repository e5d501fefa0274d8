package com.dw.chopstickshealth.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.TextView;

import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MyInfoBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.loper7.base.utils.HUtil;
import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;

/**
 * Edits one personal value, named by its key (Constants.EditPersonKey: "nickname", "height",
 * "weight"). The field starts with the current value; "保存" sends it, and on success the screen
 * returns result code 1024 with the extras "type" (the key) and "value" (the saved value).
 */
public class EditPersonalInfoActivity extends BaseMvpActivity<MyContract.PersonalInfoView, MyPresenterContract.PersonalPresenter>
        implements MyContract.PersonalInfoView {

    /**
     * The request code startTo uses; the caller tells the reply by result code 1024.
     */
    public static final int REQUEST_CODE = 0x401;
    public static final int RESULT_CODE = 0x400;

    private TitleBar titleBar;
    private XEditText xetValue;
    private TextView tvUnit;

    private String key;
    private String value;
    /**
     * The value sent by the last save, returned once it succeeds.
     */
    private String savingValue;

    /**
     * Opens the editor for key with value as its starting text, for a result.
     */
    public static void startTo(Activity activity, String key, String value) {
        Intent intent = new Intent(activity, EditPersonalInfoActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("value", value);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_personal_info;
    }

    @Override
    protected void initData() {
        key = getIntent().getStringExtra("key");
        value = getIntent().getStringExtra("value");
        if (value == null) value = "";
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.editPersonal_titleBar);
        xetValue = findViewById(R.id.editPersonal_xet_value);
        tvUnit = findViewById(R.id.editPersonal_tv_unit);

        String unit = "";
        if (TextUtils.equals(Constants.EditPersonKey.HEIGHT, key)) {
            titleBar.setNameText("修改身高");
            xetValue.setHint("请输入身高");
            unit = "cm";
        } else if (TextUtils.equals(Constants.EditPersonKey.WEIGHT, key)) {
            titleBar.setNameText("修改体重");
            xetValue.setHint("请输入体重");
            unit = "kg";
        } else if (TextUtils.equals(Constants.EditPersonKey.NIKENAME, key)) {
            titleBar.setNameText("修改昵称");
            xetValue.setHint("请输入昵称");
        }
        tvUnit.setText(unit);
        if (!TextUtils.isEmpty(unit)) {
            xetValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // The profile screen passes the shown text, which carries the unit ("170cm").
            if (value.endsWith(unit)) {
                value = value.substring(0, value.length() - unit.length()).trim();
            }
        }
        xetValue.setText(value);
        xetValue.setSelection(xetValue.getText().length());
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                savingValue = HUtil.ValueOf(xetValue);
                presenter.editPersonInfo(key, savingValue);
            }
        });
    }

    @Override
    public void editSuccess(String type) {
        showMessage("修改成功");
        Intent intent = new Intent();
        intent.putExtra("type", key);
        intent.putExtra("value", savingValue);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    public void setPersonalInfo(MyInfoBean myInfoBean) {
    }

    @Override
    public void uploadImageSuccess(String url) {
    }

    @Override
    public MyPresenterContract.PersonalPresenter initPresenter() {
        return new MyPresenterContract.PersonalPresenter();
    }
}
