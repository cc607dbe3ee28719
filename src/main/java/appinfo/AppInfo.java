package appinfo;

import android.content.Context;
import android.webkit.WebSettings;

import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;

/**
 * The running app as the network calls describe it. current is the one app.
 */
public final class AppInfo {
    public static final AppInfo current = new AppInfo();

    private volatile String userAgent;

    /**
     * The system WebView's user agent (so a preloaded page is fetched as the page itself would be),
     * or the HTTP stack's when no WebView answers.
     */
    public String getUserAgent() {
        String agent = userAgent;
        if (agent == null) {
            Context context = WidgetGlobal.application;
            try {
                agent = context != null ? WebSettings.getDefaultUserAgent(context) : null;
            } catch (Throwable ignore) {
                agent = null;
            }
            if (agent == null) {
                agent = System.getProperty("http.agent", "");
            }
            userAgent = agent;
        }
        return agent;
    }
}
