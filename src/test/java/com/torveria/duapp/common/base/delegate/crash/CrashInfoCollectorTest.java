package com.torveria.duapp.common.base.delegate.crash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torveria.duapp.libs.seller_homes.ProgramStart;

import app.crash.AppStatusManager;
import crash.TombstoneCallback;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * A crash on a worker thread goes through the crash catcher that the launch installs to the report
 * callbacks, the report collector first, whose tasks (the emergency log, the log upload) must each
 * end its wait; the next start's crash must get through the same way (the catcher's lock is one
 * per process).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class CrashInfoCollectorTest {

    private final CopyOnWriteArrayList<String> reported = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private void crashOnAWorkerThreadAfterTheStart() throws Exception {
        ProgramStart.home();
        // registered after the collector, so it hears the report only once the collector is done
        AppStatusManager.getInstance().tombstoneCallbacks.add(new TombstoneCallback() {
            @Override
            public void onJavaCrashReport(HashMap map) {
                reported.add(String.valueOf(map.get("java stacktrace")));
            }

            @Override
            public void onAnrReport(HashMap map) {
            }

            @Override
            public void onNativeCrashLog(String path, String text) {
            }

            @Override
            public void onNativeCrashReport(HashMap map) {
            }
        });
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash for the report");
        });
        crashing.start();
        for (int i = 0; i < 300 && crashing.isAlive(); i++) {
            Thread.sleep(100);
        }
        assertFalse("the crash report still waits on its tasks", crashing.isAlive());
        // the start's own worker crashes (robustplus' fetch) may be reported beside this one
        assertTrue(reported.toString(), reported.stream().anyMatch(stack -> stack.contains("crash for the report")));
    }

    @Test
    public void aWorkerThreadCrashIsReportedAndTheReportFinishes() throws Exception {
        crashOnAWorkerThreadAfterTheStart();
    }

    @Test
    public void bTheNextStartsCrashIsReportedToo() throws Exception {
        crashOnAWorkerThreadAfterTheStart();
    }
}
