// Working replacement for AgentWeb's JsEntraceAccess (old com.just.library package; outside library, no registry serves it): calls JavaScript functions of the loaded page.
package com.just.library;

import android.os.Build;
import android.webkit.WebView;

public class JsEntraceAccess {

    private final WebView webView;

    JsEntraceAccess(WebView webView) {
        this.webView = webView;
    }

    /** Runs method() in the page. */
    public void quickCallJs(String method) {
        String js = method + "()";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.loadUrl("javascript:" + js);
        }
    }
}
