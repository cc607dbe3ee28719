/*
 * Declares three no-argument hooks: native crash, Java crash and crash completed.
 */
package crash;

public interface CrashCallback {
    void onNativeCrash();

    void onJavaCrash();

    void onCrashCompleted();
}
