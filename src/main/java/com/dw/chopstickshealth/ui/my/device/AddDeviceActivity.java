/*
 * First step of adding a device. The user must tick a confirmation image before the next button
 * moves on to ScanDriviceCodeActivity, which replaces this screen. The tick state is kept only in
 * isSelected, and the icon is redrawn on each tap.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.widget.TitleBar;

public class AddDeviceActivity extends BaseActivity {
    @BindView(R.id.addDevice_titleBar)
    TitleBar titleBar;
    @BindView(R.id.addDevice_iv_select)
    ImageView ivSelect;
    @BindView(R.id.addDevice_btn_next)
    TextView btnNext;

    /**
     * Whether the user has confirmed the indicator light; it starts unticked each time the screen
     * opens.
     */
    private boolean isSelected = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_device;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.addDevice_btn_next, R.id.addDevice_iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addDevice_btn_next:
                // Without the tick, the button only shows a message asking the user to confirm the
                // indicator light is on.
                if(!isSelected)
                    showMessage("请先确定指示灯已经点亮");
                else
                    backHelper.forwardAndFinish(ScanDriviceCodeActivity.class);
                break;
            case R.id.addDevice_iv_select:
                // Tapping the image flips the tick and swaps the icon to match.
                if(!isSelected)
                    isSelected = true;
                else
                    isSelected = false;
                ivSelect.setImageResource(isSelected?R.mipmap.ic_choose_selected:R.mipmap.ic_choose_normal);
                break;
        }
    }
}
