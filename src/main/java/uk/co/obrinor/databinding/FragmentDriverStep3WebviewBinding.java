/*
 * Wraps the step-3 web view layout: a RelativeLayout root holding a progress bar, a web view and a
 * toolbar. bind looks up the three children by ID in that order, stops at the first absent one and
 * throws with its resource name. On success it returns an instance whose toolbar is exposed as a
 * nested ToolbarBinding rather than a plain view.
 */
package uk.co.obrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.obrinor.R;

public final class FragmentDriverStep3WebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar fragmentDriverStep3WebViewPb;

  @NonNull
  public final WebView fragmentDriverStep3WebViewWv;

  @NonNull
  public final ToolbarBinding webViewToolbar;

  private FragmentDriverStep3WebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar fragmentDriverStep3WebViewPb,
      @NonNull WebView fragmentDriverStep3WebViewWv, @NonNull ToolbarBinding webViewToolbar) {
    this.rootView = rootView;
    this.fragmentDriverStep3WebViewPb = fragmentDriverStep3WebViewPb;
    this.fragmentDriverStep3WebViewWv = fragmentDriverStep3WebViewWv;
    this.webViewToolbar = webViewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverStep3WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverStep3WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_driver_step_3_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverStep3WebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_driver_step3_web_view_pb;
      ProgressBar fragmentDriverStep3WebViewPb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverStep3WebViewPb == null) {
        break missingId;
      }

      id = R.id.fragment_driver_step3_web_view_wv;
      WebView fragmentDriverStep3WebViewWv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDriverStep3WebViewWv == null) {
        break missingId;
      }

      id = R.id.web_view_toolbar;
      // The toolbar is fetched as a plain View and only handed to ToolbarBinding.bind after the
      // null check. A missing view is therefore reported here under web_view_toolbar, before that
      // call runs.
      View webViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webViewToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_webViewToolbar = ToolbarBinding.bind(webViewToolbar);

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top-level
      // view is of another type.
      return new FragmentDriverStep3WebviewBinding((RelativeLayout) rootView,
          fragmentDriverStep3WebViewPb, fragmentDriverStep3WebViewWv, binding_webViewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
