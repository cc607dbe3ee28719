package com.torveria.media.editor;

import android.os.SystemClock;

import app.log2.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Times the steps of the recorder and the editor and reports each step's events, with the
 * business fields given at creation, to the media log. A step is timed from markStart (or
 * startTimer) to addProcessDuration (or stopTimer), which puts the elapsed milliseconds into the
 * event's map.
 */
public class VideoEditorReporter {
    private final Map<String, String> biz;
    private final Map<String, Long> starts = new HashMap<>();

    public VideoEditorReporter(Map<String, String> biz) {
        this.biz = biz == null ? new HashMap<>() : new HashMap<>(biz);
    }

    public synchronized void markStart(String tag) {
        starts.put(tag, SystemClock.elapsedRealtime());
    }

    public void startTimer(String tag) {
        markStart(tag);
    }

    /**
     * Puts the time since tag's start into map under key ("cost" when key is null); remove ends
     * the step, so a second call finds no start and adds nothing.
     */
    public synchronized void addProcessDuration(String tag, String key, Map map, boolean remove) {
        Long start = remove ? starts.remove(tag) : starts.get(tag);
        if (start == null || map == null) {
            return;
        }
        map.put(key == null ? "cost" : key, String.valueOf(SystemClock.elapsedRealtime() - start));
    }

    public void stopTimer(String tag, String key, Map map, boolean remove) {
        addProcessDuration(tag, key, map, remove);
    }

    public void startPlay() {
        markStart("play");
    }

    public synchronized void endPlay() {
        starts.remove("play");
    }

    public void report(String module, String scene, String status, Map map) {
        reportEvent(module + "_" + scene, scene, status, map);
    }

    public void reportEvent(String module, String scene, String status, Map map) {
        Map<String, Object> event = new HashMap<>(biz);
        if (map != null) {
            event.putAll(map);
        }
        AppLogger.tag("media").info("report " + module + " " + scene + " " + status + " " + event);
    }
}
