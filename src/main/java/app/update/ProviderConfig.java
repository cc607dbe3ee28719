package app.update;

/**
 * The authority of the FileProvider that hands downloaded packages to the installer; the
 * UpdateInstallProvider sets it when it is attached, and InstallHandler falls back to the default
 * name when it is empty.
 */
public final class ProviderConfig {
    public static String authority;

    private ProviderConfig() {
    }
}
