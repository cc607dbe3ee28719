/*
 * Looks up a string resource by id through the application-wide context returned by DuDCGlobal.
 */
package app.auth2;

import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;

import org.jetbrains.annotations.NotNull;

public final class StringResources {
    @NotNull
    public static final String getString2(int id){
        return DuDCGlobal.getContext().getString(id);
    }
}
