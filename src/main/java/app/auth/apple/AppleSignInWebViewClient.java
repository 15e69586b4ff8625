/*
 * Forwards WebView page events to the Apple sign-in fragment: every page start shows the
 * fragment's loading state, and every finished page with a non-null URL goes to handleRedirectUrl
 * before the superclass handler runs.
 */
package app.auth.apple;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valravel.motority.ui.fragment.auth.apple.AppleSignInFragment;

public final class AppleSignInWebViewClient extends WebViewClient {

  public final AppleSignInFragment fragment;

  public AppleSignInWebViewClient(AppleSignInFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    fragment.showLoading();
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    if (url != null)
      fragment.handleRedirectUrl(url);
    super.onPageFinished(view, url);
  }
}
