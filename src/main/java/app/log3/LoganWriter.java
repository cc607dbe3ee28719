package app.log3;

import android.os.Looper;

import app.log2.LogSink;

import com.torveria.duapp.libs.dulogger.model.LogInfo;

import java.io.File;
import java.io.IOException;
import java.io.Writer;

/**
 * The buffered file writer used when the log config asks for Logan output. Lines are written on
 * the shared {@link #logHandler}'s thread and kept in a buffer that {@link LoganFlushTask} flushes;
 * a new file starts every {@link #rotationInterval} milliseconds (0: only by size and date). The
 * encryption of the original Logan library is not reproduced: lines are stored as text.
 */
public class LoganWriter implements LogSink {
    public static WriteHandler logHandler;
    public static long rotationInterval;

    @Override
    public void write(LogInfo logInfo) {
        WriteHandler handler = logHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(0, logInfo.message));
        }
    }

    public static class WriteHandler extends HandlerLogWriter.WriteHandler {
        public final String cacheDir;
        private long fileStart;
        private boolean rotating;

        public WriteHandler(Looper looper, String cacheDir, String logDir) {
            super(looper, logDir);
            this.cacheDir = cacheDir;
            new File(cacheDir).mkdirs();
        }

        @Override
        void afterWrite(Writer out) {
            // Buffered: LoganFlushTask or the next rotation writes it out.
        }

        @Override
        boolean needsNewFile(int pending) {
            long now = System.currentTimeMillis();
            if (rotationInterval > 0 && now - fileStart >= rotationInterval) {
                fileStart = now;
                rotating = true;
                return true;
            }
            return super.needsNewFile(pending);
        }

        @Override
        boolean isFull(File file, int pending) {
            // After a rotation by time only an empty file may be reused.
            return rotating ? file.length() > 0 : super.isFull(file, pending);
        }

        @Override
        Writer writerFor(int pending) throws IOException {
            if (writer == null) {
                fileStart = System.currentTimeMillis();
            }
            Writer out = super.writerFor(pending);
            rotating = false;
            return out;
        }
    }
}
