package com.torveria.media;

/** Where an effect's input comes from: a file path or a buffer handed over in memory. */
public enum InputType {
    FILE,
    BUFFER
}
