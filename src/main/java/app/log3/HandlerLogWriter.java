package app.log3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.log2.LogSink;

import com.torveria.duapp.libs.dulogger.model.LogInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes formatted lines to the log directory on the handler's thread. Files are named
 * "yyyy-MM-dd_count.txt" (the names LogZipTask groups by date); a new count starts when a file
 * passes MAX_FILE_SIZE or the day changes.
 */
public class HandlerLogWriter implements LogSink {
    public final WriteHandler handler;

    public HandlerLogWriter(WriteHandler handler) {
        this.handler = handler;
    }

    @Override
    public void write(LogInfo logInfo) {
        handler.sendMessage(handler.obtainMessage(0, logInfo.message));
    }

    public static class WriteHandler extends Handler {
        static final long MAX_FILE_SIZE = 500 * 1024;

        public final String logDir;
        Writer writer;
        File currentFile;
        String currentDate;

        public WriteHandler(Looper looper, String logDir) {
            super(looper);
            this.logDir = logDir;
        }

        @Override
        public void handleMessage(Message msg) {
            String line = (String) msg.obj;
            try {
                Writer out = writerFor(line.length());
                out.write(line);
                afterWrite(out);
            } catch (IOException e) {
                closeWriter();
            }
        }

        /** Flushes after every line; subclasses that buffer override this. */
        void afterWrite(Writer out) throws IOException {
            out.flush();
        }

        boolean needsNewFile(int pending) {
            return currentFile == null || isFull(currentFile, pending);
        }

        boolean isFull(File file, int pending) {
            return file.length() + pending > MAX_FILE_SIZE;
        }

        Writer writerFor(int pending) throws IOException {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            if (writer != null && today.equals(currentDate) && !needsNewFile(pending)) {
                return writer;
            }
            closeWriter();
            File dir = new File(logDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            int count = 1;
            File file = new File(dir, today + "_" + count + ".txt");
            while (file.exists() && isFull(file, pending)) {
                count++;
                file = new File(dir, today + "_" + count + ".txt");
            }
            currentFile = file;
            currentDate = today;
            writer = new FileWriter(file, true);
            return writer;
        }

        public void flush() {
            if (writer != null) {
                try {
                    writer.flush();
                } catch (IOException e) {
                    closeWriter();
                }
            }
        }

        void closeWriter() {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
                writer = null;
            }
        }
    }
}
