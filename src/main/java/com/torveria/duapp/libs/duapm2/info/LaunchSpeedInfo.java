package com.torveria.duapp.libs.duapm2.info;

import java.util.HashMap;
import java.util.Map;

/**
 * One start-up duration (ms) that the launch monitor reports under its name (e.g.
 * "splash_first_frame"), with the privacy-consent state and the start type (cold or warm) of the
 * start it was measured in.
 */
public class LaunchSpeedInfo extends MainThreadInfo {
    public String name;
    public long value;
    public int authorizationFlag;
    public int startType;

    @Override
    public Map<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", "launch");
        map.put("name", name);
        map.put("value", String.valueOf(value));
        map.put("authorizationFlag", String.valueOf(authorizationFlag));
        map.put("startType", String.valueOf(startType));
        return map;
    }
}
