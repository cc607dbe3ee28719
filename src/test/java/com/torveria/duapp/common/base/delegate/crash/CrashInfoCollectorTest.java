package com.torveria.duapp.common.base.delegate.crash;

import static org.junit.Assert.assertFalse;

import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A crash on a worker thread goes through the crash catcher that the launch installs to the report
 * collector, whose tasks (the emergency log, the log upload) must each end the wait.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashInfoCollectorTest {

    @After
    public void tearDown() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void aJavaCrashReportFinishes() throws Exception {
        ProgramStart.home();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash for the report");
        });
        crashing.start();
        for (int i = 0; i < 300 && crashing.isAlive(); i++) {
            Thread.sleep(100);
        }
        assertFalse("the crash report still waits on its tasks", crashing.isAlive());
    }
}
