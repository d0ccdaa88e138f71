/*
 * Shows the SITE page in a WebView built in code, and lets the host route Back into its history.
 * handleBackPressed goes back one page and returns true while there is a page to return to;
 * otherwise it returns false so the caller handles Back.
 */
package com.galbevex.instagramdownloader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

public class WebViewFragment extends Fragment {
    static final String SITE = "https://www.instagram.com/";
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(SITE);
        return webView;
    }

    public boolean handleBackPressed() {
        // webView is null until onCreateView has run, so Back before that returns false.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
