/*
 * Hosts a QR-scanning CaptureFragment in its container and returns the decoded text to the
 * activity that started it. initView puts the fragment in place with analyzeCallback attached.
 * Through the 相册 menu, the path of a picked image is handed to the fragment's decodeFile. Either
 * outcome of the callback goes to finishWith, which packs the result and leaves.
 */
package com.dw.chopstickshealth.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.utils.ImageSelectorTool;
import com.jaeger.library.StatusBarUtil;
import com.loper7.base.ui.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

/**
 * 扫一扫: scans a QR code (the "相册" menu picks an image to decode) and answers the caller with
 * RESULT_OK and the extras "result_type" (CodeUtils.RESULT_SUCCESS with the text in
 * "result_string", or CodeUtils.RESULT_FAILED with "").
 */
public class ScanCodeActivity extends BaseActivity {
    /**
     * Filled by ScanCodeActivity_ViewBinding, and null again after its unbind.
     */
    @BindView(R.id.scanCode_iv_back)
    ImageView ivBack;
    @BindView(R.id.scanCode_tv_menu)
    TextView tvMenu;
    @BindView(R.id.scanCode_tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_my_container)
    FrameLayout container;

    /**
     * Request code of the image picker opened from the "相册" menu.
     */
    private static final int REQUEST_IMAGE = 1024;

    /**
     * Created in initView. onActivityResult calls into it, so a picker result can only be handled
     * once initView has run.
     */
    private CaptureFragment captureFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void setStatusBar(int colorPrimaryDark) {
        // From Android M onward the alpha passed is 0; older versions pass 55 instead. No view is
        // offset, since the last argument is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 55, null);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("扫一扫");
        tvMenu.setText("相册");
        tvMenu.setVisibility(View.VISIBLE);
        //二维码扫描
        captureFragment = new CaptureFragment();
        // The callback is attached before the commit, so the fragment never runs without it.
        // analyzeCallback is a field initialised when the activity is constructed, so it is not
        // null here.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.scanCode_iv_back, R.id.scanCode_tv_menu})
    public void onViewClicked(View view) {
        // Any id other than the two bound ones falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.scanCode_iv_back:
                backHelper.backward();
                break;
            case R.id.scanCode_tv_menu://相册
                ImageSelectorTool.openSingle(activity, 1, 1, REQUEST_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a missing Intent. Only the first
        // returned path is decoded, and an empty or absent list does nothing.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            List<String> images = data.getStringArrayListExtra(ImageSelectorTool.EXTRA_RESULT);
            if (images != null && images.size() > 0) {
                captureFragment.decodeFile(images.get(0));
            }
        }
    }

    /**
     * 二维码解析回调: either way the caller gets RESULT_OK and reads result_type.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            finishWith(CodeUtils.RESULT_SUCCESS, result);
        }

        @Override
        public void onAnalyzeFailed() {
            // Failure still finishes with RESULT_OK. The caller tells the cases apart by
            // RESULT_TYPE and gets an empty string, not null, as RESULT_STRING.
            finishWith(CodeUtils.RESULT_FAILED, "");
        }
    };

    /**
     * Builds the reply as a Bundle under the two CodeUtils keys and sets it with RESULT_OK. It
     * then leaves through backHelper.backward(), the same path the back arrow uses.
     */
    private void finishWith(int resultType, String resultString) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, resultType);
        bundle.putString(CodeUtils.RESULT_STRING, resultString);
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        backHelper.backward();
    }
}
