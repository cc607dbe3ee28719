/*
 * Callback contract that receives a finished Task2 and can also be cancelled.
 */
package tasks;

public interface CancellableTask<TResult> {

    void onComplete(Task2<TResult> task);

    void cancel();
}
