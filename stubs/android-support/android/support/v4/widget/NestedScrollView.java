/* Stand-in (stubs/android-support): the support library's NestedScrollView, which the served
 * refresh-layout-kernel 2.1.0 tests for when it flings its content (SmartUtil.fling); it is
 * AndroidX's NestedScrollView. */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
