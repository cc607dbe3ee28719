package com.torveria.duapp.libs.duapm2.info;

import java.util.Map;

/** Base of every APM event handed to the event sink: it gives its fields as a string map for upload. */
public abstract class MainThreadInfo {

    /** The fields to upload; "moduleId" names the monitor that made the event. */
    public abstract Map<String, String> toMap();
}
