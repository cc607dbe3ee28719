/*
 * Routes the AppLogger calls to app.log2.AppLogger under the given tag, replacing a null tag or
 * message with an empty string. logMessage always uses the HawkMessenger tag, and error passes no
 * throwable. The static block installs an instance as AppLogBridge.logger when the class is first
 * loaded.
 */
package ixlebex;

import action.AppLogBridge;
import action.AppLogger;

import org.jetbrains.annotations.Nullable;

public final class HawkLogger implements AppLogger {
  public static final int LOG_LEVEL_NONE = 0;

    @Override
    public final void logMessage(@Nullable String message) {
        app.log2.AppLogger.tag("HawkMessenger").logMessage(message ==null ? "":message);
    }

    @Override
    public final void debug(@Nullable String tag, @Nullable String message) {
        app.log2.AppLogger.tag(tag==null ? "":tag).debug(message==null?"":message);
    }


    @Override
    public final void error(@Nullable String tag, @Nullable String error) {
        app.log2.AppLogger.tag(tag ==null ? "":tag).error(error==null?"":error,null);
    }


    @Override
    public final void info(@Nullable String tag, @Nullable String message) {
        app.log2.AppLogger.tag(tag ==null?"":tag).info(message ==null?"":message);
    }

    @Override
    public final void warning(@Nullable String tag, @Nullable String message) {
        app.log2.AppLogger.tag(tag==null?"":tag).warning(message ==null?"":message);
    }




  static {
    AppLogBridge.logger = new HawkLogger();
  }
}
