/* Stand-in (stubs/android-support): the few pre-AndroidX support-library types that the served
 * io.github.scwang90:refresh-layout-kernel 2.1.0 is built against; the helpers hand on to androidx.core.
 * The kernel only asks whether its content is a CoordinatorLayout (DesignUtil.checkCoordinatorLayout);
 * the app's are AndroidX ones, so none is. */
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
