// Stand-in for the ads SDK's webview initialization result.
package signals;

public class WebViewResult {
}
