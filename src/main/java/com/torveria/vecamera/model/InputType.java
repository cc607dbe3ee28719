/*
 * Two kinds of input, FILE or BUFFER, with no behavior attached.
 */
package com.torveria.vecamera.model;

public enum InputType {
    FILE, BUFFER
}
