/*
 * Three lifecycle states of a surface: initial, created and destroyed.
 */
package com.torveria.vecamera.model;

public enum SurfaceState {
    INIT, CREATED, DESTROYED
}
