/*
 * Builds and fills the home screen header that a RecyclerArrayAdapter shows above its list, and
 * sends the header's taps on to other screens. onCreateView inflates the layout, and onBindView
 * binds the annotated views once. setData then fills the banner and the doctor card from a
 * HomeDataBean, and setDoctorThreeWorkPlan fills the schedule tags. onViewClicked routes taps
 * using the login, verification and sign state held by App.getTnstance(). The sign value chooses
 * the button labels, whether the doctor card shows, and where each tap leads. The data field,
 * written by setData, is what the marquee and doctor-card taps later read.
 */
package com.dw.chopstickshealth.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.home.appointment.AppointmentHoneActivity;
import com.dw.chopstickshealth.ui.home.community.NearCommunityActivity;
import com.dw.chopstickshealth.ui.home.community.dynamics.CommunityDynamicsActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.ui.home.doctor.NearDoctorActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.HealthManageActivity;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.dw.chopstickshealth.widget.MarqueeTextView;
import com.fynn.fluidlayout.FluidLayout;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.BackHelper;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;

/**
 * 首页
 */
public class HomeHeader implements RecyclerArrayAdapter.ItemView {

    /**
     * The annotated view fields stay null until ButterKnife.bind runs in onBindView. They are
     * package-private because HomeHeader_ViewBinding assigns them directly.
     */
    @BindView(R.id.home_bgaBanner)
    BGABanner bgaBanner;
    @BindView(R.id.home_tv_zixun)
    TextView tvZixun;
    @BindView(R.id.home_tv_yuyue)
    TextView tvYuyue;
    @BindView(R.id.home_tv_guanli)
    TextView tvGuanli;
    @BindView(R.id.home_doctor_iv_head)
    CircleImageView doctorIvHead;
    @BindView(R.id.home_doctor_tv_name)
    TextView doctorTvName;
    @BindView(R.id.home_doctor_tv_type)
    TextView doctorTvType;
    @BindView(R.id.home_doctor_star)
    StarBar doctorStar;
    @BindView(R.id.home_doctor_tv_star)
    TextView doctorTvStar;
    @BindView(R.id.home_doctor_tv_number)
    TextView doctorTvNumber;
    @BindView(R.id.home_tv_lookAll)
    TextView tvLookAll;
    @BindView(R.id.home_tv_marquee)
    MarqueeTextView tvMarquee;
    @BindView(R.id.home_linear_doctor)
    LinearLayout linearDoctor;
    @BindView(R.id.home_doctor_FluidLayout)
    FluidLayout fluidLayout;
    @BindView(R.id.home_tv_shequdongtai)
    TextView tv_sheQuDongTai;

    /**
     * Holds the first bound header view; while it is null, onBindView still has its one-time setup
     * to do.
     */
    private View view;
    private Context context;
    private BaseActivity activity;

    /**
     * The last value passed to setData. The marquee and doctor-card click cases read its doctor
     * info.
     */
    private HomeDataBean data;
    /**
     * Optional. While it is null, a tap on the chat button does nothing at all, not even the login
     * redirect.
     */
    private OnClickChatListener onClickChatListener;
    /**
     * Used for every screen change started from this header.
     */
    private BackHelper backHelper;

