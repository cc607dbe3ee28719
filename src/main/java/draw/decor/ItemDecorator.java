package draw.decor;

import android.graphics.Canvas;

import decoration.DecorationItem;

/**
 * Draws decorations for the given items onto the canvas.
 */
public interface ItemDecorator {
   void draw(Canvas canvas, DecorationItem[] decorationItems);
}
