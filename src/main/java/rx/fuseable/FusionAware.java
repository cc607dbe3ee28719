package rx.fuseable;

/**
 * 支持融合的队列
 */
public interface FusionAware<T> extends SimpleQueue<T> {
    /**
     * 请求融合模式
     */
    int requestFusion(int fuseType);
}
