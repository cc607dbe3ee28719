// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.util;

/** Hands engine exceptions to the recorder the app registers. */
public final class ReactExceptionRecorder {
    public interface EventRecorder {
        void reportException(Exception e);
    }

    private static volatile EventRecorder recorder;

    private ReactExceptionRecorder() {
    }

    public static void registerEventRecorder(EventRecorder eventRecorder) {
        recorder = eventRecorder;
    }

    public static void handleException(Exception e) {
        EventRecorder r = recorder;
        if (r != null) {
            r.reportException(e);
        }
    }
}
