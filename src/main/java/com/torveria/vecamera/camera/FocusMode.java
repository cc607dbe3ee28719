/*
 * Focus modes for CameraBase.setFocusMode: automatic or manual.
 */
package com.torveria.vecamera.camera;

public enum FocusMode {
    AUTO_FOCUS, MANUAL_FOCUS
}
