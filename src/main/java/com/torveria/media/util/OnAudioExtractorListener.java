package com.torveria.media.util;

/** Hears the audio track written out by AudioExtractor.extractAudioTrack; the native extractor calls back through it. */
public interface OnAudioExtractorListener {
}
