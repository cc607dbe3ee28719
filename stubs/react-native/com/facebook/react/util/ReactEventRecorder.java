// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.util;

import android.os.Bundle;
import android.view.MotionEvent;

import com.facebook.react.bridge.ReactApplicationContext;

/** Hands page load and layout events to the recorder the app registers. */
public final class ReactEventRecorder {
    public interface EventRecorder {
        void start(Bundle bundle);

        void stop();

        void runCreateReactContextOnNewThread();

        void dispatchJSTouchEvent(ReactApplicationContext context, MotionEvent event);

        void updateLayout(ReactApplicationContext context, int left, int top, int right, int bottom);

        void lcpLayout(ReactApplicationContext context, int left, int top, int right, int bottom);
    }

    private static final EventRecorder NONE = new EventRecorder() {
        @Override
        public void start(Bundle bundle) {
        }

        @Override
        public void stop() {
        }

        @Override
        public void runCreateReactContextOnNewThread() {
        }

        @Override
        public void dispatchJSTouchEvent(ReactApplicationContext context, MotionEvent event) {
        }

        @Override
        public void updateLayout(ReactApplicationContext context, int left, int top, int right, int bottom) {
        }

        @Override
        public void lcpLayout(ReactApplicationContext context, int left, int top, int right, int bottom) {
        }
    };

    private static volatile EventRecorder recorder;

    private ReactEventRecorder() {
    }

    public static void registerEventRecorder(EventRecorder eventRecorder) {
        recorder = eventRecorder;
    }

    public static EventRecorder get() {
        EventRecorder r = recorder;
        return r == null ? NONE : r;
    }
}
