package event;

/**
 * Listens to the crash shield (ShieldEvent.listeners): the shield page was created, became
 * visible or was destroyed, and onEvent for every crash the shield records (CrashMonitorTask, in every process).
 */
public interface ShieldEventListener {
    void onShieldCreated();

    void onShieldVisible();

    void onShieldDestroyed();

    void onEvent();
}
