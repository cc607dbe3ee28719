/*
 * Shows a text hint bubble in a PopupWindow beside an anchor view, with a small triangle arrow on
 * the side that faces the anchor. The constructor inflates and binds the layout once and sets up
 * the window. show$default then sets the text, shows only the arrow for the chosen direction, caps
 * the text width and moves that arrow with alignArrow. It then measures the bubble to compute
 * window coordinates. measureWidth and measureHeight re-measure the shared container on every
 * call, so they must run after the text, max width and arrow constraints are final, and
 * show$default keeps that order.
 */
package ui.bubble;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.common.ui.BasePopupWindowV2;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutCommonHintBubbleBinding;
import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.widget.TriangleView;
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleAlignGravity;
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleDirection;

import app.display.ScreenUtils;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;

import app.activity.fix.PopupWindowWrapper;

/**
 * The popup keeps one set of bound views for its whole life, so each show call overwrites the
 * text, arrow visibility and max width left by the previous call.
 */
public final class HintBubblePopup extends BasePopupWindowV2 {
    @NotNull
    public final LayoutCommonHintBubbleBinding binding;
    /**
     * Gap in pixels (10dp) kept between the bubble and the screen edge when a max text width is
     * derived.
     */
    public final int margin;

    @JvmOverloads
    public HintBubblePopup(@NotNull Context context) {
        super(context);
        // The layout is inflated without a parent, and its root must be a ConstraintLayout because
        // it is cast to one below and becomes the content view.
        View root = LayoutInflater.from(context).inflate(2131493859, null, false);
        // missingId always holds the id of the lookup being tried, so when a lookup returns null
        // the exception below names that exact view.
        int missingId = R.id.arrowDown;
        TriangleView arrowDown = (TriangleView) ViewBindings.findChildViewById(root, R.id.arrowDown);
        if (arrowDown != null) {
            missingId = R.id.arrowLeft;
            TriangleView arrowLeft = (TriangleView) ViewBindings.findChildViewById(root, R.id.arrowLeft);
            if (arrowLeft != null) {
                missingId = R.id.arrowRight;
                TriangleView arrowRight = (TriangleView) ViewBindings.findChildViewById(root, R.id.arrowRight);
                if (arrowRight != null) {
                    missingId = R.id.arrowUp;
                    TriangleView arrowUp = (TriangleView) ViewBindings.findChildViewById(root, R.id.arrowUp);
                    if (arrowUp != null) {
                        ConstraintLayout container = (ConstraintLayout) root;
                        ShapeTextView tvContent = (ShapeTextView) ViewBindings.findChildViewById(root, R.id.tvContent);
                        if (tvContent != null) {
                            // The same root object is passed twice, once as the binding root and
                            // once as a container view.
                            this.binding = new LayoutCommonHintBubbleBinding(container, arrowUp, arrowDown, arrowLeft, arrowRight, container, tvContent);
                            this.margin = ScreenUtils.dpToPx(10);
                            // -2 is WRAP_CONTENT, so the window takes the size the bubble measures
                            // to.
                            setWidth(-2);
                            setHeight(-2);
                            setContentView(container);
                            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, 2131100690)));
                            // Focusable plus outside-touchable, with the background drawable set
                            // above, lets a tap outside the bubble or the back key close the
                            // popup.
                            setFocusable(true);
                            setOutsideTouchable(true);
                            update();
                            // With clipping off, the window can be placed partly past the screen
                            // edges at the computed x and y instead of being pushed back inside.
                            setClippingEnabled(false);
                            return;
                        }
                        missingId = R.id.tvContent;
                    }
                }
            }
        }
        // Reached only when one of the chained lookups fails; getResourceName turns missingId into
        // a readable name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Shows the bubble with the default arrow margin (8dp) and a max width derived from the anchor. */
    public final void show(BubbleDirection direction, BubbleAlignGravity gravity, String text, View view, int offset) {
        // Mask 32 | 128 makes show$default ignore the two zeros passed here and use 8dp for
        // arrowMargin and a derived maxWidth instead.
        show$default(this, direction, gravity, text, view, offset, 0, 0, 32 | 128);
    }

    /**
     * A maxWidth of 0 or less still leads to a derived width, because show$default treats every
     * non-positive value that way.
     */
    public final void show(BubbleDirection direction, BubbleAlignGravity gravity, String text, View view, int offset, int arrowMargin, int maxWidth) {
        show$default(this, direction, gravity, text, view, offset, arrowMargin, maxWidth, 0);
    }

    /**
     * Bit 32 of mask replaces arrowMargin with 8dp, and bit 128 sets maxWidth to 0, which then
     * triggers the derivation.
     */
    public static void show$default(HintBubblePopup popup, BubbleDirection direction, BubbleAlignGravity gravity, String text, View view, int offset, int arrowMargin, int maxWidth, int mask) {
        // bits of mask mark arguments that take their default value
        if ((mask & 32) != 0) {
            arrowMargin = ScreenUtils.dpToPx(8);
        }
        if ((mask & 128) != 0) {
            maxWidth = 0;
        }
        LayoutCommonHintBubbleBinding layoutCommonHintBubbleBinding = popup.binding;
        // The text, arrow and width updates run only when bubbleContainer is non-null, but the
        // positioning and showing below run either way.
        if (layoutCommonHintBubbleBinding.bubbleContainer != null) {
            TextView textView = layoutCommonHintBubbleBinding.hintText;
            if (textView != null) {
                textView.setText(text);
            }
            View arrowUp = layoutCommonHintBubbleBinding.arrowTop;
            if (arrowUp != null) {
                // direction names where the bubble sits relative to the anchor, so the visible
                // arrow is on the opposite side: BOTTOM shows the top arrow, RIGHT the left one,
                // LEFT the right one and TOP the bottom one. 0 is VISIBLE and 8 is GONE, so the
                // hidden arrows take no space.
                arrowUp.setVisibility(direction == BubbleDirection.BOTTOM ? 0 : 8);
            }
            View arrowLeft = layoutCommonHintBubbleBinding.arrowLeft;
            if (arrowLeft != null) {
                arrowLeft.setVisibility(direction == BubbleDirection.RIGHT ? 0 : 8);
            }
            View arrowRight = layoutCommonHintBubbleBinding.arrowRight;
            if (arrowRight != null) {
                arrowRight.setVisibility(direction == BubbleDirection.LEFT ? 0 : 8);
            }
            View arrowDown = layoutCommonHintBubbleBinding.arrowBottom;
            if (arrowDown != null) {
                arrowDown.setVisibility(direction == BubbleDirection.TOP ? 0 : 8);
            }
            if (textView != null) {
                // a non-positive max width is derived from the space left beside the anchor
                if (maxWidth <= 0) {
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    // 230dp is the starting cap, and gravities the switch does not handle, such as
                    // CENTER_ALIGN_CENTER_H, keep it.
                    maxWidth = ScreenUtils.dpToPx(230f);
                    switch (direction) {
                        case LEFT:
                            // The room is the anchor's x less offset, 6dp and margin. At a scale
                            // where dpToPx(10) gives 30, an anchor at x 500 with offset 20 gives
                            // 500 - 20 - 18 - 30 = 432, which is below the 690 cap, so 432 is
                            // used.
                            maxWidth = Math.min(ScreenUtils.dpToPx(230f), location[0] - offset - ScreenUtils.dpToPx(6) - popup.margin);
                            break;
                        case TOP:
                        case BOTTOM:
                            switch (gravity) {
                                case LEFT_ALIGN_LEFT:
                                    // The bubble starts at the anchor's left edge and runs toward
                                    // the right screen edge. A screen 1080 wide with the anchor at
                                    // 200 and a margin of 30 gives 850, which is capped to 690.
                                    maxWidth = Math.min(ScreenUtils.dpToPx(230f), ScreenUtils.getScreenWidth(ViewExtensionKt.requireActivity(view)) - location[0] - popup.margin);
                                    break;
                                case LEFT_ALIGN_CENTER:
                                    // The room is the screen width, less the start x that
                                    // LEFT_ALIGN_CENTER gets below, less the margin.
                                    maxWidth = Math.min(ScreenUtils.dpToPx(230f), ScreenUtils.getScreenWidth(ViewExtensionKt.requireActivity(view)) - location[0] + arrowMargin - (view.getWidth() / 2 - ScreenUtils.dpToPx(6)) - popup.margin);
                                    break;
                                case RIGHT_ALIGN_RIGHT:
                                    // The bubble ends at the anchor's right edge, so the room runs
                                    // from the left screen edge to that point, less the margin.
                                    maxWidth = Math.min(ScreenUtils.dpToPx(230f), location[0] + view.getWidth() - popup.margin);
                                    break;
                                case RIGHT_ALIGN_CENTER:
                                    // The bubble ends at the anchor's x + width/2 + 6dp +
                                    // arrowMargin, the same right edge that the RIGHT_ALIGN_CENTER
                                    // x below produces.
                                    maxWidth = Math.min(ScreenUtils.dpToPx(230f), location[0] + view.getWidth() - view.getWidth() / 2 + ScreenUtils.dpToPx(6) + arrowMargin - popup.margin);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case RIGHT:
                            // The bubble starts at the anchor's right edge plus offset and 6dp,
                            // and the room runs from there to the right screen edge, less the
                            // margin.
                            maxWidth = Math.min(ScreenUtils.dpToPx(230f), ScreenUtils.getScreenWidth(ViewExtensionKt.requireActivity(view)) - location[0] - view.getWidth() - offset - ScreenUtils.dpToPx(6) - popup.margin);
                            break;
                        default:
                            break;
                    }
                }
                // The max width is set before any measuring, so the later measure calls see the
                // wrapped text and the capped width.
                textView.setMaxWidth(maxWidth);
            }
            // Only the arrow that faces the anchor is moved to match gravity.
            switch (direction) {
                case LEFT:
                    popup.alignArrow(arrowRight, gravity, arrowMargin);
                    break;
                case TOP:
                    popup.alignArrow(arrowDown, gravity, arrowMargin);
                    break;
                case RIGHT:
                    popup.alignArrow(arrowLeft, gravity, arrowMargin);
                    break;
                case BOTTOM:
                    popup.alignArrow(arrowUp, gravity, arrowMargin);
                    break;
                default:
                    break;
            }
        }
        // x is computed only after the content is final, because several cases subtract
        // popup.measureWidth().
        int[] locationForX = new int[2];
        view.getLocationInWindow(locationForX);
        int x;
        switch (direction) {
            case LEFT:
                // The bubble's right edge lands offset pixels left of the anchor.
                x = locationForX[0] - popup.measureWidth() - offset;
                break;
            case TOP:
            case BOTTOM:
                switch (gravity) {
                    case LEFT_ALIGN_LEFT:
                        x = locationForX[0];
                        break;
                    case LEFT_ALIGN_CENTER:
                        // The bubble's left edge goes arrowMargin before a point 6dp left of the
                        // anchor's center, which puts a left-aligned arrow at that point.
                        x = locationForX[0] - arrowMargin + (view.getWidth() / 2 - ScreenUtils.dpToPx(6));
                        break;
                    case RIGHT_ALIGN_RIGHT:
                        x = locationForX[0] - popup.measureWidth() + view.getWidth();
                        break;
                    case RIGHT_ALIGN_CENTER:
                        // 12dp minus 6dp nets 6dp. With the anchor at x 400, width 100, a bubble
                        // 300 wide, arrowMargin 24 and a scale of 3, x is 400 - 300 + 24 + 36 + 50
                        // - 18 = 192, so the right edge is at 492.
                        x = locationForX[0] - popup.measureWidth() + arrowMargin + ScreenUtils.dpToPx(12) + view.getWidth() / 2 - ScreenUtils.dpToPx(6);
                        break;
                    case CENTER_ALIGN_CENTER_H:
                        // Centering example: an anchor at 200 that is 100 wide, with a bubble 300
                        // wide, gives 200 + 50 - 150 = 100.
                        x = locationForX[0] + view.getWidth() / 2 - popup.measureWidth() / 2;
                        break;
                    default:
                        // Gravities meant for vertical alignment end up here and put the bubble at
                        // x 0.
                        x = 0;
                        break;
                }
                break;
            case RIGHT:
                x = locationForX[0] + view.getWidth() + offset;
                break;
            default:
                x = 0;
                break;
        }
        int[] locationForY = new int[2];
        view.getLocationInWindow(locationForY);
        int y;
        // For LEFT and RIGHT, gravity picks the vertical alignment; for TOP and BOTTOM, gravity is
        // not used for y.
        switch (direction) {
            case LEFT:
            case RIGHT:
                switch (gravity) {
                    case TOP_ALIGN_TOP:
                        y = locationForY[1];
                        break;
                    case TOP_ALIGN_CENTER:
                        // The bubble's top goes 6dp + arrowMargin above the anchor's vertical
                        // center, the vertical counterpart of LEFT_ALIGN_CENTER.
                        y = locationForY[1] - ScreenUtils.dpToPx(6) - arrowMargin + view.getHeight() / 2;
                        break;
                    case CENTER_ALIGN_CENTER_V:
                        y = locationForY[1] + view.getHeight() / 2 - popup.measureHeight() / 2;
                        break;
                    case BOTTOM_ALIGN_BOTTOM:
                        y = locationForY[1] + view.getHeight() - popup.measureHeight();
                        break;
                    case BOTTOM_ALIGN_CENTER:
                        // The bubble's bottom lands at the anchor's y + height/2 + 6dp +
                        // arrowMargin.
                        y = locationForY[1] + view.getHeight() - popup.measureHeight() + ScreenUtils.dpToPx(6) + arrowMargin - view.getHeight() / 2;
                        break;
                    default:
                        y = 0;
                        break;
                }
                break;
            case TOP:
                // The bubble sits above the anchor: an anchor at y 800 with offset 20 and a bubble
                // 120 high gives 660.
                y = locationForY[1] - offset - popup.measureHeight();
                break;
            case BOTTOM:
                y = locationForY[1] + offset + view.getHeight();
                break;
            default:
                y = 0;
                break;
        }
        // 51 is Gravity.TOP | Gravity.LEFT (48 | 3), which matches the top-left-based window
        // coordinates computed above.
        PopupWindowWrapper.showPopupSafely(popup, view, 51, x, y);
    }

    /**
     * Measures with UNSPECIFIED specs (size 0, mode 0), so the container takes its natural size,
     * bounded only by the text's max width.
     */
    public final int measureHeight() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
        LayoutCommonHintBubbleBinding layoutCommonHintBubbleBinding = this.binding;
        layoutCommonHintBubbleBinding.bubbleContainer.measure(spec, spec);
        return layoutCommonHintBubbleBinding.bubbleContainer.getMeasuredHeight();
    }

    /**
     * Each call reruns a full measure pass, so show$default may measure the same content several
     * times.
     */
    public final int measureWidth() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
        LayoutCommonHintBubbleBinding layoutCommonHintBubbleBinding = this.binding;
        layoutCommonHintBubbleBinding.bubbleContainer.measure(spec, spec);
        return layoutCommonHintBubbleBinding.bubbleContainer.getMeasuredWidth();
    }

    public final void alignArrow(View view, BubbleAlignGravity bubbleAlignGravity, int arrowMargin) {
        ConstraintSet constraintSet = new ConstraintSet();
        LayoutCommonHintBubbleBinding layoutCommonHintBubbleBinding = this.binding;
        // Cloning starts from the container's current constraints, so any sides not touched below
        // keep their values from the layout or from earlier calls.
        constraintSet.clone(layoutCommonHintBubbleBinding.bubbleContainer);
        switch (bubbleAlignGravity) {
            case LEFT_ALIGN_LEFT:
            case LEFT_ALIGN_CENTER:
                // Sides 6 and 7 are START and END, and 0 is PARENT_ID. The end side goes to id -1
                // while the start is tied to the parent's start with arrowMargin, and the left
                // margin in the layout params is updated to match.
                constraintSet.connect(view.getId(), 7, -1, 7, arrowMargin);
                constraintSet.connect(view.getId(), 6, 0, 6, arrowMargin);
                // Only the left margin is given; the other margins stay as they are.
                ViewExtensionsKt.updateMargins(view, arrowMargin, null, null, null, null, null, null);
                break;
            case RIGHT_ALIGN_RIGHT:
            case RIGHT_ALIGN_CENTER:
                // This mirrors the left case: the end is tied to the parent's end and the right
                // margin is set.
                constraintSet.connect(view.getId(), 6, -1, 6, arrowMargin);
                constraintSet.connect(view.getId(), 7, 0, 7, arrowMargin);
                ViewExtensionsKt.updateMargins(view, null, null, arrowMargin, null, null, null, null);
                break;
            case CENTER_ALIGN_CENTER_H:
                // Tying both horizontal sides to the parent with equal margins centers the arrow.
                constraintSet.connect(view.getId(), 6, 0, 6, arrowMargin);
                constraintSet.connect(view.getId(), 7, 0, 7, arrowMargin);
                break;
            case TOP_ALIGN_TOP:
            case TOP_ALIGN_CENTER:
                // Sides 3 and 4 are TOP and BOTTOM; the top is pinned to the parent's top with
                // arrowMargin.
                constraintSet.connect(view.getId(), 4, -1, 4, arrowMargin);
                constraintSet.connect(view.getId(), 3, 0, 3, arrowMargin);
                ViewExtensionsKt.updateMargins(view, null, arrowMargin, null, null, null, null, null);
                break;
            case CENTER_ALIGN_CENTER_V:
                constraintSet.connect(view.getId(), 3, 0, 3, arrowMargin);
                constraintSet.connect(view.getId(), 4, 0, 4, arrowMargin);
                break;
            case BOTTOM_ALIGN_BOTTOM:
            case BOTTOM_ALIGN_CENTER:
                // The bottom is pinned to the parent's bottom with arrowMargin, and the top goes
                // to id -1.
                constraintSet.connect(view.getId(), 3, -1, 3, arrowMargin);
                constraintSet.connect(view.getId(), 4, 0, 4, arrowMargin);
                ViewExtensionsKt.updateMargins(view, null, null, null, arrowMargin, null, null, null);
                break;
            default:
                break;
        }
        // Without applyTo the connect calls above change nothing on screen.
        constraintSet.applyTo(layoutCommonHintBubbleBinding.bubbleContainer);
    }
}
