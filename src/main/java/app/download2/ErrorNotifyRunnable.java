package app.download2;

/**
 * Posted to the main thread by DownloadProgressState.notifyError: hands the failed download's
 * name, id, tip and error to the listener's onError, in that order.
 */
public final class ErrorNotifyRunnable implements Runnable {
    public final DownloadProgressState state;
    public final String name;
    public final String id;
    public final String cusTips;
    public final String error;

    public ErrorNotifyRunnable(DownloadProgressState state, String name, String id, String cusTips, String error) {
        this.state = state;
        this.name = name;
        this.id = id;
        this.cusTips = cusTips;
        this.error = error;
    }

    @Override
    public final void run() {
        if (state.listener != null) {
            state.listener.onError(name, id, cusTips, error);
        }
    }
}
