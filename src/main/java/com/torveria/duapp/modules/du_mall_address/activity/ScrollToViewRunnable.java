/*
 * Scrolls the address form's NestedScrollView so that a given view's bottom edge, plus an offset,
 * comes into sight.
 */
package com.torveria.duapp.modules.du_mall_address.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.modules.du_mall_address.databinding.ActivityAddrEditV2Binding;

import kotlin.ranges.RangesKt;

public final class ScrollToViewRunnable implements Runnable {

    public final AddressEditActivityV2 activity;

    public final View view;
    /**
     * Extra pixels kept below the view; AddressFocusCallback passes 24 dp converted to pixels.
     */
    public final int offset;

    public ScrollToViewRunnable(AddressEditActivityV2 addressEditActivityV2, View view, int i2) {
        this.activity = addressEditActivityV2;
        this.view = view;
        this.offset = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AddressEditActivityV2 addressEditActivityV2 = this.activity;
        // Runs some time after being posted, so a closed activity is skipped.
        if (!ViewAliveKt.isActivityAlive(addressEditActivityV2)) {
            return;
        }
        Rect rect = new Rect();
        View view = this.view;
        // getDrawingRect gives the view's bounds in its own coordinates; the next call maps them
        // into the scroll container's coordinates.
        view.getDrawingRect(rect);
        ActivityAddrEditV2Binding activityAddrEditV2Binding = addressEditActivityV2.binding;
        if (activityAddrEditV2Binding == null) {
            activityAddrEditV2Binding = null;
        }
        activityAddrEditV2Binding.scrollContainer.offsetDescendantRectToMyCoords(view, rect);
        ActivityAddrEditV2Binding activityAddrEditV2Binding2 = addressEditActivityV2.binding;
        if (activityAddrEditV2Binding2 == null) {
            activityAddrEditV2Binding2 = null;
        }
        // For example, bottom 1500, container height 800 and offset 72 target 772; with content
        // 2000 tall the cap is 1200, so 772 stands, while a bottom of 300 gives -428, which clamps
        // to 0.
        NestedScrollView nestedScrollView = activityAddrEditV2Binding2.scrollContainer;
        // The first child is the scrolled content; its height minus the container height is the
        // largest scroll, floored at 0 when the content is shorter.
        View childAt = nestedScrollView.getChildAt(0);
        // childAt fails the check only when it is null, that is when there is no child, and then
        // the largest scroll is 0.
        if (!(childAt instanceof View)) {
            childAt = null;
        }
        // scroll so the view's bottom plus offset is visible, clamped to the scrollable range
        nestedScrollView.smoothScrollTo(0, RangesKt.coerceIn(rect.bottom - nestedScrollView.getHeight() + this.offset, 0, RangesKt.coerceAtLeast((childAt != null ? childAt.getHeight() : 0) - nestedScrollView.getHeight(), 0)));
    }
}
