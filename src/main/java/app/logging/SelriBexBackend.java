/*
 * Logger2 backend that sends structured entries to WidgetCollector under one event name and writes
 * info and error text through a tagged logger.
 */
package app.logging;

import java.util.HashMap;

import com.torveria.duapp.libs.widgetcollect.WidgetCollector;

/**
 * Log backend that reports to the widget collector.
 */
public final class SelriBexBackend extends Logger2.LogBackend {

    public final String project = "dw-widget";
    public final String logStore = "mobile-auth-dev";
    public static SelriBexBackend instance;

    public SelriBexBackend() {
    }

    @Override
    public void log(String logId, HashMap extraData) {
        // Adds section, project and store keys to the caller's own map, so that map must be
        // mutable, and any existing keys with those names are overwritten.
        extraData.put("section", logId);
        extraData.put("__project__", this.project);
        extraData.put("__logStore__", this.logStore);
        WidgetCollector.getInstance().collect("du_mobile_auth", extraData);
    }

    @Override
    public void info(String line) {
        logging.Logger2.tag("du_mobile_auth").i(line);
    }

    @Override
    public void recordError(Exception exception) {
        logging.Logger2.tag("du_mobile_auth").errorWithThrowable("du_mobile_auth_error", exception);
    }
}
