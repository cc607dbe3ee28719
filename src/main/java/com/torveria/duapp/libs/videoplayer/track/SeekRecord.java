/*
 * Start time of one seek; SeekTracker's current record uses -1 to mean no seek is pending.
 */
package com.torveria.duapp.libs.videoplayer.track;

public final class SeekRecord {

    public long startTs;

}
