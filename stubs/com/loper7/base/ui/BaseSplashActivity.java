// Working replacement for the loper7 base library's BaseSplashActivity (outside library, no registry serves it): a splash screen with first-launch guide banners, built in code.
package com.loper7.base.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.BackHelper;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Layout (in code, full screen, stacked): background banner, foreground banner, a "跳过" text at
 * the top right, a "立即体验" button at the bottom, and {@link #imageSplash} on top.
 * <p>
 * onCreate calls {@link #processLogic()} (subclasses fill the banners and the splash image).
 * On the first launch the guide banners show; "跳过" or "立即体验" records that the guide was
 * seen and calls {@link #toMainActivity()}. On later launches only the splash image shows, and
 * {@link #toMainActivity()} is called after 2 seconds.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    private static final long SPLASH_DELAY_MS = 2000;
    private static final String PREFS = "loper7_splash";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";

    protected Activity activity;
    protected BackHelper backHelper;
    protected BGABanner mBackgroundBanner;
    protected BGABanner mForegroundBanner;
    protected ImageView imageSplash;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean leaving;

    private final Runnable toMain = new Runnable() {
        @Override
        public void run() {
            goToMain();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        backHelper = new BackHelper(this);
        AppManager.getAppManager().addActivity(this);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        mBackgroundBanner = new BGABanner(this);
        root.addView(mBackgroundBanner, matchParent());
        mForegroundBanner = new BGABanner(this);
        root.addView(mForegroundBanner, matchParent());

        TextView skip = new TextView(this);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        skip.setPadding(dp(12), dp(6), dp(12), dp(6));
        skip.setBackground(rounded(Color.parseColor("#66000000")));
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, dp(32), dp(16), 0);
        root.addView(skip, skipParams);

        TextView enter = new TextView(this);
        enter.setText("立即体验");
        enter.setTextColor(Color.WHITE);
        enter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        enter.setGravity(Gravity.CENTER);
        enter.setPadding(dp(32), dp(10), dp(32), dp(10));
        enter.setBackground(rounded(Color.parseColor("#66000000")));
        FrameLayout.LayoutParams enterParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        enterParams.bottomMargin = dp(48);
        root.addView(enter, enterParams);

        imageSplash = new ImageView(this);
        imageSplash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(imageSplash, matchParent());

        setContentView(root);
        processLogic();

        final SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        if (!prefs.getBoolean(KEY_GUIDE_SHOWN, false)) {
            imageSplash.setVisibility(View.GONE);
            View.OnClickListener leave = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prefs.edit().putBoolean(KEY_GUIDE_SHOWN, true).apply();
                    goToMain();
                }
            };
            skip.setOnClickListener(leave);
            enter.setOnClickListener(leave);
        } else {
            mBackgroundBanner.setVisibility(View.GONE);
            mForegroundBanner.setVisibility(View.GONE);
            skip.setVisibility(View.GONE);
            enter.setVisibility(View.GONE);
            handler.postDelayed(toMain, SPLASH_DELAY_MS);
        }
    }

    private void goToMain() {
        if (leaving) {
            return;
        }
        leaving = true;
        handler.removeCallbacks(toMain);
        toMainActivity();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(toMain);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Opens the main screen (and normally finishes this one).
     */
    protected abstract void toMainActivity();

    /**
     * Fills the banners and the splash image; called once from onCreate.
     */
    protected abstract void processLogic();

    private FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dp(20));
        return d;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
