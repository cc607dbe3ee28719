package push.framework;

/**
 * Told when a push task completes (PushTask keeps its listeners as these until then).
 */
public interface BankCardVerifyCodeListener<TResult> {
    void onTaskComplete(PushTask task);
}
