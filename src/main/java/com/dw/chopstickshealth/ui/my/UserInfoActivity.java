/*
 * Shows the current user's profile and lets the user change the avatar, nickname, height and
 * weight. initView asks the presenter for the profile keyed by the current user's icard, and the
 * presenter answers through setPersonalInfo, which fills the SuperTextView rows. showLoading and
 * noNetWork switch the LoadingLayout only while isFirst is set. An avatar change runs in two
 * steps: the picked image is cropped, shown and uploaded, then uploadImageSuccess passes the
 * returned guid to editPersonInfo. Text edits go to EditPersonalInfoActivity and return through
 * onActivityResult.
 */
package com.dw.chopstickshealth.ui.my;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MyInfoBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.my.address.AddressMangeActivity;
import com.dw.chopstickshealth.utils.ImageSelectorTool;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.utils.img.ImageUtils;
import com.loper7.base.widget.CircleImageView;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends BaseMvpActivity<MyContract.PersonalInfoView, MyPresenterContract.PersonalPresenter> implements MyContract.PersonalInfoView {
    /**
     * Fields are package-visible so that UserInfoActivity_ViewBinding can assign and clear them.
     */
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.userInfo_iv_head)
    CircleImageView ivHead;
    @BindView(R.id.userInfo_stv_nickName)
    SuperTextView stvNickName;
    @BindView(R.id.userInfo_stv_phone)
    SuperTextView stvPhone;
    @BindView(R.id.userInfo_stv_address)
    SuperTextView stvAddress;
    @BindView(R.id.userInfo_stv_realName)
    SuperTextView stvRealName;
    @BindView(R.id.userInfo_stv_sex)
    SuperTextView stvSex;
    @BindView(R.id.userInfo_stv_age)
    SuperTextView stvAge;
    @BindView(R.id.userInfo_stv_cardNumber)
    SuperTextView stvCardNumber;
    @BindView(R.id.userInfo_stv_nation)
    SuperTextView stvNation;
    @BindView(R.id.userInfo_stv_userAddress)
    SuperTextView stvUserAddress;
    @BindView(R.id.userInfo_stv_height)
    SuperTextView stvHeight;
    @BindView(R.id.userInfo_stv_weight)
    SuperTextView stvWeight;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initView() {
        // The profile is keyed by the icard of getCurrentUser(). The reload listener repeats the same
        // call.
        presenter.getPersonalInfo(App.getTnstance().getCurrentUser().getIcard());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Retries the same profile request from the loading layout after a failed or offline first
        // load.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getPersonalInfo(App.getTnstance().getCurrentUser().getIcard());
            }
        });
    }

    /**
     * One handler serves the five clickable rows and dispatches on the view id; the phone, name,
     * sex, age, card, nation and user-address rows have no click action.
     */
    @OnClick({R.id.userInfo_iv_head, R.id.userInfo_stv_nickName, R.id.userInfo_stv_address, R.id.userInfo_stv_height, R.id.userInfo_stv_weight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userInfo_iv_head:
                ImageSelectorTool.openSingle(this);
                break;
            case R.id.userInfo_stv_nickName:
                // The text of the child view returned by getViewId(4) is read through
                // HUtil.ValueOf and passed as the current value. The key passed with it comes back
                // as "type" in onActivityResult, where it picks the row to update.
                EditPersonalInfoActivity.startTo(this, Constants.EditPersonKey.NIKENAME, HUtil.ValueOf(stvNickName.findViewById(stvNickName.getViewId(4))));
                break;
                case R.id.userInfo_stv_height:
                EditPersonalInfoActivity.startTo(this, Constants.EditPersonKey.HEIGHT, HUtil.ValueOf(stvHeight.findViewById(stvHeight.getViewId(4))));
                break;
                case R.id.userInfo_stv_weight:
                EditPersonalInfoActivity.startTo(this, Constants.EditPersonKey.WEIGHT, HUtil.ValueOf(stvWeight.findViewById(stvWeight.getViewId(4))));
                break;
            case R.id.userInfo_stv_address:
                // Addresses are handled on their own management screen, not edited in place.
                backHelper.forward(AddressMangeActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image-picker results are used only when the result is RESULT_OK and an Intent came back.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == ImageSelectorTool.REQUEST_CODE) {
                // Only the first returned path is used, matching the single-image picker opened in
                // onViewClicked.
                List<String> list = data.getStringArrayListExtra(ImageSelectorTool.EXTRA_RESULT);
                // The cropped image is saved under a name made from the literal prefix plus the
                // original path. It is shown at once from the local file, before the upload
                // finishes.
                File file = new File(ImageUtils.saveCroppedImage(ImageUtils.getImage(list.get(0)), "kzyl" + list.get(0)));
                ImageLoadTool.picassoLoadFile(context, ivHead, file, R.mipmap.ic_default_head);
                // The upload reports a guid through uploadImageSuccess; the profile's avatar is
                // only changed when that callback runs.
                presenter.uploadImage(file);
            }
        }
        // Edit results are matched by EditPersonalInfoActivity.RESULT_CODE, not RESULT_OK. They
        // carry the field key in "type" and the new text in "value"; height and weight get the
        // same units as setPersonalInfo adds, so "170" shows as "170cm".
        if (resultCode == EditPersonalInfoActivity.RESULT_CODE) {
            String type = data.getStringExtra("type");
            String value = data.getStringExtra("value");
            if(TextUtils.equals(type, Constants.EditPersonKey.NIKENAME))
            {
                stvNickName.setRightString(value);
            }else if(TextUtils.equals(type, Constants.EditPersonKey.HEIGHT))
            {
                stvHeight.setRightString(value + "cm");
            }else if (TextUtils.equals(type, Constants.EditPersonKey.WEIGHT))
            {
                stvWeight.setRightString(value + "kg");
            }
        }
    }

    @Override
    public void setPersonalInfo(MyInfoBean person) {
        // Clearing isFirst after the first successful load stops later requests, such as the
        // avatar upload, from switching the whole page to the loading or no-network state.
        isFirst = false;
        stvNickName.setRightString(person.getUser_name());
        stvPhone.setRightString(person.getTel());
        stvRealName.setRightString(person.getName());
        // A gender code of "2" shows 女; any other value, including null, shows 男.
        stvSex.setRightString(TextUtils.equals("2", person.getGender()) ? "女" : "男");
        stvAge.setRightString(person.getAge());
        stvCardNumber.setRightString(HUtil.idCardFormat(person.getLicense_number()));
        stvNation.setRightString(person.getFamous_family());
        stvUserAddress.setRightString(person.getAddress());
        // An empty or null height shows a blank rather than a bare "cm"; for example "65" for
        // weight becomes "65kg".
        stvHeight.setRightString(TextUtils.isEmpty(person.getHeight()) ? "" : person.getHeight() + "cm");
        stvWeight.setRightString(TextUtils.isEmpty(person.getWeight()) ? "" : person.getWeight() + "kg");
        // Without an avatar URL the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(person.getAvatar())) {
            ImageLoadTool.picassoLoad(context, ivHead, person.getAvatar(), R.mipmap.ic_default_head);
        }

    }

    @Override
    public void editSuccess(String type) {
        // Only an avatar edit produces a message here; other edit keys pass silently.
        if (TextUtils.equals(type, Constants.EditPersonKey.AVATAR)) {
            showMessage("修改头像成功");
        }
    }

    @Override
    public void uploadImageSuccess(String guid) {
        // Second step of the avatar change: the uploaded image's guid is saved as the profile's
        // avatar, and success comes back through editSuccess.
        presenter.editPersonInfo(Constants.EditPersonKey.AVATAR, guid);
    }

    @Override
    public MyPresenterContract.PersonalPresenter initPresenter() {
        return new MyPresenterContract.PersonalPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // After the first load, a lost connection only goes through the base handling and leaves
        // the page content visible.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // Always switches to Success, including after later requests for which showLoading did
        // nothing.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
