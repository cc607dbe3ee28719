package app.log3;

/** Flushes the buffered Logan writer; posted on the writer's own thread. */
public class LoganFlushTask implements Runnable {
    @Override
    public void run() {
        LoganWriter.WriteHandler handler = LoganWriter.logHandler;
        if (handler != null) {
            handler.flush();
        }
    }
}
