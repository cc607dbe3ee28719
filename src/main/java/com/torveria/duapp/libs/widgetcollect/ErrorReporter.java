package com.torveria.duapp.libs.widgetcollect;

import java.util.HashMap;

/**
 * Where the collector reports its own failures, with the fields of the record that failed.
 */
public interface ErrorReporter {
    void report(Exception exception, HashMap map);
}
