/*
 * Draws a whole array of decoration items onto one canvas.
 */
package draw.decor;

import android.graphics.Canvas;

import app.chart.highlight.DecorationItem;

public interface ItemDecorator {
   void draw(Canvas canvas, DecorationItem[] decorationItems);
}
