/*
 * Shows a promotion page in a web view and picks its address each time the screen resumes. A link
 * path captured in onCreate wins. Failing that, an automatic Branch deep-link launch supplies the
 * address from its referring parameters. Any other launch falls back to the site's home page.
 */
package uk.co.obrinor.ui.promotion

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.branch.referral.Branch
import org.json.JSONException
import uk.co.obrinor.databinding.ActivityPromotionWebViewBinding
import uk.co.obrinor.utilities.reportException

class PromotionWebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPromotionWebViewBinding
    private var promoUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromotionWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.promotionWebviewToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        intent?.data?.path?.let { path ->
            promoUrl = "$URL_PREFIX$path"
        }
    }

    override fun onResume() {
        super.onResume()
        promoUrl?.let { safeUrl ->
            binding.promotionWebview.loadUrl(safeUrl)
        } ?: run {
            if (Branch.isAutoDeepLinkLaunch(this)) {
                try {
                    // Kept in the field, so later resumes load it through the first branch without
                    // asking Branch again.
                    promoUrl = Branch.getInstance().latestReferringParams.getString("promo_url")
                    promoUrl?.let {
                        binding.promotionWebview.loadUrl(it)
                    }
                } catch (e: JSONException) {
                    reportException(e)
                }
            } else {
                binding.promotionWebview.loadUrl(
                    "https://www.carshare.example/"
                )
            }
        }
    }

    companion object {
        private const val DEEP_LINK_PREFIX = "carshare://mobile-promo/"
        private const val URL_PREFIX = "https://www.carshare.example/promo"
    }
}
