/*
 * Chooses which camera to use, back or front, for CameraBase.
 */
package com.torveria.vecamera.camera;

public enum Facing {
    BACK, FRONT
}
