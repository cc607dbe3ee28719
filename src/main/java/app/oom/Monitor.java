/*
 * Contract for a pollable memory monitor: start and stop it, check whether it is enabled, and read
 * its type, trigger reason and polling delay.
 */
package app.oom;

import com.torveria.duapp.libs.oomtrace.monitor.MonitorType;
import com.torveria.duapp.libs.oomtrace.monitor.TriggerReason;

public interface Monitor {

  void start();

  void stop();

  boolean isEnabled();

  MonitorType getMonitorType();

  TriggerReason getTriggerReason();

  /**
   * 下次检查前的延迟（毫秒）
   */
  int getIntervalMillis();
}
