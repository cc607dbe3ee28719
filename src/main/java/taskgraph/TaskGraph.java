package taskgraph;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lighting.ArrivalReminderConstants;

/**
 * The launch task graph: its tasks by name, a start node that every task without a dependency
 * waits for, and an end node that waits for every task that nothing else waits for.
 */
public final class TaskGraph {

    /**
     * The tasks of the graph built last, by name.
     */
    public static final Map<String, ArrivalReminderConstants> tasks = new ConcurrentHashMap<>();

    public final String name;
    public final ArrivalReminderConstants mainTask;
    public final ArrivalReminderConstants endTask;

    private TaskGraph(String name, ArrivalReminderConstants mainTask, ArrivalReminderConstants endTask) {
        this.name = name;
        this.mainTask = mainTask;
        this.endTask = endTask;
    }

    public static final class Builder {
        private final String name;
        private final Map<String, ArrivalReminderConstants> added = new LinkedHashMap<>();
        private final Map<ArrivalReminderConstants, List<String>> dependNames = new LinkedHashMap<>();
        private ArrivalReminderConstants last;

        public Builder(String name) {
            this.name = name;
        }

        public Builder add(ArrivalReminderConstants task) {
            if (added.containsKey(task.getId())) {
                throw new IllegalArgumentException("task " + task.getId() + " is added twice to " + name);
            }
            added.put(task.getId(), task);
            dependNames.put(task, new ArrayList<>());
            last = task;
            return this;
        }

        /**
         * The task added last waits for the task of this name.
         */
        public Builder dependOn(String taskName) {
            if (last == null) {
                throw new IllegalStateException("dependOn(" + taskName + ") before any task in " + name);
            }
            dependNames.get(last).add(taskName);
            return this;
        }

        public Builder dependOnAll(String... taskNames) {
            for (String taskName : taskNames) {
                dependOn(taskName);
            }
            return this;
        }

        public TaskGraph build() {
            ArrivalReminderConstants start = new ArrivalReminderConstants(name + "_start", false);
            ArrivalReminderConstants end = new ArrivalReminderConstants(name + "_end", false);
            for (Map.Entry<ArrivalReminderConstants, List<String>> entry : dependNames.entrySet()) {
                ArrivalReminderConstants task = entry.getKey();
                for (String dependName : entry.getValue()) {
                    ArrivalReminderConstants depend = added.get(dependName);
                    if (depend == null) {
                        throw new IllegalStateException("task " + task.getId() + " depends on " + dependName
                                + ", which " + name + " does not hold");
                    }
                    task.dependOn(depend);
                }
            }
            for (ArrivalReminderConstants task : added.values()) {
                if (task.getDependTasks().isEmpty()) {
                    task.dependOn(start);
                }
                if (task.getBehindTasks().isEmpty()) {
                    end.dependOn(task);
                }
            }
            tasks.clear();
            tasks.putAll(added);
            return new TaskGraph(name, start, end);
        }
    }
}
