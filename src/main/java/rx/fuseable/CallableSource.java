/*
 * Adds no members to Callable, so any implementation is just a Callable of T.
 */
package rx.fuseable;

import java.util.concurrent.Callable;

public interface CallableSource<T> extends Callable<T> {
}
