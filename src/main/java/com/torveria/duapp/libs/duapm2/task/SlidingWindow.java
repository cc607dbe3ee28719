package com.torveria.duapp.libs.duapm2.task;

import com.torveria.duapp.libs.duapm2.info.TimedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the main-looper events of the last {@code windowMs} milliseconds (by their start time),
 * so an ANR report shows what the looper did just before it.
 */
public final class SlidingWindow {
    public final long windowMs;
    public final List<TimedEvent> events = new ArrayList<>();

    public SlidingWindow(long windowMs) {
        this.windowMs = windowMs;
    }

    public synchronized void addEvent(TimedEvent event) {
        events.add(event);
        long end = event.startTime + Math.max(event.duration, 0);
        while (!events.isEmpty()) {
            TimedEvent first = events.get(0);
            if (end - (first.startTime + Math.max(first.duration, 0)) <= windowMs) {
                break;
            }
            events.remove(0);
        }
    }
}
