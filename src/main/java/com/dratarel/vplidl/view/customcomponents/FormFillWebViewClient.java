/*
 * After each page load, this sets the value of the first element named 'j_idt24:j_idt26' to the
 * string given to the constructor, by running injected JavaScript. On API 19 and above it uses
 * evaluateJavascript and logs the returned value. Older versions load the script as a javascript:
 * URL. A null value skips injection entirely.
 */
package com.dratarel.vplidl.view.customcomponents;

import android.os.Build;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class FormFillWebViewClient extends WebViewClient {
  private final static String TAG = "e";
  private final String url;


  public FormFillWebViewClient(String url) {
    super();
    this.url = url;
  }

  @Override
  public void onPageFinished(WebView icalWebview, String url) {
    Log.i(TAG, "Page finished loading............ ->" + url);

    if (this.url != null) {
      // escape the value so it stays inside the single-quoted JavaScript string
      String escaped = this.url.replace("\\", "\\\\").replace("'", "\\'");
      // For example, the value a'b\c ends up in the script as 'a\'b\\c'.
      String j = "javascript:{" + "document.getElementsByName('j_idt24:j_idt26')[0].value" + " = '" + escaped + "'" + "};";

      // evaluateJavascript exists from API 19; below that, loadUrl with a javascript: scheme runs
      // the script instead.
      if (Build.VERSION.SDK_INT >= 19) {
        icalWebview.evaluateJavascript(j, new ValueCallback<String>() {
          @Override
          public void onReceiveValue(String s) {
            logValue(s);
          }

          public void logValue(String value) {
            Log.w(TAG, "onReceiveValue.................... " + value);
          }
        });
      }
      else
      {
        icalWebview.loadUrl(j);
      }

      Log.i(TAG, "Javascript injected  : " + j);
    }
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    // This overload is only called by the platform on API 23 and above.
    super.onReceivedError(view, request, error);
    Log.i(TAG, "Page loading error ............ ->" + error);
  }
}
