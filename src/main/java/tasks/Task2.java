/*
 * Read-only view of an asynchronous result: its completion state, outcome, value and failure.
 */
package tasks;

public abstract class Task2<TResult> {
    public Task2() {
    }

    public abstract boolean isSuccessful();

    public abstract boolean isComplete();

    public abstract TResult getResult();

    public abstract Exception getException();
}
