package app.log3;

import android.content.Context;

import app.log2.LogConfig;
import app.log2.LogSink;

import com.torveria.duapp.libs.dulogger.model.LogInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Turns each entry into one formatted text line (see {@link LineFormat}) and hands it to the
 * writer in {@link Builder#logStrategy}, which puts it in the log file.
 */
public class LogFormatter implements LogSink {
    public static final String lineSeparator = System.getProperty("line.separator", "\n");

    private final String tag;
    private final Date date;
    private final SimpleDateFormat dateFormat;
    private final LineFormat lineFormat;
    private final LogSink logStrategy;

    public LogFormatter(Builder builder) {
        this.tag = builder.tag;
        this.date = builder.date;
        this.dateFormat = builder.dateFormat;
        this.lineFormat = builder.lineFormat;
        this.logStrategy = builder.logStrategy;
    }

    @Override
    public void write(LogInfo logInfo) {
        String entryTag = logInfo.tag == null || logInfo.tag.isEmpty() ? tag : logInfo.tag;
        String line;
        // One Date and one SimpleDateFormat serve every entry, so formatting is serialised.
        synchronized (this) {
            date.setTime(System.currentTimeMillis());
            line = lineFormat.format(dateFormat, date, logInfo.priority, entryTag, logInfo.message);
        }
        LogInfo out = new LogInfo();
        out.priority = logInfo.priority;
        out.tag = entryTag;
        out.message = line + lineSeparator;
        logStrategy.write(out);
    }

    public static final class Builder {
        public String tag;
        public Context context;
        public LogConfig config;
        public Date date;
        public SimpleDateFormat dateFormat;
        public LineFormat lineFormat;
        public LogSink logStrategy;
    }
}
