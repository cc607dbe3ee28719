/*
 * Hands a Runnable to the shared thread adapter, for either async or main-thread execution. When
 * the adapter is null, the Runnable is dropped without running and without an error.
 */
package app.reflect;

import com.torveria.duapp.libs.fenriria.adapter.ThreadAdapter;

import fenriria.FenririaState;

public final class ThreadDispatcher {
    public static void runAsync(Runnable $this$runAsync) {
        ThreadAdapter thread = FenririaState.threadAdapter;
        if (thread != null) {
            thread.async($this$runAsync);
        }
    }

    public static void runOnMain(Runnable $this$runOnMain) {
        ThreadAdapter thread = FenririaState.threadAdapter;
        if (thread != null) {
            thread.main($this$runOnMain);
        }
    }
}
