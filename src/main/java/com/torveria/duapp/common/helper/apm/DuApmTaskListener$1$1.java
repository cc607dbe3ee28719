/*
 * Captures the generic type HashMap<String, String> so Gson keeps it at runtime for
 * ImageApmReporter.
 */
package com.torveria.duapp.common.helper.apm;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class DuApmTaskListener$1$1 extends TypeToken<HashMap<String, String>> {
    public DuApmTaskListener$1$1() {
    }
}
