/*
 * States a download can report, from STOPPED through FINISHED or FAILED.
 */
package com.torveria.duapp.libs.download;

public enum DownloadInfo$Status {
    STOPPED,
    WAIT,
    PAUSED,
    PAUSING,
    RUNNING,
    FINISHED,
    FAILED
}
