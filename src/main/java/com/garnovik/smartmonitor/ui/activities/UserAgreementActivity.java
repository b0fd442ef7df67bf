/*
 * Shows the user agreement. The layout must contain web_view, and that WebView renders the HTML
 * held in the user_agreement_content string.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.monitor.ui.BaseActivity;
import app.ui.binding.WebViewBinding;

import com.garnovik.smartmonitor.R;

/**
 * 用户协议。
 */
public class UserAgreementActivity extends BaseActivity {
    public WebViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_user_agreement, null, false);
        WebView webView = view.findViewById(R.id.web_view);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.web_view)));
        }
        // The root of activity_user_agreement must be a FrameLayout for this cast.
        binding = new WebViewBinding((FrameLayout) view, webView);
        setContentLayoutView(binding.root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.user_agreement_title));
        // The base URL and the history URL are both null. The content is read from resources each
        // time the screen is created.
        binding.webView.loadDataWithBaseURL(null, getString(R.string.user_agreement_content), "text/html", "utf-8", null);
    }
}
