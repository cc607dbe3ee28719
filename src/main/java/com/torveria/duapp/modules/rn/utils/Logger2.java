/*
 * Defines the sink that MiniLog forwards its already tagged messages to, with one method per
 * level.
 */
package com.torveria.duapp.modules.rn.utils;

/** 日志输出接口。 */
public interface Logger2 {

  void verbose(String msg);

  void error(String msg);

  void error(String msg, Throwable tr);

  void info(String msg);

  void warn(String msg);
}
