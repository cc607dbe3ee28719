package com.torveria.media;

/** How a frame is fitted into the output size (its ordinal goes to the engine). */
public enum FrameType {
    FIT
}
