package com.torveria.media.editor;

/** The editor's playback states, as the engine's codes 10000-10004 map them. */
public enum PlayerState {
    FIRST_FRAME,
    PLAYED,
    PAUSED,
    STOPPED,
    COMPLETED
}
