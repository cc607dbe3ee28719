package ui.widget;

import com.torveria.duapp.common.ipc.RemoteCallback;
import com.torveria.duapp.common.widget.DuSwipeMenuLayout;

/**
 * Carries one target object for both callback interfaces it implements.
 */
public final class SwipeMenuHolder implements DuSwipeMenuLayout.ChildDrawingOrderCallback, RemoteCallback.ResultCallback {

    public final Object target;

    public SwipeMenuHolder(Object target) {
        this.target = target;
    }
}
