/*
 * Routes tagged log calls to a swappable static logger, prefixing each message with its tag and a
 * space. Verbose and debug calls are dropped, and until a caller replaces logger, every message
 * goes to the no-op implementation.
 */
package com.torveria.duapp.modules.rn.utils;

/** 统一日志入口，默认使用不输出的空实现。 */
public final class MiniLog {

  /**
   * Each call reads this field afresh, so a replacement logger takes effect from the next message.
   */
  public static Logger2 logger;

  static {
    logger = new NoOpLogger();
  }

  public static void verbose(String tag, String message) {
    // verbose 级别不转发给 logger
  }

  /** Debug messages are dropped like verbose ones. */
  public static void debug(String tag, String message) {
    verbose(tag, message);
  }

  public static void d(String tag, String message) {
    debug(tag, message);
  }

  public static void e(String tag, String message) {
    error(tag, message);
  }

  public static void error(String tag, String message) {
    // For example, error("FileUtils", "readAssets filePath:a.js") forwards "FileUtils readAssets
    // filePath:a.js".
    logger.error(tag + " " + message);
  }

  public static void errorWithThrowable(String tag, String message, Throwable tr) {
    logger.error(tag + " " + message, tr);
  }

  public static void info(String tag, String message) {
    logger.info(tag + " " + message);
  }

  public static void warn(String tag, String message) {
    logger.warn(tag + " " + message);
  }

  public static final class NoOpLogger implements Logger2 {
    @Override
    public final void verbose(String msg) {}

    @Override
    public final void error(String msg) {}

    @Override
    public final void error(String msg, Throwable tr) {}

    @Override
    public final void info(String msg) {}

    @Override
    public final void warn(String msg) {}
  }
}
