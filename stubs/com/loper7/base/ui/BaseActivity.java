// Working replacement for the loper7 base library's BaseActivity (outside library, no registry serves it): sets the layout, binds ButterKnife, colours the status bar and runs initData/initView/initListener.
package com.loper7.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.BackHelper;
import com.loper7.base.utils.UIHelper;

import butterknife.ButterKnife;

/**
 * onCreate: registers with {@link AppManager}, sets the layout {@link #getContentViewId()}, binds
 * ButterKnife, calls {@link #setStatusBar(int)} with the theme's colorPrimaryDark, then
 * {@link #initData()}, {@link #initView()}, {@link #initListener()} in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This activity, as a Context.
     */
    protected Context context;
    /**
     * This activity.
     */
    protected Activity activity;
    protected BackHelper backHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        backHelper = new BackHelper(this);
        AppManager.getAppManager().addActivity(this);
        int layout = getContentViewId();
        if (layout != 0) {
            setContentView(layout);
        }
        ButterKnife.bind(this);
        setStatusBar(themeStatusBarColor());
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Layout resource of this screen.
     */
    protected abstract int getContentViewId();

    /**
     * Reads intent extras and sets up fields (first of the three init steps).
     */
    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * Shows {@code message} in a short toast.
     */
    public void showMessage(String message) {
        UIHelper.toastMessage(this, message);
    }

    /**
     * The theme's colorPrimaryDark as a resource id, or 0.
     */
    private int themeStatusBarColor() {
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value, true)) {
            return value.resourceId;
        }
        return 0;
    }

    /**
     * Colours the status bar with colour resource {@code colorRes} (0 leaves it unchanged).
     * Subclasses override this for their own status bar handling.
     */
    protected void setStatusBar(int colorRes) {
        if (colorRes == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Dark status bar icons (for light backgrounds) when {@code dark}, light ones otherwise
     * (API 23+).
     */
    protected void setDarkStatusIcon(boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
