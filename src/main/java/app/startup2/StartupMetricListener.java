/*
 * Callback that receives the finished startup metric once the home page has first drawn.
 */
package app.startup2;

import com.torveria.duapp.libs.duapm2.impl.appstartup.StartupMetric;

import org.jetbrains.annotations.NotNull;

public interface StartupMetricListener {
    void onStartupMetric(@NotNull StartupMetric metric);
}
