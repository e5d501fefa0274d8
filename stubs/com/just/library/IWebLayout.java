// Working replacement for AgentWeb's IWebLayout (old com.just.library package; outside library, no registry serves it): a page layout that holds the WebView AgentWeb should use.
package com.just.library;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout<T extends WebView, V extends ViewGroup> {
    /** The view added to the AgentWeb parent (it contains getWeb()). */
    V getLayout();

    /** The WebView that loads the pages. */
    T getWeb();
}
