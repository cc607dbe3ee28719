// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.views.scroll;

/** Measures frame rates while a scroll view scrolls. */
public interface FpsListener {
    void enable(String tag);

    void disable(String tag);

    boolean isEnabled();
}
