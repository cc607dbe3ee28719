package app.task2;

import android.app.Application;

import lighting.ArrivalReminderConstants;

import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.TaskMonitor;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;

/**
 * Base task that holds the Application; name and async are passed to Task.
 */
public abstract class TaskBootstrap extends ArrivalReminderConstants {
    @NotNull
    public static final Companion Companion = new Companion();
    @JvmField
    @NotNull
    public final Application instance;

    @JvmOverloads
    public TaskBootstrap(@NotNull Application instance, @NotNull String name, boolean async) {
        super(name, async);
        this.instance = instance;
        // Every subclass registers the shared monitor listener when it is constructed.
        addTaskListener(TaskMonitor.listener);
    }

    public static final class Companion {
    }
}
