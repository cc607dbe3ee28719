/*
 * Receives parsed crash reports as maps for Java, ANR and native crashes, and native log path and
 * text.
 */
package crash;

import java.util.HashMap;

public interface TombstoneCallback {

    void onJavaCrashReport(HashMap map);

    void onAnrReport(HashMap map);

    void onNativeCrashLog(String path, String text);

    void onNativeCrashReport(HashMap map);
}
