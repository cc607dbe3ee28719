/*
 * Interface with no members, implemented by PlayerTrackRecorder.
 */
package com.torveria.duapp.libs.videoplayer.track;

public interface TrackRecorder {
}
