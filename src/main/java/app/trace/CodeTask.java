/*
 * Runnable holding an int code; the TraceController passed to its constructor is not stored.
 */
package app.trace;

public final class CodeTask implements Runnable {
    public final int code;

    public CodeTask(TraceController traceController, int i) {
        this.code = i;
    }

    @Override
    public final void run() {
        throw null;
    }
}
