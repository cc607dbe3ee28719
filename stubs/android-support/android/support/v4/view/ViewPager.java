/* Stand-in (stubs/android-support): the support library's ViewPager, which the served
 * refresh-layout-kernel 2.1.0 tests for when it looks for its content view (SmartUtil.isContentView);
 * it is AndroidX's ViewPager. */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
