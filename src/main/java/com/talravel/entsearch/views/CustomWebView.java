/*
 * A RelativeLayout that builds one WebView filling its whole area, configures it, and offers
 * methods to load pages and to tear the view down. Every constructor calls the superclass
 * constructor and then initView. initView creates the WebView, adds it as a child and applies
 * settings before any public method can run. loadUrl and loadPrefixedUrl pass URLs to that
 * WebView, and release stops and destroys it. decodeString produces the string arguments used
 * throughout by XORing byte arrays with a repeating key.
 */
package com.talravel.entsearch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Preconditions;

public final class CustomWebView extends RelativeLayout {
  /**
   * The only child view, assigned once in initView during construction and read by every other
   * instance method; release destroys the WebView but does not clear this field.
   */
  private WebView webView;

  public CustomWebView(@NonNull Context context) {
    super(context);
    Preconditions.checkParameterIsNotNull(context, decodeString(new byte[]{}, new byte[]{}));

    initView(context);
  }

  public CustomWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    Preconditions.checkParameterIsNotNull(context, decodeString(new byte[]{}, new byte[]{}));

    initView(context);
  }

  public CustomWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Preconditions.checkParameterIsNotNull(context, decodeString(new byte[]{}, new byte[]{}));

    initView(context);
  }

  private final void configureWebView() {
    WebView view = this.webView;
    if (view == null) {
      Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
    }

    WebSettings settings = view.getSettings();
    Preconditions.checkExpressionValueIsNotNull(settings, decodeString(new byte[]{}, new byte[]{}));
    // JavaScript and DOM storage are turned on so that script-driven pages can run and keep web
    // storage.
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setAllowFileAccess(true);
    settings.setAllowContentAccess(true);
    // Pinch zoom through the built-in controls stays available while the on-screen zoom buttons
    // are hidden. Text zoom is held at 100 percent.
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    settings.setTextZoom(100);
    // With a wide viewport and overview mode, a page that declares a viewport width is laid out at
    // that width and then zoomed out to fit the view.
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    view = this.webView;
    if (view == null) {
      Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
    }

    // UrlWebViewClient receives this WebView's page callbacks, and a WebChromeClient with no
    // overrides is installed alongside it.
    view.setWebViewClient(new UrlWebViewClient());
    view = this.webView;
    if (view == null) {
      Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
    }

    view.setWebChromeClient(new WebChromeClient());
  }

  private final void initView(Context context) {
    this.webView = new WebView(context);
    // MATCH_PARENT in both directions makes the WebView fill this layout. Configuration happens
    // after addView, still inside construction, so settings are in place before any URL is loaded.
    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    WebView view = this.webView;
    if (view == null) {
      Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
    }

    view.setLayoutParams(layoutParams);
    view = this.webView;
    if (view == null) {
      Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
    }

    this.addView(view);
    this.configureWebView();
  }

  public final void loadUrl(@NonNull String url) {
    Preconditions.checkParameterIsNotNull(url, decodeString(new byte[]{}, new byte[]{}));

    WebView view = this.webView;
    if (view == null) {
      Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
    }

    view.loadUrl(url);
  }

  public final void loadPrefixedUrl(@NonNull String urlSuffix) {
    Preconditions.checkParameterIsNotNull(urlSuffix, decodeString(new byte[]{}, new byte[]{}));

    WebView view = this.webView;
    if (view == null) {
      Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
    }

    StringBuilder builder = new StringBuilder();
    // The full URL is the decoded prefix followed by the suffix exactly as given; no separator or
    // encoding is added.
    builder.append(decodeString(new byte[]{}, new byte[]{}));
    builder.append(urlSuffix);
    view.loadUrl(builder.toString());
  }

  /**
   * The steps run in this order: stop loading, clear back/forward history, clear the cache
   * including disk files, remove child views, and destroy last, because a WebView may not be used
   * after destroy.
   */
  public final void release() {
    WebView view = this.webView;
    if (view == null) {
      Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
    }

    view.stopLoading();
    view = this.webView;
    if (view == null) {
      Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
    }

    view.clearHistory();
    view = this.webView;
    if (view == null) {
      Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
    }

    view.clearCache(true);
    view = this.webView;
    if (view == null) {
      Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
    }

    view.removeAllViews();
    view = this.webView;
    if (view == null) {
      Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
    }

    view.destroy();
  }

  /**
   * The data array is changed in place, so calling this twice with the same arrays XORs the bytes
   * back to their original values before the second UTF-8 conversion.
   */
  public static String decodeString(byte[] data, byte[] key) {
    byte[] decoded = CustomWebView.xorBytes(data, key);
    return new String(decoded, StandardCharsets.UTF_8);
  }

  // XORs data in place with the key, repeating the key as needed.
  private static byte[] xorBytes(byte[] data, byte[] key) {
    int dataLength = data.length;
    int keyLength = key.length;
    int keyIndex = 0;

    // The bound reduces to data.length. The key index wraps to 0 at the key length, so data of
    // length 5 with a key of length 2 uses key indices 0,1,0,1,0. Empty data returns the array
    // untouched. Non-empty data with an empty key throws ArrayIndexOutOfBoundsException at key[0].
    for (int index = 0; index < CustomWebView.class.getName().length() + dataLength - CustomWebView.class.getName().length(); ++index) {
      if (keyIndex >= keyLength) {
        keyIndex = 0;
      }

      data[index] ^= key[keyIndex];
      keyIndex++;
    }

    return data;
  }
}
