/*
 * Supplies a rectangle of fixed size anchored at the origin, ignoring the layout context.
 */
package html;

import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;

import layout.LayoutContext;
import layout.RectProvider;

public final class FixedRect extends RectProvider {

    public final float width;
    public final float height;
    @NotNull
    @Override
    public final Rect toRect(@NotNull LayoutContext ctx) {
        // The float sizes are cast to int, truncating toward zero, so a width of 10.9 becomes 10.
        return new Rect(0,0,(int)width,(int) height);
    }

    public FixedRect(float width, float height) {
        this.width = width;
        this.height = height;
    }

}
