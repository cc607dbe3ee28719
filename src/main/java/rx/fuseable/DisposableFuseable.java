package rx.fuseable;

import io.reactivex.disposables.Disposable;

/**
 * 可释放的融合队列
 */
public interface DisposableFuseable<T> extends FusionAware<T>, Disposable {
}
