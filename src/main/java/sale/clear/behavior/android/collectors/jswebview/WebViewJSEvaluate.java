package sale.clear.behavior.android.collectors.jswebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import sale.clear.behavior.android.collectors.observer.JavaScriptObserver;

/**
 * Holds one WebView, created in the constructor. It collects one string result per variable name
 * and notifies the observer once all are present.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewJSEvaluate {
  private final WebView mWebView;
  private final Context mContext;
  private final JavaScriptObserver mObserver;
  private final Map<String, String> mVariables;

  public WebViewJSEvaluate(Context context, JavaScriptObserver observer) {
    mWebView = new WebView(context);
    mVariables = new HashMap<>();
    this.mContext = context;
    this.mObserver = observer;
  }

  private void callbackResult(String variable, String value, int mapSize) {
    // evaluateJavascript returns JSON-encoded values, so string results arrive quoted. All double
    // quotes are stripped, including inner ones.
    value = value.replace("\"", "");
    mVariables.put(variable, value);

    // Completion is counted by distinct keys. Repeated variable names never reach mapSize, so the
    // observer is not called and the WebView is not destroyed.
    if (mVariables.size() == mapSize) {
      mObserver.onCollectCompleted(mContext, mVariables);
      mWebView.destroy();
    }
  }

  /**
   * @param variable   Variable to be sent with observer
   * @param function   Function to be executed with result to the variable
   * @param totalCalls Total numbers of calls to be made
   */
  public void setResultJavascriptFunction(String variable, String function, int totalCalls) {
    // Enabled on every call, before evaluation.
    WebSettings webSettings = mWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    mWebView.evaluateJavascript(function, r -> callbackResult(variable, r, totalCalls));
  }
}
