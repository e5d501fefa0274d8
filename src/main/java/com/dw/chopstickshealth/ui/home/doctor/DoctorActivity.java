/*
 * Shows one doctor's profile page. It reads a doctor id and an optional site from the launching
 * intent, then asks the presenter for the doctor's info and work plan. The presenter's callbacks
 * setDoctorInfo and setDoctorWorkPlanData fill the header, introduction, team list and work-plan
 * list. The doctorBean stored by setDoctorInfo is the state that the click handlers, map launchers
 * and team navigation read afterwards. The inherited isFirst flag, cleared on the first successful
 * info load, decides whether loading, no-network and error states take over the whole
 * LoadingLayout.
 */
package com.dw.chopstickshealth.ui.home.doctor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DoctorTeamAdapter;
import com.dw.chopstickshealth.adapter.DoctorWorkAdapter;
import com.dw.chopstickshealth.bean.DoctorBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.ShareBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.nim.session.SessionHelper;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.home.appointment.AppointmentHoneActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.SignSureActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.TeamIntroduceActivity;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.dw.chopstickshealth.widget.MarqueeTextView;
import com.dw.chopstickshealth.widget.share.ShareSelector;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weavey.loading.lib.LoadingLayout;

import java.io.File;
import java.net.URISyntaxException;

/**
 * View side of the doctor contract: the presenter returned by initPresenter issues the requests
 * and reports back through the set methods and the loading and error hooks below.
 */
public class DoctorActivity extends BaseMvpActivity<CommunityContract.DoctorView, CommunityPresenterContract.DoctorPresenter> implements CommunityContract.DoctorView {

    @BindView(R.id.doctor_titleBar)
    TitleBar titleBar;
    @BindView(R.id.doctor_tv_marquee)
    MarqueeTextView marqueeView;
    @BindView(R.id.doctor_iv_doctorHead)
    CircleImageView ivDoctorHead;
    @BindView(R.id.doctor_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.doctor_starBar)
    StarBar starBar;
    @BindView(R.id.doctor_iv_doctorAddress)
    ImageView ivDoctorAddress;
    @BindView(R.id.doctor_iv_doctorPhone)
    ImageView ivDoctorPhone;
    @BindView(R.id.doctor_tv_doctorDesc)
    TextView tvDoctorDesc;
    @BindView(R.id.doctor_tv_doctorSignNumber)
    TextView tvDoctorSignNumber;
    @BindView(R.id.doctor_tv_doctorReplyNumber)
    TextView tvDoctorReplyNumber;
    @BindView(R.id.doctor_recycler_doctor)
    RecyclerView recyclerDoctor;
    @BindView(R.id.doctor_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.doctor_tv_doctorDescShowMore)
    TextView tvDoctorDescShowMore;

    /**
     * Stays null until setShare receives share items, and whether it is null decides if a menu tap
     * fetches share data or just shows the selector.
     */
    private ShareSelector shareSelector;//分享对话框
    /**
     * Stays null until setDoctorInfo runs. The chat, sign, blog, team and map handlers read it
     * without a null check, so they expect the info to have loaded first.
     */
    private DoctorBean doctorBean;//当前医生对象
    private DoctorTeamAdapter doctorAdapter;
    private String doctorId;//当前医生id
    /**
     * Optional site from the intent. When it is empty, the work plan is requested for the current
     * user's register site instead.
     */
    private String doctor_site;
    @BindView(R.id.doctor_recycler_work)
    RecyclerView recyclerWork;
    @BindView(R.id.doctor_btn_doctorMore)
    ImageView btnDoctorMore;
    @BindView(R.id.doctor_tv_chat)
    TextView btnChat;
    @BindView(R.id.doctor_tv_submit)
    TextView btnSubmit;
    @BindView(R.id.doctor_tv_star)
    TextView tvStar;
    @BindView(R.id.doctor_tv_doctorInfo)
    TextView tvinfo;

