package com.torveria.duapp.libs.fenriria.adapter;

import java.util.Map;

/** How fenriria logs and reports; the app hands in its implementation at init. */
public interface LogAdapter {
    void bug(String message);

    void w(String message);

    void i(String message);

    void e(String message, Throwable throwable);

    /** Reports one event's fields to the app's bpm. */
    void trackToBm(Map<String, String> params, Throwable throwable);

    /** Reports one load step: its name, a count or code, and whether it succeeded. */
    void track(String name, int value, boolean success, Throwable throwable);
}
