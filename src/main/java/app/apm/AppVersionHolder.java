package app.apm;

/**
 * The package versionName, cached once ApmClient2 has read it, so the lookup is not repeated in
 * this process. Null until then.
 */
public final class AppVersionHolder {
    public static volatile String versionName;

    private AppVersionHolder() {
    }
}
