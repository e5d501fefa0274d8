/*
 * Builds, once per instance, the view handed over through IWebLayout: a FrameLayout filling its
 * parent with one WebView that fills the frame. getLayout and getWeb return these same two objects
 * on every call.
 */
package com.dw.chopstickshealth.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.library.IWebLayout;

/**
 * The layout AgentWeb puts into WebActivity's container: a FrameLayout holding one WebView that
 * fills it.
 */
@SuppressWarnings("rawtypes")
public class WebLayout implements IWebLayout {

    private final FrameLayout layout;
    private final WebView webView;

    public WebLayout(Activity activity) {
        layout = new FrameLayout(activity);
        // MATCH_PARENT on both axes lets the frame fill whatever container it is added to.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView = new WebView(activity);
        // The WebView is a child of the frame, so attaching getLayout() also shows getWeb().
        layout.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public FrameLayout getLayout() {
        return layout;
    }

    @Override
    public WebView getWeb() {
        return webView;
    }
}
