/*
 * Shows a web page in an AgentWeb view, loading the URL from the "url" intent extra that openWeb
 * sets when it starts this activity. The page title becomes the title-bar text, and a filter menu
 * appears only for one specific title; tapping it calls a JavaScript function in the page. Links
 * the page follows are not loaded in place but opened in a new WebActivity. Key events, lifecycle
 * calls and activity results are passed to AgentWeb.
 */
package com.dw.chopstickshealth.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.WebLayout;
import com.just.library.AgentWeb;
import com.just.library.ChromeClientCallbackManager;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.widget.TitleBar;
import com.orhanobut.logger.Logger;

public class WebActivity extends BaseActivity {
    protected AgentWeb mAgentWeb;
    @BindView(R.id.web_TitleBar)
    TitleBar titleBar;
    private LinearLayout linearContainer;
    private WebLayout webLayout;
    /**
     * initView loads whatever this holds, so initData must have read the extra first. With no
     * extra, getStringExtra leaves this null.
     */
    private String url = "";

    private ChromeClientCallbackManager.ReceivedTitleCallback mCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (titleBar!=null){
                titleBar.setNameText(title);
                // Only this exact title shows the menu with its text and color. Any other title
                // hides it with INVISIBLE, which keeps its space in the bar.
                if (title.equals("健康视图")){
                    titleBar.setMenuVisible(View.VISIBLE);
                    titleBar.setMenuText("筛选");
                    titleBar.setMenuColor(R.color.colorTextBlack);
                }else{
                    titleBar.setMenuVisible(View.INVISIBLE);
                }
            }
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d(url);
            // Returning true for every URL stops this WebView from navigating. http and https
            // links open in a new WebActivity stacked on this one, and other schemes are not
            // loaded.
            if (url.startsWith("http")) {
                openWeb(activity, url);
            }
            return true;
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");

    }

    @Override
    protected void initView() {
        linearContainer = findViewById(R.id.web_container);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(linearContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setReceivedTitleCallback(mCallback)
                .setWebViewClient(webViewClient)
                .setSecutityType(AgentWeb.SecurityType.strict)
                .setWebLayout(webLayout = new WebLayout(WebActivity.this))
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Calls the page's JavaScript function AppSlectDate with no arguments.
                mAgentWeb.getJsEntraceAccess().quickCallJs("AppSlectDate");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // AgentWeb gets the key first, and only keys it does not consume reach the activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // File-chooser results from the page are handed to AgentWeb before the default handling.
        mAgentWeb.uploadFileResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    public static void openWeb(Activity activity, String url) {
        Logger.d(url);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
