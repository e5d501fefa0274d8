// Working replacement for AgentWeb's WebLifeCycle (old com.just.library package; outside library, no registry serves it): passes activity pause/resume/destroy to the WebView.
package com.just.library;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebLifeCycle {

    private final WebView webView;
    private boolean destroyed;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    public void onPause() {
        if (!destroyed) {
            webView.onPause();
        }
    }

    public void onResume() {
        if (!destroyed) {
            webView.onResume();
        }
    }

    public void onDestroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
