// Working replacement for AgentWeb's JsEntraceAccess (old com.just.library package; outside library, no registry serves it): calls JavaScript functions of the loaded page.
package com.just.library;

import android.os.Build;
import android.webkit.WebView;

public class JsEntraceAccess {

    private final WebView webView;

    JsEntraceAccess(WebView webView) {
        this.webView = webView;
    }

    /** Runs method('param1','param2',...) in the page. */
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                if (params[i] == null) {
                    js.append("null");
                } else {
                    js.append('\'').append(params[i].replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r")).append('\'');
                }
            }
        }
        js.append(')');
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js.toString(), null);
        } else {
            webView.loadUrl("javascript:" + js);
        }
    }
}
