/*
 * Shows the device screen: a ripple animation, a list of devices, and buttons to unbind or search.
 * BaseActivity drives setup through the overridden hooks: the layout id, the status bar style,
 * initData, initView and initListener. initView is the only hook here that does work. It starts
 * the animation and fills the list. The @BindView fields are set by MyDeviceActivity_ViewBinding,
 * which also sends clicks on the two buttons to onViewClicked.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DeviceAdapter;
import com.dw.chopstickshealth.widget.RippleImageView;
import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.DisplayUtil;

//我的设备
public class MyDeviceActivity extends BaseActivity {

    @BindView(R.id.device_rippleImageView)
    RippleImageView rippleImageView;
    @BindView(R.id.device_linear_noPermission)
    LinearLayout linearNoPermission;
    @BindView(R.id.device_tv_connectName)
    TextView tvConnectName;
    @BindView(R.id.device_tv_connectType)
    TextView tvConnectType;
    @BindView(R.id.device_tv_unConnect)
    TextView tvUnConnect;
    @BindView(R.id.device_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.device_tv_searchDevice)
    TextView tvSearchDevice;
    @BindView(R.id.device_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.device_linear_connect)
    LinearLayout linearConnect;

    private DeviceAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_device;
    }

    @Override
    protected void setStatusBar(int colorPrimaryDark) {
        // An alpha of 0 makes the status bar fully transparent. With null as the view to offset,
        // the top of the layout draws under the status bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rippleImageView.startWaveAnimation();//开启水波动画
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider uses colorBorder, is 0.5dp thick and has a 16dp left inset and no right
        // inset. At a density of 2.0 that comes to about 1px tall and 32px indented.
        recyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), 0));
        adapter = new DeviceAdapter(context);
        recyclerView.setAdapter(adapter);
        // Three empty strings give the list three rows before any real device data exists.
        adapter.add("");
        adapter.add("");
        adapter.add("");
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.device_tv_unConnect, R.id.device_tv_searchDevice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.device_tv_unConnect://解除绑定
                break;
            case R.id.device_tv_searchDevice://搜索设备
                //隐藏按钮，显示进度条
                tvSearchDevice.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }
}
