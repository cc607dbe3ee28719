/*
 * A no-argument RxJava Action whose run may throw any exception.
 */
package common.function;

public interface ThrowingAction extends io.reactivex.functions.Action {
    void run() throws Exception;
}
