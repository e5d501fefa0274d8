// Working replacement for AgentWeb (old com.just.library package; outside library, no registry serves it): puts an IWebLayout's WebView with a progress bar into a parent and wires title, clients, JS calls, file chooser and lifecycle.
package com.just.library;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Builds one WebView screen from the builder's settings, with only a progress bar, title callback,
 * JavaScript calls, a file chooser, the back key and lifecycle calls; unlike the public AgentWeb,
 * this stub has no download handling.
 */
public class AgentWeb {

    /** strict also turns off file access from pages and drops old injected bridges. */
    public enum SecurityType {
        strict
    }

    /** Request code used for the page's file chooser; results come back through uploadFileResult. */
    private static final int FILE_CHOOSER_REQUEST_CODE = 0x254;

    private static final int DEFAULT_INDICATOR_COLOR = 0xFF1AAD19;

    private final Activity activity;
    private final WebView webView;
    private final ProgressBar indicator;
    private final JsEntraceAccess jsEntraceAccess;
    private final WebLifeCycle webLifeCycle;
    private ValueCallback<Uri[]> pendingFileCallback;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private AgentWeb(final AgentBuilder b) {
        activity = b.activity;
        // In this stub the WebView always comes from the IWebLayout, so setWebLayout must be
        // called before createAgentWeb or this line throws; the public AgentWeb creates its own
        // WebView when no layout is given.
        webView = b.webLayout.getWeb();
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(b.webLayout.getLayout(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (b.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                indicator.setProgressTintList(ColorStateList.valueOf(DEFAULT_INDICATOR_COLOR));
            }
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density + 0.5f);
            frame.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            indicator.setVisibility(android.view.View.GONE);
        } else {
            indicator = null;
        }
        b.parent.addView(frame, b.layoutParams);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (b.securityType == SecurityType.strict) {
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }

        // If setWebViewClient was never called, this passes null and the WebView keeps its plain
        // default client; the public AgentWeb uses its own default client in that case.
        webView.setWebViewClient(b.webViewClient);
        webView.setWebChromeClient(new BridgeChromeClient(b.titleCallback));

        jsEntraceAccess = new JsEntraceAccess(webView);
        webLifeCycle = new WebLifeCycle(webView);
    }

    void load(String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public JsEntraceAccess getJsEntraceAccess() {
        return jsEntraceAccess;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** Goes back one page in the WebView; false when there is no page to go back to. */
    private boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Back key: goes back in the WebView when it can (returns true); other keys are not handled. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /** Hands a file-chooser result (from the activity's onActivityResult) to the page. */
    public void uploadFileResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || pendingFileCallback == null) {
            return;
        }
        Uri[] uris = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        } else if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            uris = new Uri[]{data.getData()};
        }
        pendingFileCallback.onReceiveValue(uris);
        pendingFileCallback = null;
    }

    /** Drives the progress bar, passes titles on and opens the file chooser. */
    private class BridgeChromeClient extends WebChromeClient {
        private final ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;

        BridgeChromeClient(ChromeClientCallbackManager.ReceivedTitleCallback titleCallback) {
            this.titleCallback = titleCallback;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress >= 100 ? android.view.View.GONE : android.view.View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (titleCallback != null) {
                titleCallback.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (pendingFileCallback != null) {
                pendingFileCallback.onReceiveValue(null);
            }
            pendingFileCallback = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            try {
                activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_CHOOSER_REQUEST_CODE);
            } catch (RuntimeException e) {
                pendingFileCallback = null;
                filePathCallback.onReceiveValue(null);
            }
            return true;
        }
    }

    /** Collects the settings of the chain AgentWeb.with(activity)...createAgentWeb(). */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;
        private WebViewClient webViewClient;
        private SecurityType securityType;
        private IWebLayout webLayout;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A thin progress bar over the top of the page while it loads. */
        public AgentBuilder useDefaultIndicator() {
            useIndicator = true;
            return this;
        }

        /** The progress bar keeps its default green. */
        public AgentBuilder defaultProgressBarColor() {
            return this;
        }

        public AgentBuilder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.titleCallback = callback;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public AgentBuilder setSecutityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
