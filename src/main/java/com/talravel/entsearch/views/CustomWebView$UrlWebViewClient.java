package com.talravel.entsearch.views;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.Nullable2;

public final class CustomWebView$UrlWebViewClient extends WebViewClient {
  @Override
  public boolean shouldOverrideUrlLoading(@Nullable2 WebView view, @Nullable2 WebResourceRequest request) {
    if (view != null) {
      Uri requestUrl;
      if (request != null) {
        requestUrl = request.getUrl();
      } else {
        requestUrl = null;
      }

      view.loadUrl(String.valueOf(requestUrl));
    }

    return true;
  }

  @Override
  public void onPageStarted(@Nullable2 WebView view, @Nullable2 String url, @Nullable2 Bitmap favicon) {
  }

  @Override
  public void onPageFinished(@Nullable2 WebView view, @Nullable2 String url) {
  }

  @Override
  public void onReceivedHttpError(@Nullable2 WebView view, @Nullable2 WebResourceRequest request, @Nullable2 WebResourceResponse errorResponse) {
  }
}
