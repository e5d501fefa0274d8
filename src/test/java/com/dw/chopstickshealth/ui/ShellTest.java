/*
 * Robolectric tests of behaviour shared across the app: the update offer when the main screen
 * starts, the runtime permission request with the toast naming refused permissions, and the web
 * page screen's title and link handling. Each test launches a real activity and drives it through
 * the shared AppTestCase helpers. It then checks either the next started intent or the text on
 * screen.
 */
package com.dw.chopstickshealth.ui;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.ui.login.RegisterActivity;
import com.mylhyl.acp.AcpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShellTest extends AppTestCase {

    @Test
    public void startOffersTheServersNewerVersion() {
        MainActivity main = launch(MainActivity.class);

        assertTrue(texts(dialog()).startsWith("发现新版本 1.1\n1. 新增家庭成员管理\n2. 修复若干问题\n"));
        // Confirming the update must hand the download to another app through an ACTION_VIEW
        // intent, so the test reads the next started activity rather than an in-app screen.
        tap(dialog(), "立即更新");
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("files/app/chopsticks-1.1.apk"));
    }

    @Test
    public void startAsksForPermissionsAndListsTheDeniedOnes() {
        launch(MainActivity.class);

        // The permission library starts its own activity from the application context, so its
        // intent is taken from the application's shadow and launched by hand.
        AcpActivity acp = launch(AcpActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowActivity.PermissionsRequest asked = shadowOf(acp).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO), Arrays.asList(asked.requestedPermissions));
        // The results alternate so that exactly the second and fourth permissions are refused, and
        // the toast must name just those two, in request order.
        acp.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED});
        settle();

        assertEquals("[android.permission.CAMERA, android.permission.CALL_PHONE]权限被拒绝", toast());
    }

    @Test
    public void webPageShowsItsTitleAndOpensItsLinksInANewPage() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        click(register, R.id.register_tv_agreement);
        WebActivity web = follow(register, WebActivity.class);
        // Until the page finishes, the title shows the loading text; loadPage lets it finish, and
        // the title must then be replaced by the page's own title.
        assertEquals("加载中...\n", screen(web));
        loadPage(web);
        assertEquals("用户协议\n", screen(web));

        WebView page = webView(web.getWindow().getDecorView());
        // A true result from shouldOverrideUrlLoading means the WebView does not navigate itself;
        // instead, the link must open a second WebActivity, which shows the linked page's title.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, FactoryInters.authAgreement));
        WebActivity linked = follow(web, WebActivity.class);
        loadPage(linked);
        assertEquals("实名认证协议\n", screen(linked));
    }
}
