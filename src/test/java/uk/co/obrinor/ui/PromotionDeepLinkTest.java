package uk.co.obrinor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.R;
import uk.co.obrinor.ui.promotion.PromotionWebViewActivity;

/** The promotion page, reached by its deep link; its toolbar's back button leaves it. */
@RunWith(RobolectricTestRunner.class)
public class PromotionDeepLinkTest {

  @Test
  public void theDeepLinkOpensThePromotionPageForItsPath() {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("carshare://mobile-promo/summer-offer"));
    // The package manager matches the link against the app's declared intent filters, so this
    // fails if the filter for this scheme and host is lost.
    ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
    assertEquals(PromotionWebViewActivity.class.getName(), handler.activityInfo.name);

    // Sets the resolved class on the intent so the built activity receives the same intent the
    // system would deliver.
    link.setClassName(RuntimeEnvironment.getApplication(), handler.activityInfo.name);
    PromotionWebViewActivity page = Robolectric.buildActivity(PromotionWebViewActivity.class, link).setup().get();

    WebView webView = page.findViewById(R.id.promotionWebview);
    // The link's last path segment, "summer-offer", is expected to appear in the loaded URL under
    // /promo/.
    assertEquals("https://www.carshare.example/promo/summer-offer", shadowOf(webView).getLastLoadedUrl());

    Toolbar toolbar = page.findViewById(R.id.promotionWebviewToolbar);
    // Clicks every ImageButton child of the toolbar, which reaches its back button without knowing
    // that button's id.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    }
    assertTrue(page.isFinishing());
  }
}
