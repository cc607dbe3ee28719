package com.torveria.media.editor;

import android.os.SystemClock;

import app.log2.AppLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Times the steps of the recorder and the editor and reports each step's events, with the
 * business fields given at creation, to the media log. A step is timed from markStart (or
 * startTimer) to addProcessDuration (or stopTimer), which puts the elapsed milliseconds into the
 * event's map.
 */
public class VideoEditorReporter {
    /** Fields every report of the process carries, such as the last engine error. */
    public static final Map<String, Object> sharedParams = new HashMap<>();

    /** Whether the editor is playing; frames are counted only then. */
    public boolean playing;
    public int renderFrameCount;
    public int dropFrameCount;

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

    /** Stores value under key in the shared fields (callers give the value first). */
    public static void putShared(String value, String key) {
        synchronized (sharedParams) {
            sharedParams.put(key, value);
        }
    }

    /** The "type" of each entry of an effect config's "effect" array; empty when it is not JSON. */
    public static List<String> parseEffectTypes(String config) {
        List<String> types = new ArrayList<>();
        try {
            JSONArray effects = new JSONObject(config).optJSONArray("effect");
            for (int i = 0; effects != null && i < effects.length(); i++) {
                JSONObject effect = effects.optJSONObject(i);
                if (effect != null && effect.has("type")) {
                    types.add(effect.optString("type"));
                }
            }
        } catch (Exception e) {
        }
        return types;
    }

    /** Opens the play window: frames are counted from here. */
    public void startPlay() {
        markStart("play");
        renderFrameCount = 0;
        dropFrameCount = 0;
        playing = true;
    }

    /** Closes the play window and reports its frame counts. */
    public void endPlay() {
        if (!playing) {
            return;
        }
        playing = false;
        Map<String, String> stats = new HashMap<>();
        addProcessDuration("play", null, stats, true);
        stats.put("renderFrameCount", String.valueOf(renderFrameCount));
        stats.put("dropFrameCount", String.valueOf(dropFrameCount));
        reportEvent("play", "play", "end", stats);
    }

    public void report(String module, String scene, String status, Map map) {
        reportEvent(module + "_" + scene, scene, status, map);
    }

    public void reportEvent(String module, String scene, String status, Map map) {
        Map<String, Object> event = new HashMap<>(biz);
        synchronized (sharedParams) {
            event.putAll(sharedParams);
        }
        if (map != null) {
            event.putAll(map);
        }
        AppLogger.tag("media").info("report " + module + " " + scene + " " + status + " " + event);
    }
}
