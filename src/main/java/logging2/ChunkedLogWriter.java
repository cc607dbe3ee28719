/*
 * LogSink that forwards messages to a StatusListener one line at a time. write caps the priority
 * at 6 and uses the configured tag when the message's tag is empty or equal to it. Messages of up
 * to 4000 bytes go straight to writeChunk; longer ones are cut into 4000-byte pieces under the
 * object lock. writeChunk splits each piece on the platform line separator and passes every line
 * to onStatus.
 */
package logging2;

import app.apm.ViewPoster;
import app.imagepicker.util.CommonUtils;
import app.log2.LogSink;
import app.log2.StatusListener;

import com.torveria.duapp.libs.dulogger.model.LogInfo;

public final class ChunkedLogWriter implements LogSink {
    public final StatusListener printer;
    public final String tagName;

    @Override
    public final void write(LogInfo _message) {
        // Priorities above 6 are capped, e.g. 7 becomes 6; lower values pass through unchanged.
        int priority = _message.priority > 6 ? 6 : _message.priority;
        String tag = _message.tag;

        if (tag == null || tag.length() == 0 || CommonUtils.contentEquals(this.tagName, tag)) {
            tag = this.tagName;
        }

        _message.tag = tag;
        // The 4000 limit is measured in bytes of the platform default charset, not in characters.
        byte[] data = _message.message.getBytes();
        int length = data.length;
        if (length <= 4000) {
            this.writeChunk(priority, _message.tag, _message.message);
        } else {
            // Holding the lock across the loop keeps the pieces of one long message together,
            // because writeChunk takes the same reentrant lock.
            synchronized (this) {
                int i = 0;

                while(i < length) {
                    int newIndex = i + 4000;
                    // Example for a 9000-byte message: pieces start at 0 (4000 bytes), 4000 (4000
                    // bytes) and 8000 (the remaining 1000).
                    int endIndex = newIndex < length ? 4000 : length - i;
                    String chunk = new String(data, i, endIndex);
                    this.writeChunk(priority, _message.tag, chunk);
                    i = newIndex;
                }
            }
        }

    }
    public final synchronized void writeChunk(int priority, String tag, String message) {
        // The separator is used as a regex, and String.split drops trailing empty strings, so
        // trailing blank lines are not printed.
        String[] messageChunk = message.split(System.getProperty("line.separator"));
        int count = messageChunk.length;
        int index = 0;
        while (index < count) {
            this.printer.onStatus(priority, messageChunk[index]);
            ++index;
        }
    }

    /**
     * Copies the listener and the tag from the Config2 once; later changes to the config do not
     * affect this writer.
     */
    public ChunkedLogWriter(ChunkedLogWriter.Config2 config) {
        this.printer = config.helper;
        this.tagName = config.tag;
    }

    public static final class Config2 {
        public StatusListener helper;
        public String tag;
    }
}
