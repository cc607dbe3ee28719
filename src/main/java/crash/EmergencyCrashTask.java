/*
 * Switches crash handling off through CrashUtils.enabled and zeroes the emergency_crash_times
 * counter in the shared MMKV store. It then wraps a LogFileCleanupTask in a named thread and
 * passes it to ThreadNames.assign.
 */
package crash;

import com.tencent.mmkv.MMKV;

import app.thread.NamedThread;
import threading.ThreadNames;

public final class EmergencyCrashTask implements Runnable {
    @Override
    public final void run() {
        CrashUtils.enabled = false;
        MMKV mmkv = MMKV.mmkvWithID("mmkv_key_crash_info_java", 2);
        mmkv.putInt("emergency_crash_times", 0);
        ThreadNames.assign(new NamedThread(new LogFileCleanupTask(), "\u200bcom.torveria.duapp.libs.safecenter.crash.Emergency"), "\u200bcom.torveria.duapp.libs.safecenter.crash.Emergency");
    }
}
