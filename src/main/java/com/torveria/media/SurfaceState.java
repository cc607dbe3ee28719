package com.torveria.media;

/** The state of the preview surface the recorder draws on. */
public enum SurfaceState {
    INIT,
    CREATED,
    DESTROYED
}
