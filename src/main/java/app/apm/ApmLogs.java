/*
 * Returns the trace logger registered under the name "apm".
 */
package app.apm;

import app.log2.AppLogger;
import app.log2.LogConfig;
import logger.Loggers;
import logger.TraceLogger;

public final class ApmLogs {

    public static final TraceLogger getLogger() {
        LogConfig config = AppLogger.config;
        return Loggers.getLogger("apm");
    }
}
