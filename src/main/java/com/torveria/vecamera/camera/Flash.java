/*
 * Flash modes that CameraBase setFlash accepts and getFlash reports.
 */
package com.torveria.vecamera.camera;

public enum Flash {
    OFF, ON, TORCH, AUTO, RED_EYE
}
