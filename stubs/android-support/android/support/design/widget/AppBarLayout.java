/* Stand-in (stubs/android-support): the few pre-AndroidX support-library types that the served
 * io.github.scwang90:refresh-layout-kernel 2.1.0 is built against; the helpers hand on to androidx.core.
 * The kernel listens to the offsets of an AppBarLayout inside a CoordinatorLayout content
 * (DesignUtil.checkCoordinatorLayout); the app's are AndroidX ones, so this type is never met. */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    /** The height the bar can scroll away: its whole height here, with no pinned children. */
    public int getTotalScrollRange() {
        return getHeight();
    }
}
