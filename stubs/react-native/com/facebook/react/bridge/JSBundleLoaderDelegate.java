// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.bridge;

/** Receives the bundle that a loader picks. */
public interface JSBundleLoaderDelegate {
    void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously);

    /** Loads a business module (the fork's split bundles) on top of the base bundle already loaded. */
    void loadModuleFromBuz(String moduleName, String filePath);
}
