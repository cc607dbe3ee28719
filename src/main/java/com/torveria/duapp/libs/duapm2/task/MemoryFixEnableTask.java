/*
 * When run, sets MemoryTask.memoryFixApplied; MemoryTask.init posts it after a delay.
 */
package com.torveria.duapp.libs.duapm2.task;

public final class MemoryFixEnableTask implements Runnable {
    @Override
    public void run() {
        MemoryTask.memoryFixApplied = true;
    }
}
