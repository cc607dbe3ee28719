package rx.fuseable;

import org.reactivestreams.Subscription;

/**
 * 可取消的融合队列
 */
public interface FusedQueue<T> extends FusionAware<T>, Subscription {
}
