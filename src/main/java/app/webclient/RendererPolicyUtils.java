/*
 * Applies one fixed renderer priority policy, value 2 with the flag false, to a given web view.
 */
package app.webclient;

import com.torveria.duapp.libs.web.core.system.SystemWebView;

public final class RendererPolicyUtils {
    public static void applyRendererPolicy(SystemWebView webView) {
        webView.setRendererPriorityPolicy(2, false);
    }
}
