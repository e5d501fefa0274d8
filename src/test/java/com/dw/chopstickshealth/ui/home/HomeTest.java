/*
 * Tests of the home tab and of the scan and business card features reached from the home and my
 * tabs. They cover the guest and signed home screens, and a fixed location passed in through a
 * system property. They also check that the doctor's three-day plan tags hide and reappear on
 * refresh, that QR scanning from an album picture works on both tabs, and that the user's own QR
 * card and signature behave. Native graphics mode makes bitmaps hold real pixels, which the scan
 * helper encodes and the card test decodes.
 */
package com.dw.chopstickshealth.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.ui.my.MyBusinessActivity;
import com.dw.chopstickshealth.ui.my.MyFragment;
import com.dw.chopstickshealth.ui.my.ScanCodeActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTestCase {

    @Test
    public void homeLoadsWithOrWithoutALocationFixAndShowsASignedUserTheirDoctorAndThreeDayPlan() throws Exception {
        MainActivity guest = launch(MainActivity.class);
        assertTrue(screen(guest).startsWith("首页\n免费咨询\n立即签约\n附近社区\n社区动态\n查看全部\n鼓楼服务站开展儿童疫苗接种\n"));
        // A guest sees two banner slides and five list items.
        assertEquals(2, ((BGABanner) guest.findViewById(R.id.home_bgaBanner)).getItemCount());
        assertEquals(5, ((RecyclerArrayAdapter) ((EasyRecyclerView) guest.findViewById(R.id.easyRecyclerView)).getAdapter()).getCount());
        assertButtonsHaveIcons(guest);

        // The property gives a fixed longitude and latitude. The assert below reads them back as
        // doubles, so the trailing zeros vanish.
        System.setProperty("location.fix", "120.1650,30.2590");
        loginAs("13800000001");
        MainActivity main = launch(MainActivity.class);
        assertEquals("120.165 30.259", App.getTnstance().location.getLongitude() + " " + App.getTnstance().location.getLatitude());
        assertTrue(screen(main).startsWith("首页\n立即咨询\n立即预约\n健康管理\n我的家庭医生\n张华\n（家庭医生）\n4.8\n签约人数：128\n最新动态：\n春季如何预防流感\n近期排班\n"));
        assertButtonsHaveIcons(main);
        ViewGroup plan = main.findViewById(R.id.home_doctor_FluidLayout);
        assertEquals(3, plan.getChildCount());
        // Each of the three tags reads as month-day followed by one of four shift words, one tag
        // per line.
        assertTrue(texts(plan).matches("(\\d\\d-\\d\\d (上午|下午|全天|休息)\n){3}"));

        // an answer without a plan hides the tags, and a refresh that brings the plan shows them again
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof HomeFragment)
                ((HomeFragment) fragment).setDoctorThreeWorkPlanData(null);
        // Passing null stands for an answer without a plan, which must hide the tag layout.
        assertEquals(View.GONE, plan.getVisibility());
        // The refresh must bring the tags back. The count of three, not six, shows the old tags
        // are replaced rather than appended.
        pullToRefresh(((EasyRecyclerView) main.findViewById(R.id.easyRecyclerView)).getSwipeToRefresh());
        assertEquals(View.VISIBLE, plan.getVisibility());
        assertEquals(3, plan.getChildCount());
    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable, so each of the three buttons must carry
     * an icon above its text.
     */
    private static void assertButtonsHaveIcons(MainActivity main) {
        for (int id : new int[]{R.id.home_tv_zixun, R.id.home_tv_yuyue, R.id.home_tv_guanli})
            assertTrue(((TextView) main.findViewById(id)).getCompoundDrawables()[1] != null);
    }

    @Test
    public void scanningADoctorsCodeOnEitherTabOpensTheDoctorAndAnotherCodeIsRefused() throws IOException {
        loginAs("13800000001");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.my_iv_saoyisao);
        // A type 2 code is taken as a doctor's code and opens that doctor's page; the type 1 code
        // scanned later on the my tab is refused with a toast.
        scan(main, "{\"type\":\"2\",\"id\":\"Q7\",\"pid\":\"D2\"}");
        assertTrue(screen(follow(main, DoctorActivity.class)).startsWith("医生主页\n分享\n王丽\n"));

        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(3).performClick();
        settle();
        // The my tab's scan button lives in MyFragment's view, so the fragment is found among the
        // activity's fragments and its button clicked.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments())
            if (fragment instanceof MyFragment)
                fragment.getView().findViewById(R.id.my_iv_saoyisao).performClick();
        scan(main, "{\"type\":\"1\",\"id\":\"E1\",\"pid\":\"PE1\"}");
        assertEquals("请扫描正确的医生二维码", toast());
    }

    /** Picks a picture of a QR code holding text in the scanner's album and hands the scanner's answer back. */
    private static void scan(MainActivity main, String text) throws IOException {
        // peek reads the scan request without removing it, so follow can still find the scanner;
        // the request is kept so the scanner's answer can be routed back to main.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        ScanCodeActivity scanner = follow(main, ScanCodeActivity.class);
        // The menu opens the album picker, whose started intent is answered below.
        click(scanner, R.id.scanCode_tv_menu);
        // The file is named after the text's hash, so each code gets its own picture.
        File file = new File(scanner.getFilesDir(), text.hashCode() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // CodeUtils draws a 300 by 300 QR image with no logo, saved as lossless PNG so that
            // decoding sees exact pixels.
            CodeUtils.createImage(text, 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker with a list holding the one picture path under the key result.
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(file.getPath()))));
        // Decoding the picture finishes the scanner; its result code and intent are then delivered
        // to the main activity as the answer to the kept request.
        assertTrue(scanner.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle();
    }

    @Test
    public void myCardShowsMyCodeAndKeepsANewSignature() throws Exception {
        loginAs("13800000001");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.my_iv_erweima);
        MyBusinessActivity card = follow(main, MyBusinessActivity.class);
        assertTrue(screen(card).startsWith("我的二维码名片\n编辑签名\n李明\n男  "));
        // The shown bitmap's pixels are decoded with ZXing to prove the card encodes the user's
        // type 1 code.
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.myBusiness_iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals("{\"type\":\"1\",\"id\":\"E1\",\"pid\":\"PE1\"}", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

        tap(card.getWindow().getDecorView(), "编辑签名");
        ((EditText) ((ViewGroup) dialog().findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText("每天走一万步");
        tap(dialog(), "确定");
        // A fresh launch of the card must show the signature, proving it was stored and not only
        // drawn on the open screen.
        assertTrue(screen(launch(MyBusinessActivity.class)).contains("每天走一万步"));
    }
}
