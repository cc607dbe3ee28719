package com.torveria.media.camera;

/** The camera's flash mode. */
public enum Flash {
    OFF,
    ON,
    AUTO,
    TORCH,
    RED_EYE
}
