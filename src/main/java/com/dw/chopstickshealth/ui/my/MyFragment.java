/*
 * Shows the user's profile header on the "My" tab and routes menu taps to other screens. The
 * profile is requested on start, on pull-to-refresh and after any returning screen other than the
 * scanner, and it arrives in setUserInfo, which also hands it to the App singleton. Most menu taps
 * pass through two gates read from App: real-name verification, and for doctor-related entries,
 * signing state. The recommend entry loads share data once, and setShare builds a selector that
 * later taps reuse. Scanner results are parsed as JSON and open a doctor page only for a doctor
 * code.
 */
package com.dw.chopstickshealth.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MyInfoBean;
import com.dw.chopstickshealth.bean.QrCodeBean;
import com.dw.chopstickshealth.bean.ShareBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.ui.home.doctor.NearDoctorActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.ui.my.device.DeviceListActivity;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.dw.chopstickshealth.ui.my.order.MyOrderActivity;
import com.dw.chopstickshealth.ui.my.reservation.MyAppointmentActivity;
import com.dw.chopstickshealth.ui.my.setting.SettingActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.dw.chopstickshealth.widget.share.ShareSelector;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class MyFragment extends BaseMvpFragment<MyContract.MyView, MyPresenterContract.MyPresenter> implements MyContract.MyView {
    /**
     * Request code for the scanner screen; onActivityResult uses it to tell scan results apart
     * from the other returning screens, which all use 0.
     */
    public static final int CAPTURE_CODE = 1131;

    @BindView(R.id.my_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.my_iv_userHead)
    CircleImageView ivUserHead;
    @BindView(R.id.my_tv_userName)
    TextView tvUserName;
    @BindView(R.id.my_tv_userAge)
    TextView tvUserAge;

    /**
     * Built lazily by setShare after the first recommend tap. It stays null while share data is
     * not loaded or came back empty.
     */
    private ShareSelector shareSelector;

    @Override
    protected int getlayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

        // Fetches the profile for the user held by the App singleton; the reply comes back through
        // setUserInfo.
        presenter.getUserInfo(App.getTnstance().getCurrentUser());
    }


    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getUserInfo(App.getTnstance().getCurrentUser());
            }
        });
    }

    /**
     * Handles menu taps in three layers. Recommend and settings open at once; the remaining ids
     * first need a passed real-name verification; ids not handled in the second layer also need a
     * signed doctor.
     */
    @OnClick({R.id.my_iv_erweima, R.id.my_iv_saoyisao, R.id.my_iv_userHead, R.id.my_tv_userName, R.id.my_tv_userAge,
            R.id.my_tv_myDoctor, R.id.my_tv_myAppoint, R.id.my_tv_mySubscribe, R.id.my_tv_myHealthInfo, R.id.my_tv_myDevice,
            R.id.my_tv_myComment, R.id.my_tv_myOrder, R.id.my_tv_myFamily, R.id.my_tv_myRecommend, R.id.my_tv_setting,
            R.id.my_tv_myFeedback})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.my_tv_myRecommend:
                // The first tap asks the presenter for share data, and setShare opens the selector
                // when it arrives. Later taps show the cached selector, anchored on the age view.
                if (shareSelector == null) {
                    presenter.getShare(1, "");
                } else {
                    shareSelector.show(tvUserAge);
                }
                break;
            case R.id.my_tv_setting:
                intent = new Intent(context, SettingActivity.class);
                startActivityForResult(intent, 0);
                break;
            default:

                // Unverified and failed users are offered the authentication screen, pending users
                // get an alert, and any other state falls through to the real destinations.
                switch (App.getTnstance().isVerified()) {
                    case Constants.Verified.UNVERIFIED:
                    case Constants.Verified.VERIFIEDFAILURE:
                        HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往",
                                new HSelector.TransparentDialogListener.onClick() {
                                    @Override
                                    public void onClick() {
                                        Intent i = new Intent(context, AuthenticationActivity.class);
                                        // Request code 0 means onActivityResult refreshes the
                                        // profile on return.
                                        startActivityForResult(i, 0);
                                    }
                                });
                        break;
                    case Constants.Verified.VERIFIEDING:
                        HSelector.alert(context, "实名认证审核中...");
                        break;
                    default:
                        switch (view.getId()) {
                            case R.id.my_iv_userHead:
                            case R.id.my_tv_userName:
                            case R.id.my_tv_userAge:
                                intent = new Intent(context, UserInfoActivity.class);
                                startActivityForResult(intent, 0);
                                break;
                            case R.id.my_tv_myDevice:
                                intent = new Intent(context, DeviceListActivity.class);
                                startActivityForResult(intent, 0);
                                break;
                            case R.id.my_tv_myFamily:
                                intent = new Intent(context, FamilyActivity.class);
                                startActivityForResult(intent, 0);
                                break;
                            // Uses CAPTURE_CODE so the scan result is parsed in onActivityResult
                            // instead of triggering a profile refresh.
                            case R.id.my_iv_saoyisao:
                                intent = new Intent(context, ScanCodeActivity.class);
                                startActivityForResult(intent, CAPTURE_CODE);
                                break;
                            case R.id.my_tv_myFeedback:
                                intent = new Intent(context, FeedBackActivity.class);
                                startActivityForResult(intent, 0);
                                break;
                            case R.id.my_iv_erweima:
                                intent = new Intent(context, MyBusinessActivity.class);
                                startActivityForResult(intent, 0);
                                break;
                            default:
                                // An isSign value of -1 or 0 shows the not-signed prompt leading
                                // to the nearby-doctor list, and 3 shows the pending alert. Any
                                // other value lets the doctor-related entries open.
                                if (App.getTnstance().isSign() == -1 || App.getTnstance().isSign() == 0) {
                                    HSelector.choose(context, "您还未签约医生", "取消", "去签约",
                                            new HSelector.TransparentDialogListener.onClick() {
                                                @Override
                                                public void onClick() {
                                                    Intent sign = new Intent(context, NearDoctorActivity.class);
                                                    // The "jump" extra set to "sign" is passed to the
                                                    // nearby-doctor screen along with the intent.
                                                    sign.putExtra("jump", "sign");
                                                    backHelper.forward(sign);
                                                }
                                            });
                                    return;
                                } else if (App.getTnstance().isSign() == 3) {
                                    HSelector.alert(context, "签约审核中...");
                                    return;
                                }
                                switch (view.getId()) {
                                    case R.id.my_tv_myAppoint:
                                        intent = new Intent(context, MySignActivity.class);
                                        break;
                                    case R.id.my_tv_myComment:
                                        intent = new Intent(context, MyCommentActivity.class);
                                        break;
                                    case R.id.my_tv_mySubscribe:
                                        intent = new Intent(context, MyAppointmentActivity.class);
                                        break;
                                    case R.id.my_tv_myOrder:
                                        intent = new Intent(context, MyOrderActivity.class);
                                        break;
                                    case R.id.my_tv_myDoctor:
                                        intent = new Intent(context, DoctorActivity.class);
                                        // The doctor page is keyed by the family doctor id stored
                                        // on the current user.
                                        intent.putExtra("doctorId", App.getTnstance().getCurrentUser().getFamily_doctor_id());
                                        break;
                                }
                                // Only a matched id starts a screen; otherwise the outer breaks
                                // end the handler without opening anything.
                                if (intent != null) {
                                    startActivityForResult(intent, 0);
                                    return;
                                }
                                break;
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner returns are parsed; every other request code refreshes the profile instead.
        if (requestCode == CAPTURE_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                    String scanResult = bundle.getString(CodeUtils.RESULT_STRING);
                    QrCodeBean qrCodeBean = null;
                    // Malformed scan text makes the parse throw; the stack trace is printed and
                    // qrCodeBean stays null, which the check below turns into the wrong-code
                    // message.
                    try {
                        qrCodeBean = GsonUtils.fromJson(scanResult, QrCodeBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A code is accepted only when it has a non-empty id and type "2"; for
                    // example, a payload with type "1" shows the wrong-code message. The doctor
                    // page is then opened with the code's pid field.
                    if (qrCodeBean == null || TextUtils.isEmpty(qrCodeBean.getId()) || !TextUtils.equals("2", qrCodeBean.getType())) {
                        showMessage("请扫描正确的医生二维码");
                    } else {
                        Intent intent = new Intent(context, DoctorActivity.class);
                        intent.putExtra("doctorId", qrCodeBean.getPid());
                        backHelper.forward(intent);
                    }

                } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                    showMessage("解析二维码失败");
                }
            }
        } else {
            presenter.getUserInfo(App.getTnstance().getCurrentUser());
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
    }

    @Override
    public void showLoading() {
        // The spinner is turned on only before the first reply, which clears isFirst.
        // Pull-to-refresh already shows its own spinner, hence the isRefreshing check.
        if (!swipeRefreshLayout.isRefreshing() && isFirst) {
            swipeRefreshLayout.setRefreshing(true);

        }
    }

    @Override
    public void hideLoading() {
        // Stops the spinner for both the first load and pull-to-refresh.
        swipeRefreshLayout.setRefreshing(false);
        super.hideLoading();
    }

    @Override
    public void setUserInfo(MyInfoBean myInfoBean) {
        isFirst = false;

        // Hands the fresh profile to the App singleton before the header views are updated.
        App.getTnstance().autoUserInfo(myInfoBean);

        // Without an avatar URL, the current head image is left unchanged.
        if (!TextUtils.isEmpty(myInfoBean.getAvatar())) {
            ImageLoadTool.picassoLoad(context, ivUserHead, myInfoBean.getAvatar(), R.mipmap.ic_default_head);
        }
        // The name and age views lose any background colour once a profile has been received.
        tvUserName.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));
        tvUserAge.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));
        tvUserName.setText(myInfoBean.getUser_name());
        // Age is hidden when either age or gender is missing, and shown again once both arrive.
        // The text is still set below.
        if (TextUtils.isEmpty(myInfoBean.getAge()) || TextUtils.isEmpty(myInfoBean.getGender()))
            tvUserAge.setVisibility(View.INVISIBLE);
        else
            tvUserAge.setVisibility(View.VISIBLE);
        tvUserAge.setText(myInfoBean.getAge());

        // Gender "1" gets the boy icon and "2" the girl icon; any other value, including empty,
        // also gets the boy icon.
        if (TextUtils.equals("1", myInfoBean.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_white, 0, 10);
        } else if (TextUtils.equals("2", myInfoBean.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_girl_white, 0, 10);
        } else {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_white, 0, 10);
        }
    }

    @Override
    public void setShare(ShareBean shareBean) {
        // With no items no selector is built, so shareSelector stays null and the next recommend
        // tap requests the data again.
        if (shareBean.getItem() == null) {
            showMessage("分享消息为空");
            return;
        }
        shareSelector = ShareSelector.init(getActivity(), shareBean.getItem(), new ShareSelector.OnHandlerListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media, int i, ShareBean.ItemBean item) {
                // Reports the share to the presenter with the item id, the selected index as a
                // string and the current user's name, then closes the selector. A failure only
                // shows a message and leaves it open.
                presenter.addShare(item.getId(), i + "", App.getTnstance().getCurrentUser().getUser_name(), "");
                shareSelector.hide();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showMessage("分享失败");
            }
        });
        // The first recommend tap shows the selector as soon as it is built.
        shareSelector.show(tvUserAge);
    }

    @Override
    public MyPresenterContract.MyPresenter initPresenter() {
        return new MyPresenterContract.MyPresenter();
    }


    @Override
    public void onDestroy() {
        // Hides a still-open share selector before the fragment goes away.
        if (shareSelector != null) {
            shareSelector.hide();
        }
        super.onDestroy();
    }
}
