/*
 * Tests the device screens: adding a monitor by scanning a QR code, connecting to it, showing its
 * readings, measuring blood pressure and uploading when the screen is left. readings walks the
 * view tree to collect the figures' content descriptions. reportHeartRate uses reflection to put a
 * value into the monitor and make it report. The scanner and data screens are built with
 * ActivityController so the test controls their lifecycle. It pauses and resumes around the return
 * from Bluetooth settings, and destroys a screen to check that its connection timer is cancelled
 * and its data uploaded.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.home.healthmanage.HealthManageActivity;
import com.dw.chopstickshealth.ui.my.MyTabTest;
import com.dw.chopstickshealth.widget.beat.DigitalGroupView;
import com.ihealth.IH1Device;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1200dp")
public class DeviceTest extends AppTestCase {

    /** The readings the big figures show, page by page. */
    private static String readings(View view) {
        // A DigitalGroupView adds its description and a space, and its children are not visited.
        // For figures 36, 72, 98, null and null the result is "36 72 98 null null ".
        if (view instanceof DigitalGroupView)
            return view.getContentDescription() + " ";
        String out = "";
        // The instanceof test in the loop condition makes a plain View give an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            out += readings(((ViewGroup) view).getChildAt(i));
        return out;
    }

    /** The monitor reports a heart rate now, as it does each second. */
    private static void reportHeartRate(DeviceDataActivity screen, int rate) throws ReflectiveOperationException {
        // The monitor is read from the screen's private mDevice field.
        IH1Device monitor = (IH1Device) field(screen, "mDevice");
        ((int[]) field(monitor, "values"))[6] = rate;
        // emit is private, so it is reached through getDeclaredMethod and setAccessible before
        // being invoked on the monitor.
        Method emit = IH1Device.class.getDeclaredMethod("emit", int.class);
        emit.setAccessible(true);
        emit.invoke(monitor, 3);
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
        // The intent the add screen started is given to buildActivity, and setup runs create,
        // start and resume.
        ActivityController<ScanDriviceCodeActivity> scanner = Robolectric.buildActivity(ScanDriviceCodeActivity.class, shadowOf(add).getNextStartedActivity()).setup();
        ScanDriviceCodeActivity scan = scanner.get();
        File qr = new File(scan.getFilesDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(qr)) {
            // The first &&-separated field reappears later in the device list as the monitor's
            // address.
            CodeUtils.createImage("00:11:22:33:44:55&&1234&&BT", 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // with Bluetooth off the code leads to the system's Bluetooth screen, and back from it, on to the monitor
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).decodeFile(qr.getPath());
        Intent settings = shadowOf(scan).getNextStartedActivity();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, settings.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Pausing before the result and resuming after it follows a real return, and on resume the
        // scan screen starts the monitor screen.
        scanner.pause();
        shadowOf(scan).receiveResult(settings, Activity.RESULT_CANCELED, null);
        scanner.resume();
        Intent monitor = shadowOf(scan).getNextStartedActivity();

        // leaving before the monitor connects ends the 15 s connection check
        ActivityController<DeviceDataActivity> left = Robolectric.buildActivity(DeviceDataActivity.class, monitor).setup();
        // The screen is taken all the way to destroyed before its timer is checked.
        left.pause().stop().destroy();
        try {
            ((Timer) field(left.get(), "timer")).schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            fail("the connection check outlives the screen");
        } catch (IllegalStateException cancelled) {
        }

        ActivityController<DeviceDataActivity> device = Robolectric.buildActivity(DeviceDataActivity.class, monitor).setup();
        // Two seconds of looper time let the connection finish and its success toast appear.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals("设备添加成功！", toast());
        View screen = device.get().getWindow().getDecorView();
        assertTrue(texts(screen).startsWith("健康监测\n体温\n心率\n血氧饱和度\n血压\n"));
        // The pattern expects temperature 36, a two-digit heart rate, oxygen in the 90s, and two
        // blood-pressure figures that are still null.
        assertTrue(readings(screen), readings(screen).matches("36 \\d\\d 9\\d null null "));
        reportHeartRate(device.get(), 120);
        assertTrue(readings(screen), readings(screen).startsWith("36 120 "));
        tap(screen, "开始监测");
        assertTrue(texts(screen).contains("停止监测"));
        // After three seconds the measurement has ended, so the button reads start again. The
        // fourth figure, the systolic value, must then lie between 110 and 139.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        String[] shown = readings(screen).split(" ");
        assertTrue(texts(screen).contains("开始监测") && shown[3].matches("1[123]\\d"));
        // Destroying the screen is what sends the readings checked on the health screen below.
        device.pause().stop().destroy();
        settle();

        assertTrue(screen(launch(DeviceListActivity.class)).contains("便携式多参数监护仪H1(蓝牙版)\n00:11:22:33:44:55"));
        String uploaded = screen(launch(HealthManageActivity.class));
        // The uploaded systolic value must equal the one shown before leaving.
        assertTrue(uploaded, uploaded.matches("(?s).*体温 36\\.\\d°C.*") && uploaded.contains("收缩压 " + shown[3] + "mmHg"));
        MainActivity home = launch(MainActivity.class);
        ((android.widget.TabWidget) home.findViewById(android.R.id.tabs)).getChildAt(1).performClick();
        settle();
        assertTrue(screen(home).contains("最近聊天\ndoc_d1\n[自定义消息]"));
    }

    @Test
    public void myDeviceScreenStartedDirectlyOpensAsWritten() {
        loginAs("13800000001");
        MyDeviceActivity device = launch(MyDeviceActivity.class);
        // Started with no extras, the screen shows its empty connected-device state and an unknown
        // device.
        assertTrue(screen(device).contains("暂无已连接设备\n解除绑定\n可用设备\n搜索设备\n未知设备"));
        click(device, R.id.device_tv_searchDevice);
        assertTrue(screen(device).contains("可用设备\n未知设备"));
    }
}
