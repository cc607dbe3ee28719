package app.init;

import android.annotation.SuppressLint;

import com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication;

/**
 * Crash handler of the start. A crash before the launch init finished is stored under the
 * version's shield key as 0 (CRASH_SELF_INIT), which the next start reports; the crash then goes
 * on to the handler that was set before.
 */
public final class AgreementUrlCallback implements Thread.UncaughtExceptionHandler {
    public final OptimizedApplication application;
    private final Thread.UncaughtExceptionHandler previous;

    public AgreementUrlCallback(OptimizedApplication application) {
        this.application = application;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (!application.launchInitDone) {
            // commit, not apply: the process ends right after this.
            application.achillesPreferences.edit().putInt(application.forbiddenShieldKey, 0).commit();
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
