/*
 * Sends each name-to-script entry to one WebViewJSEvaluate, passing the map size so it knows how
 * many results to wait for.
 */
package sale.clear.behavior.android.collectors.jswebview;

import java.util.Map;

public class WebViewJSRunner {
  private WebViewJSRunner() {
  }

  public static void run(WebViewJSEvaluate JSEvaluate, Map<String, String> functions) {
    int totalCalls = functions.size();

    for (Map.Entry<String, String> entry : functions.entrySet()) {
      JSEvaluate.setResultJavascriptFunction(entry.getKey(), entry.getValue(), totalCalls);
    }
  }
}
