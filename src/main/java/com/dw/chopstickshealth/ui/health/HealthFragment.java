/*
 * Shows the health home screen: a header with the user's avatar, name and age badge, plus four
 * entries that open the health record, index, report and plan screens. The presenter is asked for
 * home data when the view is set up and again on each pull-to-refresh. It answers through
 * showLoading, hideLoading and setHomeData, which keep the refresh spinner and the header in step.
 * Each entry click passes three gates in order: a quick-click check, the real-name verification
 * state, then the doctor signing state, both read from App. Only when no gate returns does the
 * click reach its target screen.
 */
package com.dw.chopstickshealth.ui.health;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.HealthHomeData;
import com.dw.chopstickshealth.iview.HealthContract;
import com.dw.chopstickshealth.presenter.HealthPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.health.index.HealthIndexActivity;
import com.dw.chopstickshealth.ui.home.doctor.NearDoctorActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.HealthManageActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.InputUtils;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.ixvirel.basemvp.BaseMvpFragment;

public class HealthFragment extends BaseMvpFragment<HealthContract.HomeView, HealthPresenterContract.HomePresenter> implements HealthContract.HomeView {

    /**
     * The eight view fields below are assigned by HealthFragment_ViewBinding from the inflated
     * layout and set back to null by its unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.health_iv_userHead)
    CircleImageView ivUserHead;
    @BindView(R.id.health_tv_userName)
    TextView tvUserName;
    @BindView(R.id.health_tv_userAge)
    TextView tvUserAge;
    @BindView(R.id.health_tv_myHealthView)
    SuperTextView tvMyHealthView;
    @BindView(R.id.health_tv_index)
    SuperTextView tvIndex;
    @BindView(R.id.health_tv_presentation)
    SuperTextView tvPresentation;
    @BindView(R.id.health_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.health_tv_healthPlan)
    SuperTextView tvHealthPlan;

    @Override
    protected int getlayout() {
        return R.layout.fragment_health;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The first load starts here, so the header fills without a pull; the refresh listener
        // registered in initListener repeats the same call.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        presenter.getHomeData();
    }

    @Override
    protected void initListener() {
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getHomeData();
            }
        });
    }

    /**
     * 页面跳转
     */
    @OnClick({R.id.health_tv_myHealthView, R.id.health_tv_index, R.id.health_tv_presentation,R.id.health_tv_healthPlan})
    public void onViewClicked(View view) {
        // Repeated taps arriving too quickly end here, before any dialog or screen is opened.
        if (InputUtils.isQuickClick()) {
            return;
        }
        // A pending verification only shows an alert. Unverified and failed share one dialog whose
        // confirm button opens AuthenticationActivity for a result with request code 0. Any other
        // value falls through to the signing checks.
        switch (App.getTnstance().isVerified()) {
            case Constants.Verified.VERIFIEDING: //审核中
                HSelector.alert(context, "实名认证审核中...");
                return;
            case Constants.Verified.UNVERIFIED: //未认证
            case Constants.Verified.VERIFIEDFAILURE://审核失败
                HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(context, AuthenticationActivity.class);
                        startActivityForResult(intent,0);
                    }
                });
                return;
            default:
        }
        // Sign values -1 and 0 are both treated as not signed; the dialog opens NearDoctorActivity
        // with the extra "jump" set to "sign".
        if (App.getTnstance().isSign() == -1 || App.getTnstance().isSign() == 0) {
            //未签约
            HSelector.choose(context, "您还未签约医生", "取消", "去签约", new HSelector.TransparentDialogListener.onClick() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(context, NearDoctorActivity.class);
                    intent.putExtra("jump","sign");
                    backHelper.forward(intent);
                }
            });
            return;
        }
        
        // Value 3 means signing is under review and only alerts; every other value continues to
        // the entry dispatch.
        if (App.getTnstance().isSign() == 3) {
            HSelector.alert(context, "签约审核中...");
            return;
        }
        
        // The clicked view's id picks the destination. Two entries open web pages keyed by the
        // current user's empi. The other two start activities, and HealthManageActivity is passed
        // the type "look".
        switch (view.getId()) {
            case R.id.health_tv_myHealthView:
                // getCurrentUser() is dereferenced directly, so a user must be set in App whenever
                // verification and signing have passed.
                WebActivity.openWeb(getActivity(), "http://health.example:8080/Views/EHR/EHR_Home.html?empi="
                        + App.getTnstance().getCurrentUser().getEmpi());
                break;
            case R.id.health_tv_index:
                backHelper.forward(HealthIndexActivity.class);
                break;
            case R.id.health_tv_presentation:
                Intent intent = new Intent(context, HealthManageActivity.class);
                intent.putExtra("type", "look");
                backHelper.forward(intent);
                break;
            case R.id.health_tv_healthPlan:
                // The plan page also needs the user's register site, appended as a second query
                // parameter.
                WebActivity.openWeb(getActivity(), "http://health.example:8080/ResidentApp/Health/TaskItems?empi="
                        + App.getTnstance().getCurrentUser().getEmpi()
                +"&siteid="+App.getTnstance().getCurrentUser().getRegister_site());
                break;
            default:
        }
       
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The spinner is only switched on when it is not already showing, so a load started by the
        // user's own pull does not restart it.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Loads started from initView and from a pull both end here, so the spinner is stopped
        // unconditionally.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setHomeData(HealthHomeData data) {
        // The inherited isFirst flag is cleared once data has arrived.
        isFirst = false;

        //设置头像
        if (!TextUtils.isEmpty(data.getAvatar())) {
            ImageLoadTool.picassoLoad(context, ivUserHead, data.getAvatar(), R.mipmap.ic_default_head);
        }
        //设置名称
        tvUserName.setText(data.getName());
        //设置年龄
        if (TextUtils.isEmpty(data.getAge()) || TextUtils.isEmpty(data.getGender())) {
            tvUserAge.setVisibility(View.INVISIBLE);
        } else {
            tvUserAge.setVisibility(View.VISIBLE);
        }
        tvUserAge.setText(data.getAge());
        // Gender "1" gets the boy icon and "2" the girl icon. Anything else, including an empty
        // value, also falls back to the boy icon.
        if (TextUtils.equals("1", data.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_white, 0, 10);
        } else if (TextUtils.equals("2", data.getGender())) {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_girl_white, 0, 10);
        }else {
            HUtil.setTextViewDrawable(context, tvUserAge, R.mipmap.ic_boy_white, 0, 10);
        }

    }


    /**
     * Each call builds a new presenter instance.
     */
    @Override
    public HealthPresenterContract.HomePresenter initPresenter() {
        return new HealthPresenterContract.HomePresenter();
    }
}
