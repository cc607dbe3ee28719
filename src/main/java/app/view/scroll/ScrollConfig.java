/*
 * Its static initializer evaluates two logarithms and reads the platform scroll friction when the
 * class loads.
 */
package app.view.scroll;

import android.view.ViewConfiguration;

public final class ScrollConfig {
    static {
        Math.log(0.78d);
        Math.log(0.9d);
        ViewConfiguration.getScrollFriction();
    }
}
