/*
 * Shows the page given by the url navigation argument in the layout's WebView. It forwards the
 * fragment's pause, resume and view-destruction callbacks to that WebView.
 */
package com.renbelia.mobile.android.commonui

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import com.renbelia.mobile.android.commonui.databinding.YdsFragmentWebviewBinding
import com.renbelia.mobile.android.commonui.extension.viewBindingLazy

/**
 * A fragment that loads a webpage and displays it in an embedded [WebView]
 */
internal class WebViewFragment : BaseFragment(R.layout.yds_fragment_webview) {

    private val args by navArgs<WebViewFragmentArgs>()
    private val binding by viewBindingLazy { YdsFragmentWebviewBinding.bind(requireView()) }

    override fun onDestroyView() {
        binding.webView.destroy()
        super.onDestroyView()
    }

    /**
     * The WebView is paused before super and resumed after it. This way it only runs while the
     * fragment itself is resumed.
     */
    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // The progress bar is nullable in the binding, hence the safe call. It is hidden when
            // a page finishes loading, and nothing here shows it again.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    progressBar?.visibility = View.GONE
                }
            }
            webView.loadUrl(args.url)
        }
    }

}
