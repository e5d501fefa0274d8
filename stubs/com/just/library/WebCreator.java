// Working replacement for AgentWeb's WebCreator (old com.just.library package; outside library, no registry serves it): gives access to the WebView AgentWeb made or was given.
package com.just.library;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebCreator {

    private final WebView webView;
    private final ViewGroup group;

    WebCreator(WebView webView, ViewGroup group) {
        this.webView = webView;
        this.group = group;
    }

    public WebView get() {
        return webView;
    }

    /** The frame AgentWeb added to its parent (page layout plus progress indicator). */
    public ViewGroup getGroup() {
        return group;
    }
}
