package app.debug;

public final class EnvFlags {
    /**
     * enabled starts true, while debugMode and verbose start false.
     */
    public static boolean enabled = true;

    public static boolean debugMode;
    public static boolean verbose;
}
