// Stand-in for react-native-reanimated's keyboard observer (a native plug-in of the React Native
// engine, which this JVM does not run): it tracks no keyboard animation, so its deferred update
// (a) has no insets to push to a JavaScript worklet.
package com.swmansion.reanimated.keyboardObserver;

public class ReanimatedKeyboardEventListener {
    /** The deferred keyboard-insets update posted for listener; with no engine it has nothing to send. */
    public static void a(ReanimatedKeyboardEventListener listener) {
    }
}
