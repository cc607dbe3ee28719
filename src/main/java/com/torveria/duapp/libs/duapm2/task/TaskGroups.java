package com.torveria.duapp.libs.duapm2.task;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Module-name groups the APM client and TaskConfigManager treat alike: online tasks start only
 * when online configs are included; sampled tasks share one sample value ("basicAssociatedTask"),
 * so the launch and stability monitors are on or off together; secondary tasks draw a new value
 * each time.
 */
public final class TaskGroups {
    public static final Set<String> onlineTasks =
            Collections.unmodifiableSet(new HashSet<>(Collections.singletonList("elreRixOnline")));

    public static final Set<String> sampledTasks = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList("launch", "appStartup", "crash", "anr_v2", "block")));

    public static final Set<String> secondaryTasks = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList("h5blank_v2", "h5blank_v3", "imageBlank")));

    private TaskGroups() {
    }
}
