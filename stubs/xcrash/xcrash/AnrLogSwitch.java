// Stand-in for the app's patched xCrash build: its NativeHandler.setANRLogEnable switch, which the served
// xcrash-android-lib 3.1.0 lacks (there NativeHandler is package-private and takes its ANR settings only
// at XCrash.init). The switch is kept here; no native handler of this build reads it. Called members only.
package xcrash;

public final class AnrLogSwitch {
    private static volatile boolean anrLogEnabled;

    private AnrLogSwitch() {
    }

    public static void setANRLogEnable(boolean enable) {
        anrLogEnabled = enable;
    }
}
