package com.torveria.media.record;

/** The kind of frames the recorder encodes (its ordinal goes to the engine). */
public enum EncodeFrameType {
}
