/*
 * Sizes and places the contact popup that ContactPopupHelper.popupType selects, after the helper
 * has filled it. The popup shows below the anchor when the space there, less an 8 dp margin, is at
 * least 80 dp; otherwise it shows above. The bubble arrow is pointed at the anchor and the list
 * height is capped. The popup is measured before showing so its real height is known. The large
 * and small popups take identical steps on their own bindings.
 */
package com.torveria.duapp.modules.du_mall_address.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.torveria.duapp.common.widget.bubble.BubbleFrameLayout;
import com.torveria.duapp.common.widget.bubble.BubbleStyle;
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressEditContactPopupBinding;
import com.torveria.duapp.modules.du_mall_address.view.AddressEditContactPopupWindow;
import com.torveria.duapp.modules.du_mall_address.view.AddressEditContactSmallPopupWindow;

import app.display.ScreenUtils;
import app.activity.fix.PopupWindowWrapper;
import app.safety.SafetyUtil;
import kotlin.ranges.RangesKt;

public final class PopupPositionRunnable implements Runnable {
    public final ContactPopupHelper helper;
    public final View anchor;

    public PopupPositionRunnable(ContactPopupHelper helper, View anchor) {
        this.helper = helper;
        this.anchor = anchor;
    }

    @Override
    public final void run() {
        ContactPopupHelper helper = this.helper;
        // Nothing is shown once the context is no longer usable per SafetyUtil; this matters
        // because the runnable fires 300 ms after being posted.
        if (SafetyUtil.isObjectSafe(helper.context)) {
            Rect rect = new Rect();
            View anchor = this.anchor;
            anchor.getWindowVisibleDisplayFrame(rect);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Space below in screen pixels is the visible frame's bottom minus the anchor's bottom
            // edge: frame bottom 1800, anchor top 1000 and height 100 give 700.
            int spaceBelow = rect.bottom - location[1] - anchor.getHeight();
            float margin = 8;
            // The 8 dp margin is taken off and the result floored at 0; at density 3 the margin is
            // 24 px, so 700 becomes 676.
            int maxHeight = RangesKt.coerceAtLeast(spaceBelow - ScreenUtils.dpToPx(margin), 0);
            float minHeight = 80;
            // Show above the anchor when there is not enough room below it
            boolean showAbove = maxHeight < ScreenUtils.dpToPx(minHeight);
            // At density 3 the 80 dp threshold is 240 px, so 676 stays below while 200 switches
            // above.
            if (showAbove) {
                // Above the anchor, the room runs from the frame top to the anchor top less the
                // margin. It is never under 80 dp, so the popup may pass the frame top when both
                // sides are tight.
                maxHeight = RangesKt.coerceAtLeast(location[1] - rect.top - ScreenUtils.dpToPx(margin),
                        ScreenUtils.dpToPx(minHeight));
            }
            int popupType = helper.popupType;
            Context context = helper.context;
            if (popupType == 1) {
                AddressEditContactPopupWindow popupWindow = helper.popupWindow;
                if (popupWindow != null) {
                    LayoutAddressEditContactPopupBinding binding = popupWindow.binding;
                    BubbleFrameLayout bubbleLayout = binding.rootView;
                    // The instanceof check yields null only when rootView is null, since its
                    // declared type is already BubbleFrameLayout.
                    if (!(bubbleLayout instanceof BubbleFrameLayout)) {
                        bubbleLayout = null;
                    }
                    int arrowHeight = popupWindow.arrowHeight;
                    if (bubbleLayout != null) {
                        // The arrow points down toward an anchor below the popup and up toward one
                        // above it. The arrow's height becomes padding on that same side.
                        bubbleLayout.setArrowDirection(showAbove ? BubbleStyle.ArrowDirection.Down : BubbleStyle.ArrowDirection.Up);
                        bubbleLayout.setBubblePadding(bubbleLayout.getPaddingLeft(), showAbove ? 0 : arrowHeight,
                                bubbleLayout.getPaddingRight(), showAbove ? arrowHeight : 0);
                    }
                    // The arrow height is taken from maxHeight so that arrow and list together
                    // stay within the room; a negative result floors at 0.
                    int listMaxHeight = RangesKt.coerceAtLeast(maxHeight - arrowHeight, 0);
                    binding.recyclerView.setMaxHeight(listMaxHeight);
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth(), View.MeasureSpec.EXACTLY);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    View root = binding.rootView;
                    // Exact width with an unspecified height lets the list grow up to its cap. The
                    // measured height must be known first, because the position above the anchor
                    // is computed from it.
                    root.measure(widthSpec, heightSpec);
                    int measuredHeight = root.getMeasuredHeight();
                    popupWindow.setHeight(measuredHeight);
                    if (showAbove) {
                        Activity activity;
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                        } else {
                            activity = null;
                        }
                        Window window;
                        View decorView;
                        // This falls back to the anchor's root view when the context is not an
                        // Activity, or has no window or decor view.
                        if (activity == null || (window = activity.getWindow()) == null
                                || (decorView = window.getDecorView()) == null) {
                            decorView = anchor.getRootView();
                        }
                        int[] windowLocation = new int[2];
                        anchor.getLocationInWindow(windowLocation);
                        // Placed in window coordinates, with the left edge at the anchor's and the
                        // bottom 2 dp above the anchor's top; anchor y 1000 and a 400 px popup at
                        // density 3 give y 594.
                        PopupWindowWrapper.showPopupSafely(popupWindow, decorView, 0, windowLocation[0],
                                windowLocation[1] - measuredHeight - ScreenUtils.dpToPx(2));
                    } else {
                        // Below, showAsDropDown places the popup under the anchor, start-aligned
                        // and with no offset.
                        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.START);
                    }
                }
            } else {
                // The small popup takes the same steps, using its own binding and arrow height.
                AddressEditContactSmallPopupWindow smallPopupWindow = helper.smallPopupWindow;
                if (smallPopupWindow != null) {
                    LayoutAddressEditContactPopupBinding binding = smallPopupWindow.binding;
                    BubbleFrameLayout bubbleLayout = binding.rootView;
                    if (!(bubbleLayout instanceof BubbleFrameLayout)) {
                        bubbleLayout = null;
                    }
                    int arrowHeight = smallPopupWindow.arrowHeight;
                    if (bubbleLayout != null) {
                        bubbleLayout.setArrowDirection(showAbove ? BubbleStyle.ArrowDirection.Down : BubbleStyle.ArrowDirection.Up);
                        bubbleLayout.setBubblePadding(bubbleLayout.getPaddingLeft(), showAbove ? 0 : arrowHeight,
                                bubbleLayout.getPaddingRight(), showAbove ? arrowHeight : 0);
                    }
                    int listMaxHeight = RangesKt.coerceAtLeast(maxHeight - arrowHeight, 0);
                    binding.recyclerView.setMaxHeight(listMaxHeight);
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(smallPopupWindow.getWidth(), View.MeasureSpec.EXACTLY);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    View root = binding.rootView;
                    root.measure(widthSpec, heightSpec);
                    int measuredHeight = root.getMeasuredHeight();
                    smallPopupWindow.setHeight(measuredHeight);
                    if (showAbove) {
                        Activity activity;
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                        } else {
                            activity = null;
                        }
                        Window window;
                        View decorView;
                        if (activity == null || (window = activity.getWindow()) == null
                                || (decorView = window.getDecorView()) == null) {
                            decorView = anchor.getRootView();
                        }
                        int[] windowLocation = new int[2];
                        anchor.getLocationInWindow(windowLocation);
                        PopupWindowWrapper.showPopupSafely(smallPopupWindow, decorView, 0, windowLocation[0],
                                windowLocation[1] - measuredHeight - ScreenUtils.dpToPx(2));
                    } else {
                        smallPopupWindow.showAsDropDown(anchor, 0, 0, Gravity.START);
                    }
                }
            }
        }
    }
}
