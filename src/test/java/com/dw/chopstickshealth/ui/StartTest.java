/*
 * Checks the launch path from the splash screen's skip button to the main screen's four tabs, and
 * that a guest tapping any tab but the first is sent to login.
 */
package com.dw.chopstickshealth.ui;

import android.view.View;
import android.widget.TabWidget;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.ui.login.LoginActivity;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestCase {

    @Test
    public void launcherLeadsToTheFourTabsAndAGuestTappingMessageHealthOrMyGetsLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        ArrayList<View> skip = new ArrayList<>();
        splash.getWindow().getDecorView().findViewsWithText(skip, "跳过", View.FIND_VIEWS_WITH_TEXT);
        skip.get(0).performClick();
        MainActivity main = follow(splash, MainActivity.class);

        TabWidget tabs = main.findViewById(android.R.id.tabs);
        assertEquals("筷子\n消息\n健康\n我的\n", texts(tabs));

        // Tabs 1 to 3 are the message, health and my tabs, as the assert above lists them; tab 0
        // is not tapped.
        for (int tab = 1; tab <= 3; tab++) {
            tabs.getChildAt(tab).performClick();
            follow(main, LoginActivity.class);
        }
    }
}
