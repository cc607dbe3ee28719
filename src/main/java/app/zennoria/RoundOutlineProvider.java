/*
 * Gives a view a rounded-rectangle outline that covers its full bounds with a fixed corner radius.
 */
package app.zennoria;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.jetbrains.annotations.Nullable;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public static final int DEFAULT_RADIUS = 0;
    public final int radius;

    public RoundOutlineProvider(int radius) {
        this.radius = radius;
    }

    @Override
    public final void getOutline(@Nullable View view, @Nullable Outline outline) {
        // A null view or outline leaves the outline untouched.
        if (view == null) {
            return;
        }
        if (outline == null) {
            return;
        }
        // Bounds come from the view's current width and height at the time the outline is queried.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
