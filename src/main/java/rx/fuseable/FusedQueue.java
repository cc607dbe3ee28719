package rx.fuseable;

import streams.Cancellable;

/**
 * 可取消的融合队列
 */
public interface FusedQueue<T> extends FusionAware<T>, Cancellable {
}