    private DoctorWorkAdapter workAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_doctor;
    }

    @Override
    protected void setStatusBar(int color) {
        // Ignores the colour passed in and always uses the accent colour, with light status-bar
        // icons.
        super.setStatusBar(R.color.colorAccent);
        setDarkStatusIcon(false);
    }

    @Override
    protected void initData() {
        // Both extras are read under the same keys that onItemClick writes when it opens another
        // doctor, so initView can use them straight away.
        doctorId = getIntent().getStringExtra("doctorId");
        doctor_site = getIntent().getStringExtra("doctor_site");
    }

    @Override
    protected void initView() {
        // Read-only star bar that shows five stars until setDoctorInfo sets the real score.
        starBar.setIsCanChange(false);
        starBar.setStarMark(5f);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerDoctor.setLayoutManager(linearLayoutManager);
        // The adapter is kept in a field because initListener attaches the item click to it and
        // setDoctorInfo refills it.
        recyclerDoctor.setAdapter(doctorAdapter = new DoctorTeamAdapter(context));
        recyclerDoctor.setNestedScrollingEnabled(false);


        LinearLayoutManager linearLayoutManagerWork = new LinearLayoutManager(context);
        linearLayoutManagerWork.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerWork.setLayoutManager(linearLayoutManagerWork);
        recyclerWork.setAdapter(workAdapter=new DoctorWorkAdapter(context,true));
        recyclerWork.setNestedScrollingEnabled(false);


        // The info and work-plan requests are independent, so their callbacks may arrive in either
        // order.
        presenter.getDoctorInfo(doctorId);
        // A non-empty site from the intent wins. Otherwise the current user's register site is
        // used, so this branch needs getCurrentUser to return a user.
        if (!TextUtils.isEmpty(doctor_site) && doctor_site != null) {
            presenter.getDoctorWorkPlan(doctorId, doctor_site);
        } else {
            presenter.getDoctorWorkPlan(doctorId, App.getTnstance().getCurrentUser().getRegister_site());
        }
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // The first tap only requests share data; setShare then builds and shows the
                // selector. If that request returns no items, the selector stays null and the next
                // tap requests again.
                if (shareSelector == null) {
                    presenter.getShare(2, doctorId);
                } else {
                    shareSelector.show(titleBar);
                }
            }
        });

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Repeats the same two requests as initView, with the same site fallback.
                presenter.getDoctorInfo(doctorId);
                if (!TextUtils.isEmpty(doctor_site) && doctor_site != null) {
                    presenter.getDoctorWorkPlan(doctorId, doctor_site);
                } else {
                    presenter.getDoctorWorkPlan(doctorId, App.getTnstance().getCurrentUser().getRegister_site());
                }
            }
        });

        doctorAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens another copy of this activity for the tapped team member. It passes the
                // member's id and the member's own site, so that page's work plan uses the
                // member's site.
                Intent intent = new Intent(context, DoctorActivity.class);
                intent.putExtra("doctorId", doctorAdapter.getItem(position).getMember_id());
                intent.putExtra("doctor_site", doctorAdapter.getItem(position).getDoctor_site());
                backHelper.forward(intent);
            }
        });


    }


    /**
     * One handler for seven views, picked by view id.
     */
    @OnClick({R.id.doctor_iv_doctorPhone, R.id.doctor_iv_doctorAddress, R.id.doctor_tv_doctorDescShowMore, R.id.doctor_tv_marquee,R.id.doctor_tv_submit,R.id.doctor_tv_chat,R.id.doctor_btn_doctorMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doctor_tv_chat:
                // Chat needs a logged-in user and then a non-empty IM account on the doctor; a
                // guest is sent to login first.
                if (!App.getTnstance().isLogin()) {
                    backHelper.forward(LoginActivity.class);
                    return;
                }
                if (TextUtils.isEmpty(doctorBean.getDoctor_info().getIm_account())){
                    showMessage("医生暂时不能提供咨询服务");
                    return;
                }
                SessionHelper.startP2PSession(context,doctorBean.getDoctor_info().getIm_account());
                break;
            case R.id.doctor_tv_submit:
                if (!App.getTnstance().isLogin()) {
                    backHelper.forward(LoginActivity.class);
                    return;
                }

                // Unverified and failed verification offer to open authentication, and
                // verification in progress only shows an alert. Any other value takes the default
                // branch and is treated as verified, even though that branch is written first.
                switch (App.getTnstance().isVerified()) {
                    default://已认证 判断签约
                        // Sign state 1 or 2 opens appointments and 3 shows the under-review alert.
                        // Any other value opens the sign confirmation page with this doctor's org,
                        // team, id, team name and name.
                        switch (App.getTnstance().isSign()){
                            case 1:
                            case 2:
                                backHelper.forward(AppointmentHoneActivity.class);
                                return;
                            case 3:
                                HSelector.alert(context, "签约审核中...");
                                break;
                                default:
                                    Intent intent = new Intent(context, SignSureActivity.class);
                                    intent.putExtra("org_id", doctorBean.getDoctor_info().getOrg_id());
                                    intent.putExtra("team_id", doctorBean.getDoctor_info().getTeam_id());
                                    intent.putExtra("doctor_id", doctorBean.getDoctor_info().getDoctor_id());
                                    intent.putExtra("doctor_team", doctorBean.getDoctor_info().getTeam_name());
                                    intent.putExtra("doctor_name", doctorBean.getDoctor_info().getDoctor_name());
                                    backHelper.forward(intent);
                        }
                        break;
                    case Constants.Verified.UNVERIFIED:
                    case Constants.Verified.VERIFIEDFAILURE:
                        HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.onClick() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(context, AuthenticationActivity.class);
                                startActivityForResult(intent, 0);
                            }
                        });
                        break;
                    case Constants.Verified.VERIFIEDING:
                        HSelector.alert(context, "实名认证审核中...");
                        break;
                }
                break;


            case R.id.doctor_iv_doctorPhone:
                // Only this handler checks doctorBean, so the no-phone message also appears when
                // the info has not loaded yet.
                if (doctorBean != null) {
                    HUtil.call(context, doctorBean.getDoctor_info().getDoctor_phone());
                } else {
                    showMessage("医生还未绑定电话号码");
                }
                break;
            case R.id.doctor_iv_doctorAddress:
                // The item order decides the launcher: index 0 calls invokingBD and index 1 calls
                // invokingGD.
                new AlertDialog.Builder(context).setItems(new String[]{"百度地图", "高德地图"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            invokingBD();
                        } else {
                            invokingGD();
                        }
                    }
                }).show();
                break;
            case R.id.doctor_tv_marquee:
                // The doctor's blog id is added as the id query parameter of the dynamics page.
                WebActivity.openWeb(activity, "http://www.health-app.example:8080/ResidentApp/DoctorDynamics/index?id=" + doctorBean.getDoctor_info().getBlog_id());
                break;
            case R.id.doctor_tv_doctorDescShowMore:
                // Exactly 2 lines counts as collapsed and expands to 100 lines with the up arrow.
                // Any other value collapses to 2 with the down arrow, so the first tap expands
                // only if the view starts at 2 lines.
                if (tvDoctorDesc.getMaxLines() == 2) {
                    HUtil.setTextViewDrawable(context, tvDoctorDescShowMore, R.mipmap.ic_jiantou_top, 1, 0);
                    tvDoctorDesc.setMaxLines(100);
                } else {
                    HUtil.setTextViewDrawable(context, tvDoctorDescShowMore, R.mipmap.ic_jiantou_down, 1, 0);
                    tvDoctorDesc.setMaxLines(2);
                }
                break;
            case R.id.doctor_btn_doctorMore:
                //团队
                Intent intent = new Intent(context, TeamIntroduceActivity.class);
                intent.putExtra("org_id", doctorBean.getDoctor_info().getOrg_id());
                intent.putExtra("team_id", doctorBean.getDoctor_info().getTeam_id());
                backHelper.forward(intent);
                break;
        }
    }

    @Override
    public CommunityPresenterContract.DoctorPresenter initPresenter() {
        return new CommunityPresenterContract.DoctorPresenter();
    }

    /**
     * 设置医生信息
     *
     * @param data 相关数据
     */
    @Override
    public void setDoctorInfo(DoctorBean data) {
        // Stored before any view work so the click handlers can read it. Clearing isFirst means
        // later loading or error states no longer cover the page.
        doctorBean = data;
        isFirst = false;
        if (!TextUtils.isEmpty(data.getDoctor_info().getDoctor_photo())) {
            ImageLoadTool.picassoLoad(context, ivDoctorHead, data.getDoctor_info().getDoctor_photo(), R.mipmap.ic_default_head);
        }

        // The show-more toggle appears only for introductions longer than 50 characters: 51 shows
        // it, 50 does not. Nothing here hides it again.
        if (!TextUtils.isEmpty(data.getDoctor_info().getDoctor_introduction()) && data.getDoctor_info().getDoctor_introduction().length() > 50) {
            tvDoctorDescShowMore.setVisibility(View.VISIBLE);
        }

        tvDoctorName.setText(data.getDoctor_info().getDoctor_name());
        // The score arrives as a string and is parsed to a double, so a non-numeric score throws
        // NumberFormatException.
        starBar.setStarMark(Double.parseDouble(data.getDoctor_info().getDoctor_score()));
        tvStar.setText(data.getDoctor_info().getDoctor_score());
        // Shown as organisation name, a dash, then the doctor's role.
        tvinfo.setText(data.getDoctor_info().getOrg_name()+"-"+data.getDoctor_info().getDoctor_role());
        tvDoctorDesc.setText(TextUtils.isEmpty(data.getDoctor_info().getDoctor_introduction()) ? "暂无医生简介。" : data.getDoctor_info().getDoctor_introduction());
        tvDoctorSignNumber.setText(data.getDoctor_info().getSign_count());
        tvDoctorReplyNumber.setText(data.getDoctor_info().getReply_rate());
        // The blog id decides between the placeholder and the blog title, so a title with an empty
        // id is not shown.
        marqueeView.setText(TextUtils.isEmpty(data.getDoctor_info().getBlog_id()) ? "医生暂无最新动态。" : data.getDoctor_info().getBlog_title());
        // Clearing first keeps a reload from appending a second copy of the team.
        doctorAdapter.clear();
        doctorAdapter.addAll(data.getTeam_member());
        // A user in sign state 1 or 2 gets the consult and appointment labels; everyone else gets
        // the free-consult and sign labels.
        if (App.getTnstance().isSign()==1 || App.getTnstance().isSign()==2){
            btnChat.setText("立即咨询");
            btnSubmit.setText("立即预约");
        }else{
            btnChat.setText("免费咨询");
            btnSubmit.setText("立即签约");
        }

        if((App.getTnstance().isSign()==1 || App.getTnstance().isSign()==2) && !TextUtils.equals(data.getDoctor_info().getDoctor_id(),App.getTnstance().getCurrentUser().getFamily_doctor_id())){
            btnChat.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
        }else{
            btnChat.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
        }
        // This check runs last and sets both buttons in every branch, so it decides their final
        // visibility. Chat always ends visible, and submit only when the role equals the literal
        // family-doctor label.
        if (!TextUtils.equals("家庭医生",data.getDoctor_info().getDoctor_role())){
            btnChat.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
        }else{
            btnChat.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置分享
     *
     * @param share 分享json
     */
    @Override
    public void setShare(ShareBean share) {
        // With no items, the selector stays null and the next menu tap requests the share data
        // again.
        if (share.getItem() == null) {
            showMessage("获取分享数据失败");
            return;
        } else {
            shareSelector = ShareSelector.init(activity, share.getItem(), new ShareSelector.OnHandlerListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media, int type, ShareBean.ItemBean share) {
                    // The share type is sent as a string built by concatenation, for example 2
                    // becomes "2". A guest's share is recorded with no user name.
                    presenter.addShare(share.getId(), type + "", App.getTnstance().getCurrentUser() == null ? null : App.getTnstance().getCurrentUser().getUser_name(), doctorId);
                    shareSelector.hide();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    showMessage("分享失败");
                }
            });
            // Shown at once, so the tap that started the request also opens the selector.
            shareSelector.show(titleBar);
        }
    }


    /**
     * 设置工作计划
     *
     * @param data 相关数据
     */
    @Override
    public void setDoctorWorkPlanData(DoctorWorkPlanBean data) {
        // Replaces the list rather than appending, so repeated loads do not duplicate plans.
        workAdapter.clear();
        workAdapter.addAll(data.getWork_plan());
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The full-screen no-network state is used only before the first info load; afterwards
        // only the inherited handling runs.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }


    @Override
    public void apiException(ApiException ex) {
        super.apiException(ex);
        if (isFirst) {
            // The exception's message becomes the error text, but only before the first info load.
            loadingLayout.setErrorText(ex.message);
            loadingLayout.setStatus(LoadingLayout.Error);
        }
    }

    @Override
    public void showLoading() {
        // Before the first info load, loading covers the page; later requests show nothing here.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        // Sets Success on every call, whether or not the first load has finished.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    /**
     * 百度地图
     */
    public void invokingBD() {
        Intent intent = new Intent();
        // The marker URI carries latitude then longitude, a fixed title, and the organisation name
        // as content.
        intent.setData(Uri.parse("baidumap://map/marker?location=" + doctorBean.getDoctor_info().getLatitude() + "," + doctorBean.getDoctor_info().getLongitude()+
                "&title=医生地址" + "&content=" + doctorBean.getDoctor_info().getOrg_name() + "&traffic=on"));
        // The URI is opened only if the app is found. Otherwise the store page is tried and
        // started only if some activity resolves it, since startActivity with no match throws
        // ActivityNotFoundException.
        if (isInstallByread("com.baidu.BaiduMap")) {
            startActivity(intent); //启动调用
        } else {
            showMessage("请先下载安装百度地图");
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            if (it.resolveActivity(getPackageManager()) != null) {
                startActivity(it);
            }
        }
    }

    /**
     * 高德地图
     */
    public void invokingGD() {
        if (isInstallByread("com.autonavi.minimap")) {
            Intent intent = null;
            try {
                // Intent.getIntent parses the URI string. If it throws URISyntaxException, the
                // trace is printed and nothing is started.
                intent = Intent.getIntent("androidamap://navi?sourceApplication=筷子医疗" + "&poiname=" + "我的目的地"+ "&lat=" + doctorBean.getDoctor_info().getLatitude() + "&lon=" + doctorBean.getDoctor_info().getLongitude() + "&dev=0");
                context.startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            showMessage("请先下载安装高德地图");
            // Same store fallback as invokingBD: the market intent starts only if something can
            // handle it.
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * 检查包是否存在
     */
    private boolean isInstallByread(String packagename) {
        // Returns true when a directory named after the package exists under the fixed data path,
        // for example "/data/data/" plus "com.autonavi.minimap".
        return new File("/data/data/" + packagename).exists();
    }
}
