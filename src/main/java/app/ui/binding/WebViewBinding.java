/*
 * Binds a FrameLayout root and a WebView as final fields. getRoot returns the FrameLayout, so
 * callers attach root and load pages through webView.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    /**
     * The web container root.
     */
    public final FrameLayout root;

    /**
     * Embedded web view.
     */
    public final WebView webView;

    @Override
    public View getRoot() {
        return root;
    }

    public WebViewBinding(FrameLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }
}
