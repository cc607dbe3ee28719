/* Stand-in (stubs/android-support): the design library's CoordinatorLayout, which the served
 * refresh-layout-kernel 2.1.0 tests for around its content (DesignUtil.checkCoordinatorLayout);
 * it is AndroidX's CoordinatorLayout. */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
