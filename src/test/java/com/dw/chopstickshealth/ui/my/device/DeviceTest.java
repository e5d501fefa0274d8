package com.dw.chopstickshealth.ui.my.device;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.HealthManageActivity;
import com.dw.chopstickshealth.ui.my.MyTabTest;
import com.dw.chopstickshealth.widget.beat.DigitalGroupView;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1200dp")
public class DeviceTest extends AppTestCase {

    /** The readings the big figures show, page by page. */
    private static String readings(View view) {
        if (view instanceof DigitalGroupView)
            return view.getContentDescription() + " ";
        String out = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            out += readings(((ViewGroup) view).getChildAt(i));
        return out;
    }

    @Test
    public void aScannedMonitorIsAddedShowsReadingsMeasuresBloodPressureAndUploadsOnLeaving() throws Exception {
        MainActivity main = MyTabTest.myTab("13800000001");
        click(main, R.id.my_tv_myDevice);
        DeviceListActivity list = follow(main, DeviceListActivity.class);
        tap(list.findViewById(R.id.titleBar), "添加");
        AddDeviceActivity add = follow(list, AddDeviceActivity.class);
        click(add, R.id.addDevice_btn_next);
        assertEquals("请先确定指示灯已经点亮", toast());
        click(add, R.id.addDevice_iv_select);
        click(add, R.id.addDevice_btn_next);
        ScanDriviceCodeActivity scan = follow(add, ScanDriviceCodeActivity.class);
        File qr = new File(scan.getFilesDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            CodeUtils.createImage("00:11:22:33:44:55&&1234&&BT", 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).decodeFile(qr.getPath());

        ActivityController<DeviceDataActivity> device = Robolectric.buildActivity(DeviceDataActivity.class, shadowOf(scan).getNextStartedActivity()).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals("设备添加成功！", toast());
        View screen = device.get().getWindow().getDecorView();
        assertTrue(texts(screen).startsWith("健康监测\n体温\n心率\n血氧饱和度\n血压\n"));
        assertTrue(readings(screen), readings(screen).matches("36 \\d\\d 9\\d null null "));
        tap(screen, "开始监测");
        assertTrue(texts(screen).contains("停止监测"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        String[] shown = readings(screen).split(" ");
        assertTrue(texts(screen).contains("开始监测") && shown[3].matches("1[123]\\d"));
        device.pause().stop().destroy();
        settle();

        assertTrue(screen(launch(DeviceListActivity.class)).contains("便携式多参数监护仪H1(蓝牙版)\n00:11:22:33:44:55"));
        String uploaded = screen(launch(HealthManageActivity.class));
        assertTrue(uploaded, uploaded.contains("体温 36°C") && uploaded.contains("收缩压 " + shown[3] + "mmHg"));
        MainActivity home = launch(MainActivity.class);
        ((android.widget.TabWidget) home.findViewById(android.R.id.tabs)).getChildAt(1).performClick();
        settle();
        assertTrue(screen(home).contains("最近聊天\ndoc_d1\n[自定义消息]"));
    }

    @Test
    public void myDeviceScreenStartedDirectlyOpensAsWritten() {
        loginAs("13800000001");
        MyDeviceActivity device = launch(MyDeviceActivity.class);
        assertTrue(screen(device).contains("暂无已连接设备\n解除绑定\n可用设备\n搜索设备\n未知设备"));
        click(device, R.id.device_tv_searchDevice);
        assertTrue(screen(device).contains("可用设备\n未知设备"));
    }
}
