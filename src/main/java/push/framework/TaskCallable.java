package push.framework;

import java.util.concurrent.Callable;

/**
 * The work of a push task: its result completes the task's TaskCompletionSource.
 */
public interface TaskCallable<TResult> extends Callable<TResult> {
}
