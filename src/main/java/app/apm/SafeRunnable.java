/*
 * Wraps a task so exceptions thrown by doRun are reported and swallowed instead of escaping run.
 */
package app.apm;

public abstract class SafeRunnable implements Runnable {

    public abstract void doRun();

    @Override
    public final void run() {

        try {
            doRun();
        } catch (Exception e) {
            ApmErrors.reportUnexpectedException(e);

        }
    }
}
