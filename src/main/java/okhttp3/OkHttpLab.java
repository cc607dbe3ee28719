package okhttp3;

/**
 * Switches for the app's OkHttp experiments, set from the "lab" config (OkHttpCore) and by the
 * DNS layer. The served OkHttp reads none of them; the app's own code does.
 */
public final class OkHttpLab {
    public static volatile boolean ENABLE_HAPPY_2 = true;
    public static volatile boolean ENABLE_MAX_THREAD = true;
    public static volatile boolean FIX_AUTO_DNS = false;
    public static volatile boolean FIX_RUNTIME_EXC_CONN = false;
    public static volatile boolean ENABLE_FAST_DNS = false;

    private OkHttpLab() {
    }
}
