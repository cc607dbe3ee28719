// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

/** Told when a React instance's context is ready. */
public interface ReactInstanceEventListener {
    void onReactContextInitialized(ReactContext context);
}
