/*
 * Empty type; PlayerTrackRecorder creates one and keeps it in trackConfig.
 */
package com.torveria.duapp.libs.videoplayer.track;

public final class TrackConfig {
}
