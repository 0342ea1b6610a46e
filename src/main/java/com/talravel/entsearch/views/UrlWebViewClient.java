/*
 * Keeps link navigation inside the WebView: every requested URL is loaded into the same view, and
 * WebView's own handling of the request is always refused. The page-start, page-finish and
 * HTTP-error callbacks are overridden with empty bodies.
 */
package com.talravel.entsearch.views;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

public final class UrlWebViewClient extends WebViewClient {
  @Override
  public boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
    if (view != null) {
      Uri requestUrl;
      if (request != null) {
        requestUrl = request.getUrl();
      } else {
        requestUrl = null;
      }

      // A null request leaves requestUrl null, and String.valueOf turns that into the text "null",
      // which is then loaded.
      view.loadUrl(String.valueOf(requestUrl));
    }

    // Returning true tells WebView the host handled the URL, so WebView does not load it itself;
    // the loadUrl above does that instead.
    return true;
  }

  @Override
  public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
  }

  @Override
  public void onPageFinished(@Nullable WebView view, @Nullable String url) {
  }

  @Override
  public void onReceivedHttpError(@Nullable WebView view, @Nullable WebResourceRequest request, @Nullable WebResourceResponse errorResponse) {
  }
}
