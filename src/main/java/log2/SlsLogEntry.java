/*
 * Log item carrying a topic, a source and a LogGroup, all set in the constructor and never
 * reassigned.
 */
package log2;

import com.torveria.duapp.libs.widgetcollect.sls.model.LogGroup;

import sls.LogItem;

public final class SlsLogEntry extends LogItem {
    public final String topic;
    public final String source;
    public final LogGroup logGroup;

    public SlsLogEntry(String topic, String source, LogGroup logGroup) {
        this.topic = topic;
        this.source = source;
        this.logGroup = logGroup;
    }
}
