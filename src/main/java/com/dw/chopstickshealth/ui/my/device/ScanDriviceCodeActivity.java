/*
 * Scans a device QR code. When the code describes a Bluetooth device, it opens DeviceDataActivity
 * with the scanned values bt_mac and bt_pwd. initView places a CaptureFragment in the container
 * and hands it analyzeCallback. A good scan splits the text on "&&" and keeps the first two parts.
 * If Bluetooth is present but off, the system Bluetooth settings open first. onActivityResult
 * records the request code. When onResume sees 1002, it checks the adapter again and then
 * proceeds, asks the user to turn Bluetooth on, or leaves.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.HSelector;
import com.jaeger.library.StatusBarUtil;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.UIHelper;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫描设备二维码
 */
public class ScanDriviceCodeActivity extends BaseActivity {
    @BindView(R.id.scanCode_iv_back)
    ImageView ivBack;
    @BindView(R.id.scanCode_tv_menu)
    TextView tvMenu;
    @BindView(R.id.scanCode_tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_my_container)
    FrameLayout container;

    /**
     * Set only from a scan whose third part is "BT". onResume reads them again after the user
     * comes back from the Bluetooth settings.
     */
    private String bt_mac, bt_pwd;
    //判断是否是从系统蓝牙界面回来的
    private int requsetCode = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void setStatusBar(int colorPrimaryDark) {
        // On API 23 and above the status bar is fully transparent. On older versions it gets a
        // dark overlay with alpha 55 out of 255.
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
    protected void onResume() {
        super.onResume();

        // onResume also runs on first start, when requsetCode is still 0, so nothing happens then.
        // The value stays 1002 until a later result replaces it.
        if (requsetCode == 1002) {
            // 检查蓝牙是否可用并已打开
            BluetoothAdapter blueadapter = BluetoothAdapter
                    .getDefaultAdapter();
            // getDefaultAdapter returns null on hardware without Bluetooth. The user sees a toast
            // saying no Bluetooth module was found, and the screen closes.
            if (blueadapter == null) {
                UIHelper.toastMessage(context,
                        "未检测到蓝牙模块");
                backHelper.backward();
            } else {
                if (!blueadapter.isEnabled()) {
                    // The dialog says Bluetooth must be on and the device paired. One callback
                    // opens the Bluetooth settings again and the other leaves this screen.
                    HSelector.choose(context, false, "您需要打开蓝牙，并且配对您要连接的设备才能使用健康监测功能。", "取消", "前往", new HSelector.TransparentDialogListener.onClick() {
                        @Override
                        public void onClick() {
                            toBlueSetting();
                        }
                    }, new HSelector.TransparentDialogListener.onClick() {
                        @Override
                        public void onClick() {
                            backHelper.backward();
                        }
                    });
                } else {
                    // Bluetooth is now on, so the values kept from the scan go on to the data
                    // screen.
                    toDeviceActivity(bt_mac, bt_pwd);
                }
            }
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("扫描设备二维码");
        tvMenu.setVisibility(View.GONE);
        //二维码扫描
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // Using replace rather than add keeps a single scanner in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.scanCode_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scanCode_iv_back:
                backHelper.backward();
                break;
        }
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // The text is expected to look like "A1&&1234&&BT", which splits into ["A1", "1234",
            // "BT"]. Extra parts are allowed, because only the count of at least three and the
            // third part are checked.
            String [] values = result.split("&&");
            if(values.length>=3 && values[2].equals("BT")){
                bt_mac = values[0];
                bt_pwd = values[1];

                // With Bluetooth off, the system Bluetooth screen opens first, and onResume checks
                // again on the way back.
                BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
                // If the adapter is null, this condition is false and the data screen opens
                // directly. Only the onResume path reports that Bluetooth is missing.
                if (blueadapter != null && !blueadapter.isEnabled())
                    toBlueSetting();
                else
                    toDeviceActivity(bt_mac, bt_pwd);
            }else{
                // Any other text shows a toast asking for the correct device code and closes the
                // screen. This includes text with fewer than three parts or a third part other
                // than "BT".
                UIHelper.toastMessage(context, "请扫描正确的设备二维码");
                backHelper.backward();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // On failure, the result bundle holds RESULT_FAILED and an empty string under
            // CodeUtils' keys. It is returned with RESULT_OK before the screen closes.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);

            backHelper.backward();
        }
    };

    /**
     * 回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result's code is stored. Only 1002, the code that toBlueSetting uses, triggers the
        // check in onResume.
        requsetCode = requestCode;
    }

    private void toBlueSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        // With FLAG_ACTIVITY_NEW_TASK, Android delivers a canceled result as soon as the activity
        // is launched rather than on return. So requsetCode is already 1002 when onResume next
        // runs.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If the settings screen cannot start, the error is only printed and the user stays on
            // the scanner.
            startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toDeviceActivity(String bt_mac, String bt_pwd) {
        //跳转设备数据页面
        Intent intent = new Intent(context, DeviceDataActivity.class);
        intent.putExtra("bt_mac", bt_mac);
        intent.putExtra("bt_pwd", bt_pwd);
        // "0" tells DeviceDataActivity that the values came from a QR scan.
        intent.putExtra("fromType", "0");//扫描二维码
        backHelper.forwardAndFinish(intent);
    }
}
