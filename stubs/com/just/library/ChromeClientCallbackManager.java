// Working replacement for AgentWeb's ChromeClientCallbackManager (old com.just.library package; outside library, no registry serves it): the page-title callback type.
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {

    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
