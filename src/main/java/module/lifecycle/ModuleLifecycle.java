/*
 * Module callbacks for init with a context and module map, start, and release.
 */
package module.lifecycle;

import app.webview.download.GLContext;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ModuleLifecycle {

    void onInit(@NotNull GLContext context, @NotNull Map<String, Object> modules);

    void start();

    void onRelease();

}
