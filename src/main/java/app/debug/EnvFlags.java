package app.debug;

public final class EnvFlags {
    /**
     * enabled starts true, while debugMode and verbose start false.
     */
    public static boolean enabled = true;

    public static boolean debugMode;
    public static boolean verbose;

    // Other names that callers read. isEnabled and enable follow enabled; the debug and test
    // switches below start off, like debugMode, and isVerbose follows verbose.
    public static boolean isEnabled = enabled;
    public static boolean enable = enabled;
    public static boolean isDebug;
    public static boolean debug;
    public static boolean DEBUG;
    public static boolean debuggable;
    public static boolean dev;
    public static boolean openDebug;
    public static boolean isInternalTest;
    public static boolean preReleaseEnabled;
    public static boolean testEnabled;
    public static boolean traceEnabled;
    public static boolean ENV_FLAG;
    public static boolean isVerbose = verbose;
}
