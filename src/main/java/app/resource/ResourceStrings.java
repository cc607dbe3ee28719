/*
 * Looks up a string resource by id through the application instance held in WidgetGlobal.
 */
package app.resource;

import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;

import org.jetbrains.annotations.NotNull;

public final class ResourceStrings {

    @NotNull
    public static String getString(int resId) {
        return WidgetGlobal.application.getString(resId);
    }
}