    /**
     * The activity is kept twice: as a Context for views, dialogs and intents, and as a
     * BaseActivity for WebActivity.openWeb.
     */
    public HomeHeader(BaseActivity baseActivity, BackHelper backHelper) {

        this.context = baseActivity;
        this.activity = baseActivity;
        this.backHelper = backHelper;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Inflates with no parent, so the layout gets no parent layout params at this point.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_header, null);
    }

    @Override
    public void onBindView(View headerView) {
        // The adapter can bind the header many times; this guard keeps the view binding and the
        // banner adapter setup to the first call only.
        if (view == null) {
            view = headerView;
            ButterKnife.bind(this, headerView);
            // The star bar only displays the doctor's score and does not take user input.
            doctorStar.setIsCanChange(false);
            // Every banner model is an AdvertisingBean, and every banner item view is treated as
            // an ImageView. Its image URL is loaded with a default icon as the placeholder.
            bgaBanner.setAdapter(new BGABanner.Adapter() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                    ImageLoadTool.load(context, (ImageView) itemView, ((HomeDataBean.AdvertisingBean) model).getImg_url(), R.drawable.ic_default_icon);
                }
            });
            tv_sheQuDongTai.setText("社区动态");
        }

    }

    /**
     * Registered on all six clickable views through HomeHeader_ViewBinding; the view id picks the
     * case.
     */
    @OnClick({R.id.home_linear_doctor, R.id.home_tv_zixun, R.id.home_tv_yuyue, R.id.home_tv_guanli, R.id.home_tv_lookAll, R.id.home_tv_marquee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Needs a listener and a logged-in user; a user who is not logged in goes to
            // LoginActivity. The listener gets the raw isSign value.
            case R.id.home_tv_zixun:
                if (onClickChatListener != null) {
                    if (!App.getTnstance().isLogin()) {
                        backHelper.forward(LoginActivity.class);
                        return;
                    }
                    onClickChatListener.onClickChat(App.getTnstance().isSign());

                }
                break;
            case R.id.home_tv_yuyue: {
                if (!App.getTnstance().isLogin()) {
                    backHelper.forward(LoginActivity.class);
                    return;
                }
                // VERIFIED drops through to the sign check below. VERIFIEDING shows an alert and
                // stops. UNVERIFIED and VERIFIEDFAILURE show a choice dialog and stop; confirming
                // calls onVerify. Any other value also reaches the sign check, because there is no
                // default case.
                switch (App.getTnstance().isVerified()) {
                    case Constants.Verified.VERIFIED:
                        break;
                    case Constants.Verified.VERIFIEDING: {
                        HSelector.alert(context, "实名认证审核中...");
                        return;
                    }
                    case Constants.Verified.UNVERIFIED:
                    case Constants.Verified.VERIFIEDFAILURE:
                        HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.onClick() {
                            @Override
                            public void onClick() {
                                if (onClickChatListener != null) {
                                    onClickChatListener.onVerify();
                                }
                            }
                        });
                        return;
                }
                // Sign 1 or 2 opens appointments, sign 3 shows an alert, and any other value opens
                // NearDoctorActivity with the extra "jump" set to "sign".
                if (App.getTnstance().isSign() == 1 || App.getTnstance().isSign() == 2) {
                    backHelper.forward(AppointmentHoneActivity.class);
                } else if (App.getTnstance().isSign() == 3) {
                    HSelector.alert(context, "签约审核中...");
                } else {
                    Intent intent = new Intent(context, NearDoctorActivity.class);
                    intent.putExtra("jump", "sign");
                    backHelper.forward(intent);
                }
                break;
            }
            // Unlike the booking button, this one checks neither login nor verification. It uses
            // the same three-way split on isSign.
            case R.id.home_tv_guanli:
                if (App.getTnstance().isSign() == 1 || App.getTnstance().isSign() == 2) {
                    backHelper.forward(HealthManageActivity.class);
                } else if (App.getTnstance().isSign() == 3) {
                    HSelector.alert(context, "签约审核中...");
                } else {
                    backHelper.forward(NearCommunityActivity.class);
                }
                break;
            case R.id.home_tv_lookAll: {
                Intent intent2 = new Intent(context, CommunityDynamicsActivity.class);
                // Sends an empty org_id when no user is logged in.
                intent2.putExtra("org_id", App.getTnstance().getCurrentUser() == null ? "" : App.getTnstance().getCurrentUser().getDoctor_org_id());
                backHelper.forward(intent2);
                break;
            }
            case R.id.home_tv_marquee:
                // Uses the doctor info from the last setData call. The placeholder shown when the
                // doctor has no post opens nothing.
                if (!TextUtils.isEmpty(data.getDoctor_info().getBlog_id()))
                    WebActivity.openWeb(activity, "http://www.health.example:8080/ResidentApp/DoctorDynamics/index?id=" + data.getDoctor_info().getBlog_id());
                break;
            // Passes the doctor id from the doctor info of the last setData call.
            case R.id.home_linear_doctor:
                Intent intent = new Intent(context, DoctorActivity.class);
                intent.putExtra("doctorId", data.getDoctor_info().getDoctor_id());
                backHelper.forward(intent);
                break;
        }
    }

    /**
     * Must run after onBindView, because it writes to the bound views. The banner is refilled from
     * the advertising list every time.
     */
    public void setData(HomeDataBean data) {
        this.data = data;
        bgaBanner.setData(data.getAdvertising(), null);
        // Sign 1 or 2 gets one set of labels and icons plus the doctor card; any other value gets
        // the other set, and the card is hidden.
        if (App.getTnstance().isSign() == 1 || App.getTnstance().isSign() == 2) {
            tvZixun.setText("立即咨询");
            tvYuyue.setText("立即预约");
            tvGuanli.setText("健康管理");
            linearDoctor.setVisibility(View.VISIBLE);
            HUtil.setTextViewDrawable(context, tvYuyue, R.mipmap.fp8, 1, 8);
            HUtil.setTextViewDrawable(context, tvGuanli, R.mipmap.fp7, 1, 8);
            // Without doctor info, the card stays hidden even for sign 1 or 2.
            HomeDataBean.DoctorInfoBean doctorInfoBean = data.getDoctor_info();
            if (doctorInfoBean == null) {
                linearDoctor.setVisibility(View.GONE);
            } else {
                // The photo is loaded only when its URL is non-empty; otherwise the image view
                // keeps whatever it showed before.
                if (!TextUtils.isEmpty(doctorInfoBean.getDoctor_photo
                        ())) {
                    ImageLoadTool.picassoLoad(context, doctorIvHead, doctorInfoBean.getDoctor_photo
                            (), R.mipmap.ic_default_head);
                }
                doctorTvName.setText(doctorInfoBean.getDoctor_name());
                doctorTvType.setText("（" + doctorInfoBean.getDoctor_role() + "）");
                // The score string must parse as a double; for example "4.5" sets the star mark to
                // 4.5, and the text view shows "4.5" as is.
                doctorStar.setStarMark(Double.parseDouble(doctorInfoBean.getDoctor_score()));
                doctorTvStar.setText(doctorInfoBean.getDoctor_score());
                doctorTvNumber.setText("签约人数：" + doctorInfoBean.getSign_count());
                // When the blog id is empty, a fixed placeholder replaces the title; the marquee
                // click case uses the same empty check to skip opening a page.
                tvMarquee.setText(TextUtils.isEmpty(doctorInfoBean.getBlog_id()) ? "医生暂无最新动态。" : doctorInfoBean.getBlog_title());
            }
        } else {
            tvZixun.setText("免费咨询");
            tvYuyue.setText("立即签约");
            tvGuanli.setText("附近社区");
            HUtil.setTextViewDrawable(context, tvYuyue, R.mipmap.ic_home_qianyue, 1, 8);
            HUtil.setTextViewDrawable(context, tvGuanli, R.mipmap.ic_home_shequ, 1, 8);
            linearDoctor.setVisibility(View.GONE);
        }
    }

    /**
     * Does anything only for sign 1 or 2; for any other value, the schedule tags are left as they
     * are.
     */
    public void setDoctorThreeWorkPlan(DoctorWorkPlanBean workPlanData) {
        if (App.getTnstance().isSign() == 1 || App.getTnstance().isSign() == 2) {
            // The same params are shared by every tag.
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10));

            // Clears the old tags first, so repeated calls replace them instead of stacking them.
            fluidLayout.removeAllViews();
            if (workPlanData == null) {
                fluidLayout.setVisibility(View.GONE);
            } else {
                fluidLayout.setVisibility(View.VISIBLE);
                // Each work plan entry becomes one tag. The interval codes "1", "2", "0" and "-1"
                // each map to their own label, and anything else, null included, gets the fallback
                // label.
                for (DoctorWorkPlanBean.WorkPlanBean work : workPlanData.getWork_plan()) {
                    String plan;
                    if (TextUtils.equals(work.getTime_interval(), "1")) plan = "上午";
                    else if (TextUtils.equals(work.getTime_interval(), "2")) plan = "下午";
                    else if (TextUtils.equals(work.getTime_interval(), "0")) plan = "全天";
                    else if (TextUtils.equals(work.getTime_interval(), "-1")) plan = "休息";
                    else plan = "未排班";
                    // The tag text is date_short, a space, then the label. Because of the space it
                    // is never empty, so createTag never returns null here.
                    fluidLayout.addView(createTag(work.getDate_short() + " " + plan), layoutParams);
                }
            }
        }
    }

    /**
     * Returns null for empty or null text. Otherwise it returns a one-line tag, at most 120dp
     * wide, that is cut with an ellipsis at the end and stores its own text as its view tag.
     */
    private TextView createTag(String tagText) {
        TextView textView = null;
        if (!TextUtils.isEmpty(tagText)) {
            textView = new TextView(context);
            textView.setText(tagText);
            textView.setTag(tagText);
            textView.setBackgroundResource(R.drawable.shape_btn_accent_hollow);
            textView.setTextSize(11);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxWidth(DisplayUtil.dip2px(context, 120));
            textView.setPadding(DisplayUtil.dip2px(context, 8), DisplayUtil.dip2px(context, 5),
                    DisplayUtil.dip2px(context, 8), DisplayUtil.dip2px(context, 5));
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        }
        return textView;
    }

    public void setOnClickChatListener(OnClickChatListener onClickChatListener) {
        this.onClickChatListener = onClickChatListener;
    }

    /**
     * onVerify runs when the user confirms the verification dialog. onClickChat receives the
     * isSign value for a logged-in user.
     */
    public interface OnClickChatListener {
        void onVerify();

        void onClickChat(int sign);
    }

}
