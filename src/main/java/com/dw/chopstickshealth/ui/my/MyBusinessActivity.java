/*
 * Fetches the business card through the presenter once the views are bound, and setBusiness fills
 * the screen from it, drawing the QR code as a bitmap from the card's text. Both signature
 * triggers open the same dialog, whose confirmed text goes to the presenter. Until the first card
 * arrives, isFirst sends loading and network errors to the LoadingLayout, whose reload button
 * repeats the fetch; after that, loading uses the base activity's dialog.
 */
package com.dw.chopstickshealth.ui.my;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.BusinessCardBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.weavey.loading.lib.LoadingLayout;

/**
 * My QR business card: avatar, name, age, signature and a QR code of the card's qrcode text. The
 * signature is edited in an input dialog, opened from the title bar's "编辑签名" or by tapping it.
 */
public class MyBusinessActivity extends BaseMvpActivity<MyContract.MyBusinessView, MyPresenterContract.MyBusinessPresenter>
        implements MyContract.MyBusinessView {

    private TitleBar titleBar;
    private LoadingLayout loadingLayout;
    private CircleImageView ivHead;
    private TextView tvName;
    private TextView tvAge;
    private TextView tvSign;
    private ImageView ivQrCode;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_business;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.myBusiness_titleBar);
        loadingLayout = findViewById(R.id.myBusiness_loadingLayout);
        ivHead = findViewById(R.id.myBusiness_iv_head);
        tvName = findViewById(R.id.myBusiness_tv_name);
        tvAge = findViewById(R.id.myBusiness_tv_age);
        tvSign = findViewById(R.id.myBusiness_tv_sign);
        ivQrCode = findViewById(R.id.myBusiness_iv_qrcode);
        presenter.getBusinessCard();
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                showEditSign();
            }
        });
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditSign();
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getBusinessCard();
            }
        });
    }

    /**
     * The input dialog for the signature, holding the current one. "确定" saves it (an empty one
     * clears it); the presenter reloads the card after saving.
     */
    private void showEditSign() {
        final EditText editText = new EditText(context);
        // The dialog starts from the displayed signature, with the cursor placed at its end.
        editText.setText(HUtil.ValueOf(tvSign));
        editText.setSelection(editText.getText().length());
        editText.setHint("请输入个性签名");
        // 16 dp of padding, converted to pixels for this device.
        int padding = DisplayUtil.dip2px(context, 16);
        editText.setPadding(padding, padding, padding, padding);
        new AlertDialog.Builder(context)
                .setTitle("编辑个性签名")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is sent exactly as typed; no check happens here.
                        presenter.editUserSign(HUtil.ValueOf(editText));
                    }
                })
                .show();
    }

    @Override
    public void setBusiness(BusinessCardBean card) {
        // After the first card, later loads, such as the one after saving a signature, show the
        // dialog instead of the full-screen state.
        isFirst = false;
        tvName.setText(card.getUser_name());
        // Gender code "1" shows 男, "2" shows 女, and anything else shows nothing. The line joins
        // gender and age with two spaces: "1" and "30" give "男  30岁", while no gender and "30"
        // give "30岁".
        String gender = TextUtils.equals("1", card.getGender()) ? "男" : TextUtils.equals("2", card.getGender()) ? "女" : "";
        String age = TextUtils.isEmpty(card.getAge()) ? "" : card.getAge() + "岁";
        tvAge.setText(TextUtils.isEmpty(gender) ? age : gender + (TextUtils.isEmpty(age) ? "" : "  " + age));
        tvSign.setText(card.getUser_sign());
        // With no avatar URL, the layout's own image stays; otherwise the image is loaded from the
        // URL, with the default head image also passed.
        if (!TextUtils.isEmpty(card.getAvatar())) {
            ImageLoadTool.picassoLoad(context, ivHead, card.getAvatar(), R.mipmap.ic_default_head);
        }
        // The QR bitmap is 220 dp square, converted to pixels.
        int size = DisplayUtil.dip2px(context, 220);
        Bitmap qrCode = CodeUtils.createImage(card.getQrcode(), size, size, null);
        // If no bitmap comes back, the image is cleared so an older code does not stay on screen.
        if (qrCode != null) {
            ivQrCode.setImageBitmap(qrCode);
        } else {
            ivQrCode.setImageDrawable(null);
        }
    }

    @Override
    public MyPresenterContract.MyBusinessPresenter initPresenter() {
        return new MyPresenterContract.MyBusinessPresenter();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only before the first card does a network error take the whole screen; later, only the
        // base handling reports it.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // The full-screen state is set back to Success after every request, whether it was the
        // first or not.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
