package app.startup;

import android.app.Application;

import com.torveria.duapp.common.utils.MmkvUtils;

import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

/**
 * Launch task "PreLoadDewuAnalyzeTask": opens, off the main thread and early, the store that the
 * analytics set-up (TASK_DEWU_ANALYZE, which waits on this task) reads its server switch from.
 */
public final class ArchInitTask extends TaskBootstrap {

    public ArchInitTask(Application application, String name, boolean async) {
        super(application, name, async);
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        MmkvUtils.getMMKV("sensor_server_switch");
    }
}
