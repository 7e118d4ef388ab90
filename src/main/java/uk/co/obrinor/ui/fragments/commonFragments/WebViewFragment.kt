package uk.co.obrinor.ui.fragments.commonFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import uk.co.obrinor.databinding.FragmentDriverStep3WebviewBinding

/**
 * A full-screen dialog that shows one web page (help, terms, information pages), with a progress
 * bar until the page has loaded.
 */
class WebViewFragment : DialogFragment() {

    companion object {
        private const val ARG_URL = "url"

        @JvmStatic
        fun newInstance(url: String?): WebViewFragment = WebViewFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }

    private var binding: FragmentDriverStep3WebviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val webViewBinding = FragmentDriverStep3WebviewBinding.inflate(inflater, container, false)
        binding = webViewBinding
        return webViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webViewBinding = binding ?: return
        webViewBinding.fragmentDriverStep3WebViewWv.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding?.fragmentDriverStep3WebViewPb?.visibility = View.GONE
            }
        }
        arguments?.getString(ARG_URL)?.let { webViewBinding.fragmentDriverStep3WebViewWv.loadUrl(it) }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
