/*
 * Walks a view tree recursively to find the first visible view that is a NestedChildRecyclerView
 * or ScrollerAdapter. It descends only into children whose horizontal midpoint lies within the
 * parent's current scrolled range. A branch that yields null falls through to the next sibling,
 * and the search returns null once the children run out.
 */
package app.view.scroll;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.torveria.duapp.libs.web.ScrollerAdapter;
import com.torveria.nestedceiling.widget.NestedChildRecyclerView;

public final class ViewHitTester {
    // Searches visible children whose horizontal center lies inside the scrolled viewport, topmost first.
    @Nullable
    public static View findHorizontalScrollTarget(@Nullable View view) {
        View findHorizontalScrollTarget;
        // A visibility of 0 is View.VISIBLE, so INVISIBLE and GONE views are rejected together
        // with their whole subtrees.
        if (view == null || view.getVisibility() != 0) {
            return null;
        }
        if ((view instanceof NestedChildRecyclerView) || (view instanceof ScrollerAdapter)) {
            return view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount() - 1;
        if (childCount < 0) {
            return null;
        }
        while (true) {
            View childAt = viewGroup.getChildAt(childCount);
            // The sum of left and right is twice the center. For example, left 100 and right 300
            // give 400, so the center is 200, and it must satisfy scrollX < 200 < scrollX + width
            // with both bounds strict.
            int left = childAt.getLeft() + childAt.getRight();
            if (left / 2 > viewGroup.getScrollX() && left / 2 < viewGroup.getScrollX() + viewGroup.getWidth() && (findHorizontalScrollTarget = findHorizontalScrollTarget(childAt)) != null) {
                return findHorizontalScrollTarget;
            }
            // Stops after index 0 has been tried, since children are visited from the highest
            // index down.
            if (childCount - 1 < 0) {
                return null;
            }
            childCount--;
        }
    }
}
