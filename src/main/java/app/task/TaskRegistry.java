package app.task;

/**
 * Service type under which the download library's task tracker is registered in RequestCache.
 */
public interface TaskRegistry {
}
