package event;

/**
 * Listens to the crash shield (ShieldEvent.listeners): the shield page was created or became
 * visible, and onEvent for every crash the shield records (CrashMonitorTask, in every process).
 */
public interface ShieldEventListener {
    void onShieldCreated();

    void onShieldVisible();

    void onEvent();
}
