package sls;

/**
 * One request to the log service (a cached batch, SlsConfig, or a log group, SlsLogEntry): what a
 * LogCallback is told the outcome of.
 */
public abstract class LogItem {
}
