package apm;

import apm2.StartupTracker;

/**
 * A start-up plugin of the APM engine with the engine's lifecycle hooks and a task name. The
 * plugin that the APM init registers under "appStartup" extends it, so it is the start-up tracker
 * that the router and the start-up metric reach.
 */
public abstract class ApmTaskBase extends StartupTracker {

    public abstract void onInit();

    public abstract void onAttach();

    public abstract void onCreate();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDetach();

    public abstract void onRelease();

    public abstract String getTaskName();
}
