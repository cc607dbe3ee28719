package com.torveria.duapp.libs.duimageloaderview.apm;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/** Receives each blink (image flicker) event that SlideshowBlink flushes. */
public interface BlinkListener {
    void report(@NotNull HashMap<String, String> params);
}
