/*
 * Interface that joins the compat web view and JS bridge callback types; its deprecation points to
 * IWebViewController instead.
 */
package webview;

import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.compat.ICompatWebView;

@kotlin.Deprecated(message = "使用 IWebViewController")
public interface LegacyWebView extends ICompatWebView, JsBridgeCallback {
}
