/*
 * Exposes a view together with its position and its bounds.
 */
package app.view.layout2;

import android.graphics.Rect;
import android.view.View;

public interface ViewTarget {
   int getPosition();

   Rect getBounds();

   View getView();
}
