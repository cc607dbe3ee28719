package app.view;

/**
 * Told by HawkHostImpl when the hosting activity resumes, pauses or is destroyed (the rendering
 * context's lifecycleListeners, such as HawkUIManager).
 */
public interface LifecycleListener {
    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
