package com.torveria.media.encode;

/** The video codec of an export (its ordinal goes to the engine). */
public enum EncodeFormat {
    H264
}
