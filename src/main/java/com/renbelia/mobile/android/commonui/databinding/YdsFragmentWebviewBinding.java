/*
 * Binds the web page layout's root FrameLayout to its WebView and ProgressBar, found by id under
 * the given view; bind is the only way in, since the constructor is private.
 */
package com.renbelia.mobile.android.commonui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbelia.mobile.android.commonui.R;

/**
 * The views of the SDK's web page (yds_fragment_webview): the page and the progress shown until it loads.
 */
public final class YdsFragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;

    private YdsFragmentWebviewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YdsFragmentWebviewBinding bind(@NonNull View view) {
        // id always holds the last id looked up, so the exception names the first missing view:
        // with the WebView found but no ProgressBar, it reports progressBar.
        int id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(view, id);
        if (webView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                // The root is cast without a check, so a root that is not a FrameLayout throws
                // ClassCastException.
                return new YdsFragmentWebviewBinding((FrameLayout) view, webView, progressBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
