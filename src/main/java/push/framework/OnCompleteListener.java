/*
 * Callback that receives a PushTask when it completes.
 */
package push.framework;

public interface OnCompleteListener<TResult> {
    void onComplete(PushTask task);
}
