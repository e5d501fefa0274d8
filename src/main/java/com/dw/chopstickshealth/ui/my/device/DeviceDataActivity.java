/*
 * Connects to a Bluetooth H1 monitor whose address and password arrive as intent extras. It shows
 * temperature, heart rate, SpO2 and blood pressure on four tabbed fragments, and reports the
 * readings when the screen closes. onResume starts the connection once Bluetooth is on, and
 * initDevice attaches a connector and arms a 15-second check. The handler set in initListener
 * treats the first device event as a successful connection, then routes each reading to its
 * fragment and keeps the latest positive value in a string field. onDestroy uploads those strings
 * through the presenter and sends them as one custom message to the current user's doctor.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.BluetoothDeviceBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.nim.session.extension.H1DeviceAttachment;
import com.dw.chopstickshealth.nim.session.extension.H1DeviceDataBean;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.widget.HSelector;
import com.ihealth.IH1Connector;
import com.ihealth.IH1Device;
import com.ihealth.IH1Handler;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.utils.UIHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceDataActivity extends BaseMvpActivity<MyContract.deviceDataView, MyPresenterContract.DeviceDataPresenter> implements MyContract.deviceDataView {
    private String TAG = "DeviceDataActivity";

    @BindView(R.id.deviceData_tabLayout) TabLayout tabLayout;
    @BindView(R.id.deviceData_viewPager) ViewPager viewPager;

    private ViewPagerAdapter pagerAdapter;

    private TemperatureFragment temperatureFragment;
    private HeartbeatFragment heartbeatFragment;
    private SpO2Fragment spO2Fragment;
    private BloodFragment bloodFragment;

    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Created in initData and reused across reconnect attempts; initListener, initDevice and
     * onDestroy read it without a null check.
     */
    private IH1Device mDevice = null;
    /**
     * Stays null until initDevice runs; onResume uses that to connect only on the first resume, so
     * coming back from another screen does not reconnect.
     */
    private IH1Connector btConnector = null;
    private String bt_mac;
    private String bt_pwd;
    private String fromType;
    /**
     * One timer serves the 15-second connection check; it is cancelled on the first device event
     * and again in onDestroy.
     */
    private Timer timer;
    /**
     * Counts every device event, but only the value 1 matters: it marks the first event as proof
     * of connection.
     */
    private int getterNumber = 0;
    /**
     * Latest positive readings as strings, empty until a reading arrives; onDestroy reports only
     * the non-empty ones.
     */
    private String temp = "";
    private String heartBeat = "";
    private String spo2h = "";
    private String systolic = "";
    private String diastolic = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_device_data;
    }

    @Override
    protected void initData() {
        timer = new Timer();
        initFragments();
        // These extras come from the launching screen; the device list sends fromType "1", so only
        // a launch with "0" registers the device once it connects.
        bt_mac = getIntent().getStringExtra("bt_mac");
        bt_pwd = getIntent().getStringExtra("bt_pwd");
        fromType = getIntent().getStringExtra("fromType");
        mDevice = new IH1Device();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With Bluetooth off, the screen tells the user and closes instead of trying to connect.
        if (blueIsEnabled()) {
            if (btConnector == null) {
                initDevice();
            }
        } else {
            UIHelper.toastMessage(context, "您需要打开蓝牙，并且配对您要连接的设备才能使用健康监测功能。");
            backHelper.backward();
        }
    }

    @Override
    protected void initView() {
        // Coarse location is requested with request code 1 when it is not yet granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_COARSE_LOCATION }, 1);
        }

        // A limit of 4 with four pages keeps every created fragment alive, so readings pushed to a
        // tab that is off screen land on a live view.
        viewPager.setOffscreenPageLimit(4);

        pagerAdapter = new ViewPagerAdapter(context, getSupportFragmentManager());
        // fragments and titles are index-aligned as built in initFragments: tab 0 is temperature,
        // 1 heart rate, 2 SpO2 and 3 blood pressure.
        pagerAdapter.setmFragments(fragments, titles);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @SuppressLint("HandlerLeak") @Override
    protected void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Each event triggers reads from mDevice, and every fragment update is posted through
        // runOnUiThread because views must be touched on the UI thread.
        mDevice.setHandler(new IH1Handler() {
            @Override
            public void onEvent(int event, IH1Device device) {
                getterNumber++;
                if (getterNumber == 1) {
                    //收到第一个事件即连接成功，取消连接超时检测
                    timer.cancel();

                    DeviceDataActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            UIHelper.toastMessage(context, "连接设备成功");
                        }
                    });

                    //fromType 为 "0" 时添加到我的设备
                    if (TextUtils.equals(fromType, "0")) {
                        // This sits inside the first-event branch and getterNumber is never reset,
                        // so a device is registered at most once per screen, even after a
                        // reconnect.
                        presenter.addDevice("便携式多参数监护仪H1(蓝牙版)", bt_pwd, bt_mac);
                    }
                }
                // Events not listed fall to default and are ignored; the case comments name the
                // reading each event carries.
                switch (event) {
                    case 9:
                        mDevice.getIntValue(10);
                        break;
                    case 2:  //体温
                        final int temperature = mDevice.getIntValue(1);
                        if (temperature > 0) {
                            // The device reports tenths of a degree, so a raw 365 is stored as
                            // "36.5". The fragment still receives the raw value.
                            temp = (temperature / 10f) + "";
                        }
                        DeviceDataActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                temperatureFragment.setTemperature(temperature);
                            }
                        });
                        break;
                    case 3: //心率
                        // As with temperature, the fragment gets the raw rate while heartBeat
                        // keeps the last positive one; HeartbeatFragment itself ignores values of
                        // 0 or less.
                        final int heartRate = mDevice.getIntValue(6);
                        if (heartRate > 0) {
                            heartBeat = heartRate + "";
                        }
                        DeviceDataActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                heartbeatFragment.setHeartbeat(heartRate);
                            }
                        });

                        break;
                    case 11: //血氧饱和度
                        final int saturation = mDevice.getIntValue(15);
                        // A saturation of 0 or less leaves spo2h at its previous value, though the
                        // fragment is still called.
                        if (saturation > 0) {
                            spo2h = saturation + "";
                        }
                        DeviceDataActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                spO2Fragment.setSpO2(saturation);
                            }
                        });
                        break;
                    case 1:  // 血压
                        final int nibpsys = mDevice.getIntValue(2);
                        final int nibpdia = mDevice.getIntValue(3);
                        // Diastolic is stored only together with a positive systolic, so both
                        // strings always come from the same event.
                        if (nibpsys > 0) {
                            systolic = nibpsys + "";
                            diastolic = nibpdia + "";
                        }
                        DeviceDataActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bloodFragment.setBlood(nibpsys, nibpdia);
                            }
                        });

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The connection check and the device are released first; the readings gathered so far
        // remain in the string fields.
        timer.cancel();
        mDevice.free();

        // 测量记录发送到云信
        H1DeviceDataBean h1DeviceDataBean = new H1DeviceDataBean();
        // One entry is collected per reading type to report; h1Item tracks the last entry built.
        List<H1DeviceDataBean.H1Item> listH1Item = new ArrayList<>();
        H1DeviceDataBean.H1Item h1Item = null;

        // Temperature goes out as its decimal string, e.g. "36.5", under type 5 in both the upload
        // and the message item.
        if (!TextUtils.isEmpty(temp)) {
            presenter.uploadData("", "", 5, temp, "");
            h1Item = new H1DeviceDataBean.H1Item();
            h1Item.setType(5);
            h1Item.setValue(temp);
            listH1Item.add(h1Item);
        }

        // SpO2 is reported under type 8, and only when a heart rate string is also present.
        if (!TextUtils.isEmpty(heartBeat) && !TextUtils.isEmpty(spo2h)) {
            presenter.uploadData("", "", 8, spo2h, "");
            h1Item = new H1DeviceDataBean.H1Item();
            h1Item.setType(8);
            h1Item.setValue(spo2h);
            listH1Item.add(h1Item);
        }

        // Systolic and diastolic are reported as a pair under types 3 and 4; since both strings
        // are set together, diastolic is non-empty here.
        if (!TextUtils.isEmpty(systolic)) {
            presenter.uploadData("", "", 3, systolic, "");
            presenter.uploadData("", "", 4, diastolic, "");
            H1DeviceDataBean.H1Item item = new H1DeviceDataBean.H1Item();
            item.setType(3);
            item.setValue(systolic);
            listH1Item.add(item);
            h1Item = new H1DeviceDataBean.H1Item();
            h1Item.setType(4);
            h1Item.setValue(diastolic);
            listH1Item.add(h1Item);
        }

        // The message is sent only when at least one reading was collected; with none, nothing
        // goes to the doctor.
        if (listH1Item != null && listH1Item.size() > 0 && h1Item != null) {
            h1DeviceDataBean.setH1data(listH1Item);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("H1Device", h1DeviceDataBean);

            // The recipient is the current user's doctor IM account in a one-to-one session, and
            // the JSON holds the item list under the key "H1Device".
            IMMessage message = MessageBuilder.createCustomMessage(App.getTnstance().getCurrentUser().getDoctor_im_account(), SessionTypeEnum.P2P, new H1DeviceAttachment(jsonObject));
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        }

        // super.onDestroy runs last, after the presenter upload calls above.
        super.onDestroy();
    }

    @Override
    public MyPresenterContract.DeviceDataPresenter initPresenter() {
        return new MyPresenterContract.DeviceDataPresenter();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        temperatureFragment = new TemperatureFragment();
        heartbeatFragment = new HeartbeatFragment();
        spO2Fragment = new SpO2Fragment();
        bloodFragment = new BloodFragment();

        fragments.add(temperatureFragment);
        fragments.add(heartbeatFragment);
        fragments.add(spO2Fragment);
        fragments.add(bloodFragment);

        titles.add("体温");
        titles.add("心率");
        titles.add("血氧饱和度");
        titles.add("血压");
    }

    /**
     * 判断手机蓝牙是否打开
     */
    private boolean blueIsEnabled() {
        // 获取BluetoothAdapter实例
        BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth, which counts as disabled
        // here.
        if (blueadapter == null)
            return false;
        return blueadapter.isEnabled();
    }

    /**
     * 跳转到蓝牙设置
     */
    private void toBlueSetting() {
        // Opens the system Bluetooth settings with request code 1002; if it cannot be started, the
        // error is only printed, not shown to the user.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 测血压
     */
    public boolean controlBloodMeas(boolean start) {
        // Returns true only when the device object exists and reports a working connection;
        // otherwise the user is asked to wait and false is returned.
        if (mDevice != null && mDevice.isDeviceOk()) {
            if (start) {
                mDevice.startNIBPMeasure();
            } else {
                mDevice.stopNIBPMeasure();
            }

            return true;
        } else {
            UIHelper.toastMessage(context, "设备尚未连接成功，请稍作等待");
        }
        return false;
    }

    @Override
    public void addDeviceSuccess() {
        UIHelper.toastMessage(context, "设备添加成功！");
    }

    @Override
    public void setDeviceList(List<BluetoothDeviceBean.DeviceBean> list) {

    }

    @Override
    public void uploadSuccess() {

    }

    /**
     * 连接H1蓝牙设备，15秒后仍未连接成功则提示是否重新连接
     */
    private void initDevice() {
        // The loading view stays until the first device event or the 15-second check hides it.
        showLoading();
        final BluetoothDevice blueDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bt_mac);
        btConnector = new IH1Connector(blueDevice);
        // The connector is attached before start, so the device already has its connector when the
        // link comes up.
        mDevice.setConnector(btConnector);
        btConnector.start();

        // After 15000 ms, if mDevice still reports no working connection, the device is freed and
        // a dialog offers to retry through initDevice or leave the screen; a first event cancels
        // the timer before this can run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!mDevice.isDeviceOk()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            mDevice.free();
                            HSelector.choose(context, "连接失败，是否重新连接？", new HSelector.TransparentDialogListener.onClick() {
                                @Override
                                public void onClick() {
                                    initDevice();
                                }
                            }, new HSelector.TransparentDialogListener.onClick() {
                                @Override
                                public void onClick() {
                                    backHelper.backward();
                                }
                            });
                        }
                    });
                }
            }
        }, 15000);
    }
}
