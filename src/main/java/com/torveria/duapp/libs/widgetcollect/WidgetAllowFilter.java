package com.torveria.duapp.libs.widgetcollect;

/**
 * Decides whether records for a project and log store may be collected at all.
 */
public interface WidgetAllowFilter {
    boolean allowed(String project, String logStore);
}
