/*
 * Loads one health report by the id passed in the intent and shows the patient, the report text
 * and a two-column grid of report images, with a full-screen zoomable preview of a tapped image.
 * initData reads the id and gives both fade animations 300 ms, and initView sets up the grid and
 * requests the details. The presenter answers through setReportDetails or the loading callbacks,
 * which drive loadingLayout. Tapping an image records its on-screen geometry in mInfo, loads the
 * same image into mPhotoView and animates out from that geometry. Tapping the preview or pressing
 * back animates back to mInfo, fades the background out and hides mParent. Long-pressing an image
 * asks for confirmation and saves it to the gallery.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ReportImageAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.dw.chopstickshealth.widget.HSelector;
import com.jaeger.library.StatusBarUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

public class ReportDettailsActivity extends BaseMvpActivity<HealthManageContract.ReportView, HealthManagePresenterContract.ReportPresenter> implements HealthManageContract.ReportView {

    @BindView(R.id.addReport_tv_patientTag)
    TextView tvPatientTag;
    @BindView(R.id.addReport_tv_patientName)
    TextView tvPatientName;
    @BindView(R.id.addReport_tv_patientAge)
    TextView tvPatientAge;
    @BindView(R.id.addReport_tv_patientNumber)
    TextView tvPatientNumber;
    @BindView(R.id.reportDetails_tv_title)
    TextView tvTitle;
    @BindView(R.id.reportDetails_tv_timeAndType)
    TextView tvTimeAndType;
    @BindView(R.id.reportDetails_tv_content)
    TextView tvContent;
    @BindView(R.id.reportDetails_recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.reportDetails_loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.reportDetails_tv_imgTag)
    TextView tvImageTag;

    /**
     * Empty until initData reads the "id" extra; both the first request and the reload use it.
     */
    private String id = "";
    private ReportImageAdapter imageAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_health_report_details;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // The fade animations are created with their fields below, so only their durations are set
        // here.
        in.setDuration(300);
        out.setDuration(300);
    }

    @Override
    protected void setStatusBar(int color) {
        // The status bar is made translucent on every version, and dark status icons are requested
        // only from API 23 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
            setDarkStatusIcon(true);
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        }
    }

    @Override
    protected void initView() {
        recyclerImg.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerImg.setAdapter(imageAdapter = new ReportImageAdapter(context));
        // Turns on zoom gestures for the preview view.
        mPhotoView.enable();
        presenter.getReportDetails(id);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getReportDetails(id);
            }
        });
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The background is hidden only after the fade-out ends, so the fade stays
                // visible.
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        imageAdapter.setOnHandleListener(new ReportImageAdapter.OnHandleListener() {
            @Override
            public void onClick(ImageView imageView, int position) {
                // The thumbnail's geometry is captured before the preview opens; animaFrom grows
                // the preview from it, and both close paths reuse it to shrink back.
                mInfo = PhotoView.getImageViewInfo(imageView);
                ImageLoadTool.picassoLoad(context, mPhotoView,
                        imageAdapter.getItem(position).getImg(),R.drawable.ic_default_icon);
                mBg.startAnimation(in);
                mBg.setVisibility(View.VISIBLE);
                mParent.setVisibility(View.VISIBLE);
                mPhotoView.animaFrom(mInfo);
            }

            @Override
            public void onLongClick(ImageView imageView, final int position) {
                // The image is saved only after the user confirms in the dialog.
                HSelector.choose(context, "您要保存该图片至相册吗？",
                        new HSelector.TransparentDialogListener.onClick() {
                            @Override
                            public void onClick() {
                                ImageLoadTool.savePicture(context, imageAdapter.getItem(position).getImg());
                                showMessage("图片已保存");
                            }
                        });
            }
        });
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBg.startAnimation(out);
                mPhotoView.animaTo(mInfo, new Runnable() {
                    @Override
                    public void run() {
                        // mParent is hidden in the animation's completion callback so the shrink
                        // plays out first; onBackPressed checks this visibility to decide whether
                        // back closes the preview.
                        mParent.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean bean) {

    }

    @Override
    public void setReportList(ReportListBean bean) {

    }

    @Override
    public void setReportDetails(ReportDetailsBean bean) {
        tvPatientTag.setText(bean.getPrescription().getSocial_rela());
        tvPatientName.setText(bean.getPrescription().getOwn_name());
        tvPatientAge.setText(bean.getPrescription().getOwn_age());
        tvPatientNumber.setText(HUtil.idCardFormat(bean.getPrescription().getId_card()));
        // A gender of "1" puts the boy icon beside the age, and any other value puts the girl
        // icon.
        HUtil.setTextViewDrawable(context, tvPatientAge,
                TextUtils.equals("1", bean.getPrescription().getOwn_gender()) ?
                        R.mipmap.ic_boy_smail : R.mipmap.ic_girl_smail,
                0, 5);
        tvTitle.setText(bean.getPrescription().getReport_title());
        // report_type is 1-based: "1" selects REPORT_TYPE_VALUES[0] and "3" selects [2]; a value
        // that is not a number throws NumberFormatException.
        String type = Constants.REPORT_TYPE_VALUES[Integer.parseInt(bean.getPrescription().getReport_type())-1];
        tvTimeAndType.setText(bean.getPrescription().getCreate_time() + "\t\t\t" + type);
        tvContent.setText(bean.getPrescription().getReport_content());
        // Clearing first keeps a reload from duplicating the images.
        imageAdapter.clear();
        imageAdapter.addAll(bean.getImgdata());
        // The image label is hidden only when the image list is null.
        tvImageTag.setVisibility(bean.getImgdata() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void uploadImageSuccess(String guid) {

    }

    @Override
    public void addReportSuccess() {

    }

    @Override
    public HealthManagePresenterContract.ReportPresenter initPresenter() {
        return new HealthManagePresenterContract.ReportPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only the first load switches loadingLayout to its no-network screen; later failures get
        // the base handling alone.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showLoading() {
        // The first load uses loadingLayout's full-screen state, and later loads use the base
        // class's indicator.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
        else
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        // loadingLayout always ends in Success here, which also clears a loading or no-network
        // screen.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    //----------------------------------图片预览-------------------------------------------
    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.photoView)
    PhotoView mPhotoView;
    @BindView(R.id.parent)
    FrameLayout mParent;

    /**
     * Null until the first image tap; both close paths reuse it to animate back.
     */
    Info mInfo;
    AlphaAnimation in = new AlphaAnimation(0f, 1f);
    AlphaAnimation out = new AlphaAnimation(1f, 0f);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields, including the preview views declared in this block.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // While the preview is open, back closes it; otherwise back leaves the screen as usual.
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

}
