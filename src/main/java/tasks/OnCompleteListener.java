/*
 * Callback invoked with a Task2 once it has completed, whatever the outcome.
 */
package tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task2<TResult> task);
}
