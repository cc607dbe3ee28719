// Stand-in for the app's patched xCrash build (its short name kept, as MainLooperMonitorTask calls it):
// the registry of main-looper message-timeout listeners (field a). The served xcrash-android-lib 3.1.0
// has no such monitor, so no message is timed here. Called members only.
package xcrash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class e {
    public static final List<d_2> a = new CopyOnWriteArrayList<>();

    private e() {
    }
}
