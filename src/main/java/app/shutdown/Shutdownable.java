/*
 * Single-query contract for asking whether work should stop.
 */
package app.shutdown;

/**
 * 是否停止执行
 */
public interface Shutdownable {

    boolean isShutdown();
}
