package com.torveria.media.util;

/** Hears frames pulled out of a video by VideoInfo.extractFrame; the native extractor calls back through it. */
public interface OnVideoExtractorListener {
}
