/*
 * Holds one Android Context in a final field assigned once by the constructor.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ContextHolder {
    @NotNull
    public final Context context;
    
    public ContextHolder(@NotNull Context context) {
        this.context = context;
    }
}
