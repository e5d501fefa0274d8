/*
 * Shows the main screen: four bottom tabs, each hosting a fragment in a FragmentTabHost, built
 * from three parallel arrays of icons, labels and fragment classes. Data setup starts the update
 * manager and, if a current user exists, logs that user into the IM SDK. View setup builds the
 * tabs, requests runtime permissions and sets dark status-bar icons. A tab-change listener
 * recolors the labels and switches the status-bar icon tone for each tab. When nobody is logged
 * in, the last three tabs open the login screen instead of switching. Back presses go to a
 * double-tap exit helper, and activity results are forwarded to the share SDK.
 */
package com.dw.chopstickshealth.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.health.HealthFragment;
import com.dw.chopstickshealth.ui.home.HomeFragment;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.dw.chopstickshealth.ui.message.MessageFragment;
import com.dw.chopstickshealth.ui.my.MyFragment;
import com.dw.chopstickshealth.update.UpdateManager;
import com.jaeger.library.StatusBarUtil;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.UIHelper;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(android.R.id.tabhost)
    FragmentTabHost tabhost;

    /**
     * Fragments are swapped into this container, which setup() in initTabHost names as the content
     * area, rather than into the standard tabcontent frame.
     */
    @BindView(R.id.container_fragment)
    FrameLayout containerFragment;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(R.id.main_line)
    View mainLine;

    /**
     * mImages, mFragmentTags and mFragment are read by the same index, so all three must keep the
     * same length and order. The tags are both the visible labels and the keys that onTabChanged
     * matches, so they must stay distinct.
     */
    private int[] mImages = new int[]{R.drawable.selector_tab_home, R.drawable.selector_tab_kefu, R.drawable.selector_tab_mall,
            R.drawable.selector_tab_my,};
    private String[] mFragmentTags = new String[]{"筷子", "消息", "健康", "我的"};
    private Class[] mFragment = new Class[]{HomeFragment.class, MessageFragment.class, HealthFragment.class, MyFragment.class};


    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setStatusBar(int color) {
        // On API 23 and above the status bar is fully transparent (alpha 0); older versions get a
        // tint of alpha 55 out of 255.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        } else {
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 55, null);
        }

    }

    @Override
    protected void initData() {
        UpdateManager.init(context);

        // The IM login runs only when getCurrentUser() is non-null. Its result is only shown as a toast
        // and does not block the screen.
        if (App.getTnstance().getCurrentUser() != null) {
            NimUIKit.login(new LoginInfo(App.getTnstance().getCurrentUser().getIm_account(), App.getTnstance().getCurrentUser().getIm_password()), new RequestCallback<LoginInfo>() {

                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    UIHelper.toastMessage(context, "云信登录成功");
                }

                @Override
                public void onFailed(int i) {
                    // Failure codes 302 and 404 both get the wrong-account-or-password message;
                    // any other code is shown with its number appended.
                    if (i == 302 || i == 404) {
                        UIHelper.toastMessage(context, "云信账号或密码错误");
                    } else {
                        UIHelper.toastMessage(context, "登录失败: " + i);
                    }
                }

                @Override
                public void onException(Throwable throwable) {
                    UIHelper.toastMessage(context, "无效的云信账号或密码");
                }
            });
        }
    }

    @Override
    protected void initView() {
        initTabHost();
        // Dark icons are set here because the first tab, which uses dark icons, is the one showing
        // at start.
        initpermission();
        setDarkStatusIcon(true);
    }

    @Override
    protected void initListener() {

    }

    private void initTabHost() {
        tabhost.setup(this, getSupportFragmentManager(), R.id.container_fragment);
        TabWidget tabWidget = tabhost.getTabWidget();
        tabWidget.setShowDividers(TabWidget.SHOW_DIVIDER_NONE);

        for (int i = 0; i < mImages.length; ++i) {
            TabHost.TabSpec tabSpec = tabhost.newTabSpec(mFragmentTags[i]).setIndicator(getTabView(i));
            tabhost.addTab(tabSpec, mFragment[i], null);
            tabhost.getTabWidget().getChildAt(i).setBackgroundResource(R.color.white);
        }
        // TabWidget puts its own click listener on each tab view when the tab is added. Replacing
        // it on tabs 1 to 3 sends a logged-out user to LoginActivity, and the tab never changes,
        // while tab 0 still works. The login state is read only while the tabs are being built.
        if (!App.getTnstance().isLogin()) {
            tabhost.getTabWidget().getChildAt(1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backHelper.forward(LoginActivity.class);
                }
            });
            tabhost.getTabWidget().getChildAt(2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backHelper.forward(LoginActivity.class);
                }
            });
            tabhost.getTabWidget().getChildAt(3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backHelper.forward(LoginActivity.class);
                }
            });
        }

        // This listener is set after all tabs are added, so the first tab's initial selection does
        // not call it, and getTabView sets the starting colors instead. On each change all four
        // labels turn gray, then the label whose tag equals s turns to the accent color. Tabs 0
        // and 1 use dark status-bar icons; tabs 2 and 3 use light ones.
        tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                ((TextView) tabhost.getTabWidget().getChildAt(0).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorTextGrayDark));//获取第一个子tab的TextView对象
                ((TextView) tabhost.getTabWidget().getChildAt(1).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorTextGrayDark));//获取第二个子tab的TextView对象
                ((TextView) tabhost.getTabWidget().getChildAt(2).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorTextGrayDark));//获取第三个子tab的TextView对象
                ((TextView) tabhost.getTabWidget().getChildAt(3).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorTextGrayDark));//获取第四个子tab的TextView对象
                if (TextUtils.equals(mFragmentTags[0], s)) {
                    ((TextView) tabhost.getTabWidget().getChildAt(0).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorAccent));
                    setDarkStatusIcon(true);
                } else if (TextUtils.equals(mFragmentTags[1], s)) {
                    ((TextView) tabhost.getTabWidget().getChildAt(1).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorAccent));
                    setDarkStatusIcon(true);
                } else if (TextUtils.equals(mFragmentTags[2], s)) {
                    setDarkStatusIcon(false);
                    ((TextView) tabhost.getTabWidget().getChildAt(2).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorAccent));
                } else if (TextUtils.equals(mFragmentTags[3], s)) {
                    setDarkStatusIcon(false);
                    ((TextView) tabhost.getTabWidget().getChildAt(3).findViewById(R.id.maintabar_text)).setTextColor(getResources().getColor(R.color.colorAccent));
                }
            }
        });
    }

    private View getTabView(int position) {
        // Inflates one tab indicator with no parent. Only position 0 starts in the accent color,
        // matching the tab shown at start.
        View view = getLayoutInflater().inflate(R.layout.main_tabbar, null);
        ImageView imageView = view.findViewById(R.id.maintabar_image);
        TextView textView = view.findViewById(R.id.maintabar_text);
        imageView.setImageResource(mImages[position]);
        textView.setText(mFragmentTags[position]);
        if (position == 0) {
            textView.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            textView.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
        }
        return view;
    }

    /**
     * 权限申请
     */
    public void initpermission() {
        // Asks for storage write, camera, coarse location, phone call and audio recording in one
        // request. Nothing happens when all are granted; a denial shows a toast listing the
        // refused permissions.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE,
                                Manifest.permission.RECORD_AUDIO)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        UIHelper.toastMessage(context, permissions.toString() + "权限被拒绝");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen directly; AppManager's doubleClickExit decides whether
        // this press exits.
        AppManager.getAppManager().doubleClickExit(context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the share SDK after the default handling, so share flows launched from
        // here receive their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
