/*
 * Shows one health-analysis task: the patient, the task text, the report images and, once the task
 * reaches status 3, the analysing doctor. initView asks the presenter for details using the "id"
 * extra, and setMissionDetails fills the views. showLoading, hideLoading and noNetWork drive the
 * loading layout, using isFirst so that only the first load covers the screen and isEmpty to
 * choose the empty state. Buttons call the doctor, confirm the analysis (which reloads the
 * details) or open payment. A full-screen PhotoView overlay grows a tapped report image out of its
 * thumbnail and shrinks it back on tap or back press.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ReportImageAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.MissionDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.jaeger.library.StatusBarUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

public class MissionDettailsActivity extends BaseMvpActivity<HealthManageContract.MissionView, HealthManagePresenterContract.MissionPresenter>
        implements HealthManageContract.MissionView {
    @BindView(R.id.reportDetails_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.addReport_tv_patientTag)
    TextView tvPatientTag;
    @BindView(R.id.addReport_tv_patientName)
    TextView tvPatientName;
    @BindView(R.id.addReport_tv_patientAge)
    TextView tvPatientAge;
    @BindView(R.id.addReport_tv_patientNumber)
    TextView tvPatientNumber;
    @BindView(R.id.reportDetails_tv_taskStatus)
    TextView tvTaskStatus;
    @BindView(R.id.reportDetails_tv_title)
    TextView tvTitle;
    @BindView(R.id.reportDetails_tv_timeAndType)
    TextView tvTimeAndType;
    @BindView(R.id.reportDetails_tv_content)
    TextView tvContent;
    @BindView(R.id.reportDetails_recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.reportDetails_btn_pay)
    TextView btnPay;
    @BindView(R.id.linear_btn)
    LinearLayout linearBtn;
    @BindView(R.id.reportDetails_iv_doctorHead)
    CircleImageView ivDoctorHead;
    @BindView(R.id.reportDetails_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.reportDetails_tv_doctorDesc)
    TextView tvDoctorDesc;
    @BindView(R.id.reportDetails_tv_doctorContent)
    TextView tvDoctorContent;
    @BindView(R.id.reportDetails_btn_cellDoctor)
    LinearLayout btnCellDoctor;
    @BindView(R.id.reportDetails_btn_finish)
    LinearLayout btnFinish;
    @BindView(R.id.reportDetails_tv_imgTag)
    TextView tvImageTag;
    @BindView(R.id.linear_doctorTask)
    LinearLayout linearDoctorTask;

    private ReportImageAdapter imageAdapter;
    /**
     * Holds the last response that carried a prescription. The button handlers read it, and a
     * later response without a prescription leaves it unchanged.
     */
    private MissionDetailsBean details;

    private String id = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_mission_details;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // Both fades of the overlay background last 300 ms. The animations are field initialisers,
        // so they already exist when this runs.
        in.setDuration(300);
        out.setDuration(300);
    }

    @Override
    protected void setStatusBar(int color) {
        // Dark status bar icons are requested only from API 23, the level where light status bar
        // styling exists. Both branches make the bar translucent with alpha 0 over the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
            setDarkStatusIcon(true);
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        }
    }

    @Override
    protected void initView() {
        // Report images appear in a two-column grid. imageAdapter is created here and initListener
        // attaches its handlers to it, so initView has to run before initListener.
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerImg.setAdapter(imageAdapter = new ReportImageAdapter(context));
        mPhotoView.enable();
        // The same request is repeated by the reload listener and after a confirmed analysis.
        presenter.getMissionDetails(id);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getMissionDetails(id);
            }
        });
        // AlphaAnimation does not keep its end state here, so the background is hidden when the
        // fade-out ends; otherwise it would reappear at full opacity.
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageAdapter.setOnHandleListener(new ReportImageAdapter.OnHandleListener() {
            @Override
            public void onClick(ImageView imageView, int position) {
                // Records the thumbnail's on-screen position and size. animaFrom grows the full
                // image out of it, and animaTo later shrinks the image back to the same place.
                mInfo = PhotoView.getImageViewInfo(imageView);
                ImageLoadTool.picassoLoad(context, mPhotoView, imageAdapter.getItem(position).getImg(), R.drawable.ic_default_icon);
                mBg.startAnimation(in);
                mBg.setVisibility(View.VISIBLE);
                mParent.setVisibility(View.VISIBLE);
                mPhotoView.animaFrom(mInfo);
            }

            @Override
            public void onLongClick(ImageView imageView, final int position) {
                // A long press asks for confirmation before saving the item's image to the
                // gallery. The message is shown as soon as savePicture returns.
                HSelector.choose(context, "您要保存该图片至相册吗？", new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        //保存图片
                        ImageLoadTool.savePicture(context, imageAdapter.getItem(position).getImg());
                        showMessage("图片已保存");
                    }
                });
            }
        });
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reverses the opening: the background fades out while the photo shrinks
                // back to mInfo, and the overlay is hidden only once the shrink finishes.
                mBg.startAnimation(out);
                mPhotoView.animaTo(mInfo, new Runnable() {
                    @Override
                    public void run() {
                        mParent.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean family) {

    }

    @Override
    public void setMissionList(ReportListBean reportList) {

    }

    /**
     * Read by hideLoading to choose between Empty and Success.
     */
    private boolean isEmpty = false;

    @Override
    public void setMissionDetails(MissionDetailsBean details) {
        if (details.getPrescription()==null){
            isEmpty = true;
        }
        // Any response clears isFirst, so showLoading and noNetWork no longer replace the content
        // on later reloads.
        isFirst = false;
        // nothing to show without a prescription; hideLoading shows the empty state
        if (details.getPrescription() == null) {
            return;
        }
        this.details = details;
        tvTaskStatus.setText(formatState(details.getPrescription().getTask_status()));
        tvTaskStatus.setTextColor(ContextCompat.getColor(context, formatStateColor(details.getPrescription().getTask_status())));
        tvPatientTag.setText(details.getPrescription().getSocial_rela());
        tvPatientName.setText(details.getPrescription().getOwn_name());
        tvPatientAge.setText(details.getPrescription().getOwn_age());
        tvPatientNumber.setText(HUtil.idCardFormat(details.getPrescription().getId_card()));
        HUtil.setTextViewDrawable(context, tvPatientAge, TextUtils.equals("1", details.getPrescription().getOwn_gender()) ? R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail, 0, 5);

        tvTitle.setText(details.getPrescription().getTask_title());
        // Report types are stored starting from 1, so the value is parsed and shifted to a
        // zero-based index. For example, a report_type of "2" shows REPORT_TYPE_VALUES[1]. The
        // value must be a numeric string within the array's range.
        String type = Constants.REPORT_TYPE_VALUES[Integer.parseInt(details.getPrescription().getReport_type()) - 1];
        tvTimeAndType.setText(details.getPrescription().getCreate_time() + "\t\t\t" + type);
        tvContent.setText(details.getPrescription().getTask_content());
        // Clearing first means each reload replaces the images rather than appending to them.
        imageAdapter.clear();
        imageAdapter.addAll(details.getImgdata());
        // The image caption is hidden only when the response has no image list at all.
        tvImageTag.setVisibility(details.getImgdata() == null ? View.GONE : View.VISIBLE);
        // Status 0, labelled as unpaid by formatState, is the only status that shows the pay
        // button.
        btnPay.setVisibility(details.getPrescription().getTask_status() == 0 ? View.VISIBLE : View.GONE);
        // From status 3 onward the doctor's analysis block is shown. The call and confirm buttons
        // appear only at exactly 3, so a task at status 4 shows the analysis without them.
        if (details.getPrescription().getTask_status() >= 3) {
            tvDoctorName.setText(details.getPrescription().getMember_name());
            tvDoctorContent.setText(details.getPrescription().getParse_content());
            tvDoctorDesc.setText(details.getPrescription().getTeam_name());
            // An empty URL skips the load and leaves the head image the view already has.
            if (!TextUtils.isEmpty(details.getPrescription().getMember_img_url()))
                ImageLoadTool.picassoLoad(context, ivDoctorHead, details.getPrescription().getMember_img_url(), R.mipmap.ic_default_head);
            linearDoctorTask.setVisibility(View.VISIBLE);
            linearBtn.setVisibility(details.getPrescription().getTask_status() == 3 ? View.VISIBLE : View.GONE);
        } else {
            linearDoctorTask.setVisibility(View.GONE);
            linearBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadImageSuccess(String guid) {

    }

    @Override
    public void analysisCompletednSuccess() {
        showMessage("确认成功");
        // Fetching the details again lets the status text and buttons reflect the task's new
        // state.
        presenter.getMissionDetails(id);
    }

    @Override
    public void addMissionSuccess(ServicePackagePayBean data) {

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only the first load switches the whole layout to the no-network state. Once details have
        // arrived, they stay on screen.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public HealthManagePresenterContract.MissionPresenter initPresenter() {
        return new HealthManagePresenterContract.MissionPresenter();
    }

    @Override
    public void showLoading() {
        // Later reloads, after setMissionDetails has cleared isFirst, leave the current content
        // visible instead of switching to the loading state.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        if (isEmpty) {
            // Empty is used when the last response had no prescription; otherwise content is
            // shown.
            loadingLayout.setStatus(LoadingLayout.Empty);
        } else {
            loadingLayout.setStatus(LoadingLayout.Success);
        }
        super.hideLoading();
    }

    @OnClick({R.id.reportDetails_btn_cellDoctor, R.id.reportDetails_btn_finish, R.id.reportDetails_btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reportDetails_btn_cellDoctor:
                // Calling needs a phone number. An empty number only shows a message.
                if (TextUtils.isEmpty(details.getPrescription().getTel())){
                    showMessage("医生暂无联系电话");
                    return;
                }
                HUtil.call(context, details.getPrescription().getTel());
                break;
            case R.id.reportDetails_btn_finish:
                HSelector.choose(context, "您是否要确认该条解析？", new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        // Calls the base showLoading directly, because the override above does
                        // nothing once isFirst is false, which is always true by the time this
                        // button is visible.
                        MissionDettailsActivity.super.showLoading();
                        // Sends the task, record and doctor ids of the stored prescription.
                        presenter.analysisCompletedn(details.getPrescription().getTask_id(), details.getPrescription().getRecord_id(),details.getPrescription().getDoctor_id());
                    }
                });
                break;
            case R.id.reportDetails_btn_pay:
                // Opens payment with the order number and price, tagged "addMission" in the jump
                // extra. Result code 1024 is set for the caller before backHelper.backward.
                Intent intent = new Intent(context, PayActivity.class);
                intent.putExtra("jump","addMission");
                intent.putExtra("orderNumber", details.getPrescription().getOrder_number());
                intent.putExtra("orderPrice", details.getPrescription().getPrice());
                backHelper.forward(intent);
                setResult(1024);
                backHelper.backward();
                break;
        }
    }

    @BindView(R.id.parent)
    FrameLayout mParent;
    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.photoView)
    PhotoView mPhotoView;
    /**
     * Holds the geometry of the last tapped thumbnail. Both ways of closing the overlay animate
     * back to it.
     */
    Info mInfo;
    /**
     * Fade-in and fade-out for the overlay background. Their durations are set in initData, and
     * out also gets a listener in initListener.
     */
    AlphaAnimation in = new AlphaAnimation(0f, 1f);
    AlphaAnimation out = new AlphaAnimation(1f, 0f);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields, including the overlay views declared further down,
        // after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // While the overlay is open, back closes it with the same animation as tapping the photo
        // instead of leaving the screen.
        if (mParent.getVisibility() == View.VISIBLE) {
            mBg.startAnimation(out);
            mPhotoView.animaTo(mInfo, new Runnable() {
                @Override
                public void run() {
                    mParent.setVisibility(View.GONE);
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Maps task statuses 0 to 4 to their labels. Any other value gives an empty string.
     */
    private String formatState(int type) {
        String status = "";
        switch (type) {
            case 0:
                status = "未支付";
                break;
            case 1:
                status = "未解析";
                break;
            case 2:
                status = "医生解析中";
                break;
            case 3:
                status = "解析完成";
                break;
            case 4:
                status = "任务完成";
                break;
        }
        return status;
    }

    private int formatStateColor(int type) {
        // Status 0 shows in light red, 2 in the accent colour and every other status in orange.
        // The method returns colour resource ids, which ContextCompat.getColor resolves in
        // setMissionDetails.
        int color = R.color.heartbeat_orange;
        switch (type) {
            case 0:
                color = R.color.colorRedLight;
                break;
            case 2:
                color = R.color.colorAccent;
                break;
        }
        return color;
    }
}
