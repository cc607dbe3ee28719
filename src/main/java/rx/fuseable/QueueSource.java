package rx.fuseable;

/**
 * 队列
 */
public interface QueueSource<T> extends SimpleQueue<T> {
}
