// Stand-in for the AppLovin SDK's internal class e8 (an ad service; no registry serves it here).
package com.applovin.impl;

import android.webkit.WebView;

public class e8 {
    public static void f(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
