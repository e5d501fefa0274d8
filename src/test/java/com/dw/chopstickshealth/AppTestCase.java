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

    /** Work handed to RxJava's background schedulers (a request on its way out) and not yet done. */
    private static final java.util.concurrent.atomic.AtomicInteger background = new java.util.concurrent.atomic.AtomicInteger();

    @Before
    public void startServer() throws IOException {
        server = StubServer.start(0);
        System.setProperty("api.base", server.baseUrl());
        background.set(0);
        rx.plugins.RxJavaHooks.setOnScheduleAction(action -> {
            background.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    background.decrementAndGet();
                }
            };
        });
    }

    @After
    public void stopServer() {
        System.clearProperty("api.base");
        System.clearProperty("location.fix");
        WeChatStandIn.paid = false;
        server.stop();
    }

    /** Runs the main looper until no request is under way and nothing is left to run. */
    protected static void settle() {
        int quiet = 0;
        for (long end = System.currentTimeMillis() + 15000; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = ServiceFactory.getOkHttpClient().dispatcher().runningCallsCount() == 0 && background.get() <= 0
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

    /** Hands the result the callee set back to the caller that started it, as closing the callee does. */
    protected static void back(Activity callee, Activity caller) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        settle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Taps the view under root that shows the text (exactly, else the first that contains it), or the row holding it. */
    protected static void tap(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("nothing shows " + text, !found.isEmpty());
        View view = found.get(0);
        for (View v : found)
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                view = v;
                break;
            }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View)
            view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /** A field of the object that its own class declares, whatever its access. */
    protected static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Pulls the page down until it refreshes, as a user does. */
    protected static void pullToRefresh(android.support.v4.widget.SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        swipe.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) field(swipe, "mListener")).onRefresh();
        settle();
    }

    /** What the latest dialog shows (tap its buttons through tap(dialog(), text)). */
    protected static View dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Answers the image picker the activity opened last, as the picker does, with a small image written into the app's files. */
    protected static void pickImage(Activity activity, String name) throws IOException {
        java.io.File file = new java.io.File(activity.getFilesDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(64, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<String> paths = new java.util.ArrayList<>(java.util.Collections.singletonList(file.getPath()));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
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

    /**
     * Plays the web engine Robolectric lacks: fetches the page the screen's WebView was given (whatever its host) from
     * the stub server and hands the page's title to the WebView's chrome client, as a browser does. Returns the HTML.
     */
    protected String loadPage(Activity activity) throws IOException {
        android.webkit.WebView web = webView(activity.getWindow().getDecorView());
        okhttp3.HttpUrl url = okhttp3.HttpUrl.parse(shadowOf(web).getLastLoadedUrl()), base = okhttp3.HttpUrl.parse(server.baseUrl());
        url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        String html;
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            html = response.body().string();
        }
        java.util.regex.Matcher title = java.util.regex.Pattern.compile("<title>(.*?)</title>").matcher(html);
        if (title.find())
            shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1));
        return html;
    }

    protected static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView)
            return (android.webkit.WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView web = webView(((ViewGroup) view).getChildAt(i));
            if (web != null)
                return web;
        }
        return null;
    }
}
