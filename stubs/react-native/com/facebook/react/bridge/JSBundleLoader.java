// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.bridge;

/** Chooses the JavaScript bundle and hands it to the delegate; returns its source url. */
public abstract class JSBundleLoader {
    public abstract String loadScript(JSBundleLoaderDelegate delegate) throws Exception;
}
