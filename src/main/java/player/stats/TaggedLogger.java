/*
 * Prefixes each message with a task tag and sends it to AppLogger under currentTag plus subTag.
 * Every call resets currentTag to baseTag, so a changed tag lasts for one message only.
 */
package player.stats;

import app.log2.AppLogger;

public final class TaggedLogger {
    public String currentTag;

    public final String baseTag;

    public String subTag = "";

    public String taskPrefix;

    public String extraPrefix = "";

    public TaggedLogger(String baseTag) {
        this.currentTag = baseTag;
        this.baseTag = baseTag;
    }

    public final void logInfo(String msg) {
        AppLogger.tag(currentTag + subTag).logObject(
                taskPrefix + extraPrefix + " " + msg);
        currentTag = baseTag;
    }

    public final void logWarning(String msg) {
        AppLogger.tag(currentTag + subTag)
                .errorWithThrowable(taskPrefix + extraPrefix + " " + msg, null);
        currentTag = baseTag;
    }

    public final void logDebug(String msg) {
        AppLogger.tag(currentTag + subTag).info(taskPrefix + extraPrefix + " " + msg);
        currentTag = baseTag;
    }

    public final void setTaskId(int taskId) {
        // -100 means no task and gives an empty prefix, while 7 gives "[task 7] ". Until this is
        // called, taskPrefix is null and messages start with null.
        this.taskPrefix = (taskId == -100) ? "" : "[task " + taskId + "] ";
    }

    public final void logError(String msg) {
        AppLogger.tag(currentTag + subTag).warn(taskPrefix + extraPrefix + " " + msg);
        currentTag = baseTag;
    }
}
