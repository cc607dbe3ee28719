/* Stand-in (stubs/android-support): the few pre-AndroidX support-library types that the served
 * io.github.scwang90:refresh-layout-kernel 2.1.0 is built against; the helpers hand on to androidx.core.
 * The kernel only asks whether a child is a ViewPager (SmartUtil.isContentView, RefreshContentWrapper);
 * the app's pagers are AndroidX ones, so none is. */
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
