/*
 * A container component that clips the canvas before the underlay is drawn when its view's
 * overflow is 1 or 3. The clip is a rectangle inset by the border widths, or a rounded path whose
 * corner radii shrink by those widths when the border drawable has radii. Overflow 0 rewinds the
 * cached path. createViewGroup is the overridable factory behind createView, and getView resets
 * the group's state on every call.
 */
package com.torveria.duapp.hawk.render.components;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.torveria.duapp.hawk.annotations.HawkProp;
import com.torveria.duapp.hawk.event.BaseEventEmitter;
import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.render.PointerEvents;
import com.torveria.duapp.hawk.render.drawable.BackgroundDrawable;
import com.torveria.duapp.hawk.render.drawable.DrawableUtils;
import com.torveria.duapp.hawk.render.uimanager.view.HawkViewGroup;
import com.torveria.duapp.hawk.render.view.HWViewBackgroundManager;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ViewGroupComponent extends ViewGroupComponent2 {
    /**
     * Allocated on the first rounded clip and reused afterwards; it is rewound before each rebuild
     * and when overflow is 0.
     */
    @Nullable
    public Path clipPath;

    @HawkProp(name = 37)
    public final void setOverflow(@NotNull HawkViewGroup $this$setOverflow, int value) {
        // drawUnderlay reads this value back through getOverflow on the next draw. Unlike
        // ScrollViewComponent, no background manager is updated here.
        $this$setOverflow.setOverflow(value);
    }

    @HawkProp(name = 77)
    public final void setPointerEvents(@NotNull HawkViewGroup $this$setPointerEvents, @NotNull String value) {
        $this$setPointerEvents.setPointerEvents(PointerEvents.Companion.parse(value));
    }

    // Clips the canvas to the padding box inside the borders, rounded when the background has radii.
    @Override
    public final void drawUnderlay(@NotNull Canvas canvas) {
        HawkViewGroup group = (HawkViewGroup) view;
        // A null view or canvas skips clipping, but the base underlay still runs.
        if (group != null && canvas != null) {
            int overflow = group.getOverflow();
            if (overflow != 0) {
                // Other nonzero values, such as 2, leave both the canvas and the path untouched.
                if (overflow == 1 || overflow == 3) {
                    float clipRight = (float) group.getWidth();
                    float clipBottom = (float) group.getHeight();
                    HWViewBackgroundManager manager = backgroundManager;
                    // Without a background manager nothing is clipped, even when overflow asks for
                    // it.
                    if (manager != null) {
                        BackgroundDrawable drawable = manager.borderDrawable;
                        RectF borderWidth;
                        if (drawable != null) {
                            borderWidth = drawable.getBorderWidths();
                        } else {
                            borderWidth = new RectF();
                        }

                        float borderTop = borderWidth.top;
                        float clipLeft = 0.0F;
                        float clipTop;
                        // The insets apply only when some border is positive. For example, a
                        // 100x50 view with borders left 2, top 3, right 4, bottom 5 clips to (2,
                        // 3, 96, 45).
                        if (!(borderTop > 0.0F) && !(borderWidth.left > 0.0F) && !(borderWidth.bottom > 0.0F) && !(borderWidth.right > 0.0F)) {
                            clipTop = 0.0F;
                        } else {
                            clipLeft = borderWidth.left + 0.0F;
                            clipRight -= borderWidth.right;
                            clipBottom -= borderWidth.bottom;
                            clipTop = 0.0F + borderTop;
                        }

                        HWViewBackgroundManager radiiManager = backgroundManager;
                        if (radiiManager != null) {
                            BackgroundDrawable radiiDrawable = radiiManager.borderDrawable;
                            RectF radii;
                            // A missing drawable or missing radii count as no radii, which leads
                            // to the plain rectangle clip.
                            if (radiiDrawable == null || (radii = radiiDrawable.borderRadii) == null) {
                                radii = new RectF();
                            }

                            if (DrawableUtils.hasRadii(radii)) {
                                if (clipPath == null) {
                                    clipPath = new Path();
                                }

                                Path path = clipPath;
                                if (path != null) {
                                    path.rewind();
                                }

                                Path roundPath = clipPath;
                                if (roundPath != null) {
                                    RectF clipRect = new RectF(clipLeft, clipTop, clipRight, clipBottom);
                                    // Eight floats holding x,y pairs for top-left, top-right,
                                    // bottom-right and bottom-left; the radii fields top, right,
                                    // bottom and left hold those corners. Each radius shrinks by
                                    // its adjacent border width, floored at 0, so top radius 10
                                    // with left 2 and top 3 gives (8, 7).
                                    float[] outerRadii = new float[]{
                                            (float) Math.max(radii.top - borderWidth.left, 0.0),
                                            (float) Math.max(radii.top - borderWidth.top, 0.0),
                                            (float) Math.max(radii.right - borderWidth.right, 0.0),
                                            (float) Math.max(radii.right - borderWidth.top, 0.0),
                                            (float) Math.max(radii.bottom - borderWidth.right, 0.0),
                                            (float) Math.max(radii.bottom - borderWidth.bottom, 0.0),
                                            (float) Math.max(radii.left - borderWidth.left, 0.0),
                                            (float) Math.max(radii.left - borderWidth.bottom, 0.0)
                                    };
                                    roundPath.addRoundRect(clipRect, outerRadii, Path.Direction.CW);
                                }

                                Path finalPath = clipPath;
                                if (finalPath != null) {
                                    // clipPath intersects with the current clip, so it can only
                                    // narrow the drawable area.
                                    canvas.clipPath(finalPath);
                                }
                            } else {
                                canvas.clipRect(new RectF(clipLeft, clipTop, clipRight, clipBottom));
                            }
                        }
                    }
                }
            } else {
                // Overflow 0 empties the cached path and applies no clip.
                Path path = clipPath;
                if (path != null) {
                    path.rewind();
                }
            }
        }

        // No save or restore surrounds the clip, so it stays in effect for the base underlay until
        // the caller restores the canvas.
        super.drawUnderlay(canvas);
    }

    @Override
    @NotNull
    public final EventEmitterWrapper createEventEmitter(long viewId) {
        return new BaseEventEmitter(viewId);
    }

    @Override
    public final long getViewId() {
        return 9558954L;
    }

    @Override
    @NotNull
    public View createView(@NotNull HawkRuntimeContext runtime) {
        // Subclasses can override createViewGroup to supply a different HawkViewGroup.
        return this.createViewGroup(runtime);
    }

    public ViewGroupComponent(HawkRuntimeContext runtime) {
        super(runtime);
    }

    @NotNull
    public HawkViewGroup createViewGroup(@NotNull HawkRuntimeContext runtime) {
        return new HawkViewGroup(runtime);
    }

    @Override
    public final View getView() {
        // The base result is discarded. The view field is cast to HawkViewGroup, reset with
        // resetState and returned, or null when there is no view.
        super.getView();
        HawkViewGroup group = (HawkViewGroup) view;
        if (group == null) {
            group = null;
        } else {
            group.resetState();
        }

        return group;
    }
}
