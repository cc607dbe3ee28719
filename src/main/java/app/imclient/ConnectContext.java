/*
 * Carries the logger and login parameters shared with ConnectListener.
 */
package app.imclient;

import java.util.Locale;
import java.util.Map;

public final class ConnectContext {

    static {
        Locale.CHINA.toString();
    }

    public logging.Logger2 logger;

    public Map<String, Object> loginParams;
}
