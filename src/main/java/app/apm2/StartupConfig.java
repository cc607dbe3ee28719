package app.apm2;

/**
 * First-launch flags given to the APM engine before it starts. A null firstLaunch means none was
 * given, and AppStateMonitor works both flags out from its marker directories instead.
 */
public final class StartupConfig {
    public Boolean firstLaunch;
    public boolean firstUserLaunch;

    public Boolean getFirstLaunch() {
        return firstLaunch;
    }

    public boolean getFirstUserLaunch() {
        return firstUserLaunch;
    }
}
