/*
 * Deferred start-up step that, once the installer is marked initialized, reports how late it ran
 * and how long applyConfig took.
 */
package app.io;

/**
 * 初始化任务
 **/
public final class IoInitTask implements Runnable {

    public final IoCanaryInstaller owner;
    public final long startTime;

    public IoInitTask(IoCanaryInstaller owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        if (!IoCanaryInstaller.initialized.get()) {
            return;
        }
        long taskSubmitTime = System.currentTimeMillis();
        long taskWaitDuration = taskSubmitTime - this.startTime;
        // 等待时间扣除 600ms 后仍超过阈值则上报等待耗时
        long elapseTime = taskWaitDuration - 600L;
        long initSlowThreshold = IoCanaryInstaller.config.initSlowThreshold;
        if (elapseTime > initSlowThreshold) {
            IoCanaryInstaller.ioListener.onLatency(taskWaitDuration, "initIOPostDelay");
        }
        owner.applyConfig(IoCanaryInstaller.config);
        IoCanaryInstaller.ioListener.onLatency(System.currentTimeMillis() - taskSubmitTime, "initIO");
    }
}
