package ui.widget;

import com.torveria.duapp.common.widget.DuSwipeMenuLayout;

/**
 * Carries one target object for the callback interface it implements.
 */
public final class SwipeMenuHolder implements DuSwipeMenuLayout.ChildDrawingOrderCallback {

    public final Object target;

    public SwipeMenuHolder(Object target) {
        this.target = target;
    }
}
