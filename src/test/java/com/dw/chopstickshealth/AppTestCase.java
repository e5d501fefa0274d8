package com.dw.chopstickshealth;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.UserBean;
import com.ixvirel.http.ServiceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the stand-in backend on a free loopback port, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        server = StubServer.start(0);
        System.setProperty("api.base", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("api.base");
        server.stop();
    }

    /** Runs the main looper until no request is under way and nothing is left to run. */
    protected static void settle() {
        int quiet = 0;
        for (long end = System.currentTimeMillis() + 15000; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = ServiceFactory.getOkHttpClient().dispatcher().runningCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
            assertTrue("requests still under way", System.currentTimeMillis() < end);
            sleep(15);
        }
    }

    protected static void waitUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); sleep(15)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs in as a seeded resident through the login endpoint, as LoginActivity's success does. */
    protected static UserBean loginAs(String phone) {
        UserBean user = ServiceFactory.createService(FactoryInters.class).login(phone, "123456", "1")
                .toBlocking().first().getData();
        App.getTnstance().setLogin(user);
        return user;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type)).setup().get();
        settle();
        return activity;
    }

    /** The activity the given one started last, launched the way the intent asks. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), expected.getName().equals(intent.getComponent().getClassName()));
        return launch(expected, intent);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text a person sees under the view, in order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    protected static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
