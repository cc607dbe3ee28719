/*
 * Runnable built from a TraceController that it does not keep.
 */
package app.trace;

public final class TraceTask implements Runnable {
    public TraceTask(TraceController traceController) {
    }

    @Override
    public final void run() {
        throw null;
    }
}
