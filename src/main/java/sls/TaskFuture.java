package sls;

import java.util.concurrent.Future;

/**
 * The pending answer of a request handed to the sender's executor.
 */
public final class TaskFuture<T extends LogResult> {
    public Future<T> future;
}
