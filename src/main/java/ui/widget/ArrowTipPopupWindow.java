/*
 * Shows a small tip bubble as a popup next to an anchor view, with one of four arrow images made
 * visible and placed according to a gravity code. showAt is the entry point: it checks the
 * activity, runs computeLocation and updateArrow in the order set by positionFirst, shows the
 * popup through PopupWindowWrapper and may post a DeferredPopupTask to dismiss it later.
 * computeLocation and updateArrow both use measureContent, which measures views against the
 * popup's own width and height.
 */
package ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.activity.fix.PopupWindowWrapper;
import app.display.ScreenUtils;
import app.textcolor.ViewBackgroundHelper;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class ArrowTipPopupWindow extends PopupWindow {

    public final View contentView;

    public final ImageView arrowLeft;

    public final ImageView arrowRight;

    public final ImageView arrowTop;

    public final ImageView arrowBottom;

    public final ShapeTextView tipText;

    /**
     * Last arrow gravity passed to updateArrow; it decides which arrow is shown and how that arrow
     * is laid out.
     */
    public int anchorGravity;

    /**
     * When true, the popup position is computed before updateArrow changes any arrow; otherwise it
     * is computed after, so the measured content size can differ between the two orders.
     */
    public boolean positionFirst = true;

    /**
     * Auto-dismiss delay in ms; only values above zero schedule a dismiss, so the MIN_VALUE
     * default leaves the tip open.
     */
    public int autoDismissDelay = Integer.MIN_VALUE;

    public ArrowTipPopupWindow(Context context) {
        super(context);
        // -2 is WRAP_CONTENT for both sizes, which also makes measureContent measure without
        // limits; the zero colour drawable gives the window a transparent background.
        setHeight(-2);
        setWidth(-2);
        setBackgroundDrawable(new ColorDrawable(0));
        View root = LayoutInflater.from(context).inflate(2131494410, null, false);
        this.contentView = root;
        setContentView(root);
        View leftView = root.findViewById(R.id.iv_arrow_left);
        this.arrowLeft = (ImageView) leftView;
        View rightView = root.findViewById(R.id.iv_arrow_right);
        this.arrowRight = (ImageView) rightView;
        View topView = root.findViewById(R.id.iv_arrow_top);
        this.arrowTop = (ImageView) topView;
        View bottomView = root.findViewById(R.id.iv_arrow_bottom);
        this.arrowBottom = (ImageView) bottomView;
        View tipView = root.findViewById(R.id.tv_tips);
        this.tipText = (ShapeTextView) tipView;
    }

    /**
     * Returns the popup's top-left point: the anchor's top-left, in root-view coordinates when the
     * root is a ViewGroup and in screen coordinates otherwise, shifted by gravity bits and then by
     * the offsets. Example: an anchor at (100, 500) that is 80 by 40, with content 200 by 60 and
     * gravity 2|8, gives x = 100 + 80 - 200 = -20 and y = 500 - 60 = 440.
     */
    public final Point computeLocation(View view, int gravity, int offsetX, int offsetY) {
        Point point;
        View rootView = view.getRootView();
        if (rootView instanceof ViewGroup) {
            Rect rect = new Rect();
            view.getDrawingRect(rect);
            ((ViewGroup) rootView).offsetDescendantRectToMyCoords(view, rect);
            point = new Point(rect.left, rect.top);
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            point = new Point(location[0], location[1]);
        }
        View content = this.contentView;
        measureContent(content);
        int measuredWidth = content.getMeasuredWidth();
        int measuredHeight = content.getMeasuredHeight();
        // Bit 2 lines up the content's right edge with the anchor's right edge.
        if ((gravity & 2) != 0) {
            point.x = point.x + view.getWidth() + (-measuredWidth);
        }
        // Bit 8 places the content above the anchor and takes precedence over bit 16, which places
        // it just below.
        if ((gravity & 8) != 0) {
            point.y -= measuredHeight;
        } else if ((gravity & 16) != 0) {
            point.y = point.y + view.getHeight() + 0;
        }
        point.x += offsetX;
        point.y += offsetY;
        return point;
    }

    public final void measureContent(View view) {
        int width = getWidth();
        // The mode is EXACTLY (1073741824) at the popup size, unless that size is WRAP_CONTENT;
        // then it is UNSPECIFIED and the view takes its natural size.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(width), width == -2 ? 0 : 1073741824);
        int height = getHeight();
        view.measure(makeMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(height), height == -2 ? 0 : 1073741824));
    }

    public final void updateArrow(int gravity, View view) {
        this.anchorGravity = gravity;
        // The arrow offset defaults to 8 dp; for the listed gravities, when an anchor is given, it
        // becomes the offset that centres the arrow on the anchor's width, e.g. an anchor of 100
        // px and an arrow of 20 px give 40.
        int margin = ScreenUtils.dpToPx(8.0f);
        ImageView topArrow = this.arrowTop;
        if (view != null) {
            margin = ScreenUtils.dpToPx(8.0f);
            int requested = this.anchorGravity;
            if (requested == 288 || requested == 544 || requested == 1056 || requested == 2080 || requested == 560 || requested == 528 || requested == 1072 || requested == 1040 || requested == 2096 || requested == 2064) {
                if ((gravity & 256) != 0) {
                    measureContent(topArrow);
                    margin = (view.getWidth() - topArrow.getMeasuredWidth()) / 2;
                } else if ((gravity & 512) != 0) {
                    measureContent(this.arrowBottom);
                    margin = (view.getWidth() - this.arrowBottom.getMeasuredWidth()) / 2;
                } else {
                    // Listed gravities with neither bit 256 nor bit 512 get no offset.
                    margin = 0;
                }
            }
        }
        // Each branch only makes one arrow visible and adds margins or rules; nothing here hides
        // an arrow or removes rules set by an earlier call, so repeated calls add up.
        int current = this.anchorGravity;
        if (current != 210) {
            // The bottom arrow is placed from the left edge by the computed margin.
            if (current == 230 || current == 560) {
                ImageView bottomArrow = this.arrowBottom;
                bottomArrow.setVisibility(0);
                ViewGroup.MarginLayoutParams bottomMarginParams = (RelativeLayout.LayoutParams) bottomArrow.getLayoutParams();
                bottomMarginParams.setMargins(margin, 0, 0, 0);
                bottomArrow.setLayoutParams(bottomMarginParams);
                return;
            }
            if (current == 272) {
                topArrow.setVisibility(0);
                ViewGroup.MarginLayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) topArrow.getLayoutParams();
                marginLayoutParams.setMargins(margin, 0, 0, 0);
                topArrow.setLayoutParams(marginLayoutParams);
                return;
            }
            // Rule 14 is CENTER_HORIZONTAL, so the margin is not used; 544 does the same for the
            // bottom arrow.
            if (current == 288) {
                topArrow.setVisibility(0);
                RelativeLayout.LayoutParams topCenterParams = (RelativeLayout.LayoutParams) topArrow.getLayoutParams();
                topCenterParams.addRule(14);
                topArrow.setLayoutParams(topCenterParams);
                return;
            }
            // Rule 7 with the tip's id aligns the arrow's right edge with the tip text's right
            // edge, and the margin is applied on the right.
            if (current == 304) {
                topArrow.setVisibility(0);
                RelativeLayout.LayoutParams topEndParams = (RelativeLayout.LayoutParams) topArrow.getLayoutParams();
                topEndParams.addRule(7, R.id.tv_tips);
                topEndParams.setMargins(0, 0, margin, 0);
                topArrow.setLayoutParams(topEndParams);
                return;
            }
            if (current != 528) {
                if (current == 544) {
                    ImageView bottomArrow = this.arrowBottom;
                    bottomArrow.setVisibility(0);
                    RelativeLayout.LayoutParams bottomCenterParams = (RelativeLayout.LayoutParams) bottomArrow.getLayoutParams();
                    bottomCenterParams.addRule(14);
                    bottomArrow.setLayoutParams(bottomCenterParams);
                    return;
                }
                if (current == 1056) {
                    ImageView leftArrow = this.arrowLeft;
                    leftArrow.setVisibility(0);
                    RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftArrow.getLayoutParams();
                    leftParams.addRule(15);
                    leftArrow.setLayoutParams(leftParams);
                    return;
                }
                // 1056 and 2080 centre the left or right arrow vertically (rule 15); any other
                // value returns with no arrow changed.
                if (current != 2080) {
                    return;
                }
                ImageView rightArrow = this.arrowRight;
                rightArrow.setVisibility(0);
                RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightArrow.getLayoutParams();
                rightParams.addRule(15);
                rightArrow.setLayoutParams(rightParams);
                return;
            }
        }
        // Reached for 210 and 528: the bottom arrow is aligned to the tip's right edge and inset
        // by the margin.
        ImageView bottomArrow = this.arrowBottom;
        bottomArrow.setVisibility(0);
        RelativeLayout.LayoutParams bottomEndParams = (RelativeLayout.LayoutParams) bottomArrow.getLayoutParams();
        bottomEndParams.addRule(7, R.id.tv_tips);
        bottomEndParams.setMargins(0, 0, margin, 0);
        bottomArrow.setLayoutParams(bottomEndParams);
    }

    public final void showAt(Activity activity, View view, int gravity, int arrowGravity, int offsetX, int offsetY) {
        // For a missing, finishing or destroyed activity the whole show is skipped.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Point location = this.positionFirst ? computeLocation(view, gravity, offsetX, offsetY) : null;
        updateArrow(arrowGravity, view);
        if (!this.positionFirst) {
            location = computeLocation(view, gravity, offsetX, offsetY);
        }
        // An anchor with no window token is not attached to a window, so nothing is shown.
        if (view.getWindowToken() == null) {
            return;
        }
        try {
            // If the wrapper throws, the tip is not shown and no auto-dismiss is scheduled.
            PopupWindowWrapper.showPopupSafely(this, view, 0, location.x, location.y);
        } catch (Exception e) {
            return;
        }
        int delay = this.autoDismissDelay;
        if (delay > 0) {
            // Mode 0 of DeferredPopupTask dismisses this popup if it is still showing; the task is
            // posted through the anchor view.
            view.postDelayed(new DeferredPopupTask(this, 0), delay);
        }
    }

    /**
     * Shows the tip above the anchor, centred on it horizontally, in the anchor's activity;
     * offsets are in px and apply after the centring.
     */
    public final void showAtAnchorViewCenter(View anchor, int offsetX, int offsetY) {
        Context context = anchor.getContext();
        // Unwraps ContextWrapper layers until an Activity is found; if none is found, showAt
        // receives null and shows nothing.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        measureContent(this.contentView);
        // Half the width difference centres the tip over the anchor: a 300 px anchor and 200 px
        // content give 50.
        int centerX = (anchor.getWidth() - this.contentView.getMeasuredWidth()) / 2;
        // Gravity 8 places the tip above the anchor; arrow gravity 8 matches no case in
        // updateArrow, so this call makes no arrow visible.
        showAt(context instanceof Activity ? (Activity) context : null, anchor, 8, 8, centerX + offsetX, offsetY);
    }

    /**
     * Uses the colour for the tip's stroke, sets the gradient start to transparent and clears the
     * colour array, then reapplies the background so the change is drawn.
     */
    public final void setTipColor(int color) {
        ViewBackgroundHelper shapeViewHelper = this.tipText.getShapeViewHelper();
        ColorStateList colorList = ColorStateList.valueOf(color);
        ColorStateList transparentList = ColorStateList.valueOf(0);
        shapeViewHelper.getClass();
        shapeViewHelper.attributes.strokeColor = colorList;
        shapeViewHelper.attributes.gradientStartColor = transparentList;
        shapeViewHelper.attributes.colorsArray = null;
        this.tipText.getShapeViewHelper().applyBackground();
    }
}
