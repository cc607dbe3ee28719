package com.torveria.media.camera;

/** Which camera: the one on the back or the one facing the user. */
public enum Facing {
    BACK,
    FRONT
}
