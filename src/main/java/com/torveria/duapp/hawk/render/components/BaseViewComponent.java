/*
 * Base rendering component that binds one Android view to schema records: onBind reads layout
 * metrics from a record to place the view, set its border widths and content bounds, and push any
 * overflow inset. The prop setters either forward values to the background manager or store them
 * in the shared attributes map under integer keys. drawUnderlay paints the background and then a
 * gradient or sized, positioned and tiled image clipped to any rounded border, and drawOverlay
 * skews the canvas from view tags. setup must run before the other calls, because every
 * manager-based setter and draw step does nothing while backgroundManager or renderer is null.
 * resetView returns the view, its managers and the cached frame to defaults so the component can
 * be reused.
 */
package com.torveria.duapp.hawk.render.components;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import action.AppLogBridge;
import app.event.RenderComponentBase;
import com.melnetec.seller.R;
import com.torveria.duapp.hawk.annotations.HawkProp;
import com.torveria.duapp.hawk.event.BaseEventEmitter;
import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.render.Overflowable;
import com.torveria.duapp.hawk.render.drawable.BackgroundDrawable;
import com.torveria.duapp.hawk.render.drawable.DrawableUtils;
import com.torveria.duapp.hawk.render.drawable.HawkBackgroundDrawable;
import com.torveria.duapp.hawk.render.view.HWViewBackgroundManager;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;
import schema.BackgroundPositionSpec;
import schema.BackgroundSizeSpec;
import schema.EdgeInsets;
import schema.Frame;
import schema.LayoutMetrics;
import schema.LinearGradientSpec;
import schema.Record;
import schema.Size;
import schema.TransformSpec;
import schema.TransitionStyleSpec;
import com.torveria.duapp.hawk.common.HWSurfaceView;
import animation3.DimensionUtils;
import animation3.ViewTransformer;

import java.nio.ByteBuffer;

import kotlin.Pair;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * T is the rendered view type and E the event emitter wrapper; backgroundManager, renderer,
 * attributes and the cached frame fields come from the superclass and are shared by all methods
 * below.
 */
public abstract class BaseViewComponent<T extends View, E extends EventEmitterWrapper> extends RenderComponentBase<T, E> {

    /**
     * Set once in the constructor and never reassigned here, since it is final.
     */
    @NotNull
    public final HawkRuntimeContext runtime;

    public BaseViewComponent(@NotNull HawkRuntimeContext runtime) {
        this.runtime = runtime;
    }

    @Override
    @Nullable
    public final BaseEventEmitter getEmitter() {
        // Gives the emitter only when it is a BaseEventEmitter; any other wrapper, or none, yields
        // null, so callers must check for null.
        return this.eventEmitter instanceof BaseEventEmitter 
               ? (BaseEventEmitter)this.eventEmitter : null;
    }

    // ======================== 背景/边框绘制方法 ========================

    @Override
    public void drawUnderlay(@NotNull Canvas canvas) {
        // The manager's own background is drawn first, so the gradient or image below is painted
        // over it in the same pass.
        HWViewBackgroundManager bgManager = this.backgroundManager;
        if (bgManager != null) {
            bgManager.drawBackground(canvas);
        }

        // Without a manager there is no gradient, image or clip path to draw, so the method stops
        // after the plain background.
        HWViewBackgroundManager manager = this.backgroundManager;
        if (manager == null) {
            return;
        }
        BackgroundDrawable borderDrawable = manager.borderDrawable;
        // Clipping happens only when a border drawable exists and at least one corner radius is
        // non-zero; the path is copied so clipping never works on the border drawable's own path
        // object.
        boolean rounded = borderDrawable != null && DrawableUtils.hasNonZeroRadius(borderDrawable.cornerRadii);
        Path path = null;
        if (rounded) {
            path = new Path(borderDrawable.borderPath);
        }

        LinearGradient linearGradient = manager.linearGradient;
        HawkBackgroundDrawable hawkBackgroundDrawable = manager.imageDrawable;
        boolean hasGradient = linearGradient != null;
        View view = manager.view;

        // A gradient takes precedence: when both a gradient and an image are set, only the
        // gradient is drawn.
        if (hasGradient) {
            canvas.save();
            if (path != null) {
                canvas.clipPath(path, Region.Op.INTERSECT);
            }
            Paint paint = manager.paint;
            paint.setShader(linearGradient);
            // The gradient fills the whole view rectangle, not the padded content bounds, and is
            // limited only by the rounded path when there is one.
            canvas.drawRect(0.0f, 0.0f, (float)view.getWidth(),
                    (float)view.getHeight(), paint);
            // The paint belongs to the manager and is reused, so the shader is cleared to keep it
            // out of later draws.
            paint.setShader(null);
            canvas.restore();
        } else if (hawkBackgroundDrawable != null) {
            // Draw the background image with its size, position and repeat mode
            float density;
            // Image size is held in dp and scaled by one dp's pixel value; for example 100x50 at
            // density 2 gives 200x100 px.
            density = DimensionUtils.dpToPx(1.0f);
            int isW = hawkBackgroundDrawable.width;
            int isH = hawkBackgroundDrawable.height;
            float imgW = (float)isW * density;
            float imgH = density * (float)isH;
            // A zero width or height skips the image entirely, which also keeps the ratio below
            // from dividing by zero.
            if (isW != 0 && isH != 0) {
                RectF bounds = manager.contentBounds;
                float boundsW = bounds.width();
                float boundsH = bounds.height();

                float sizeW = imgW;
                float sizeH = imgH;
                HWViewBackgroundManager.BackgroundSize size = manager.backgroundSize;
                if (size != null) {
                    // Width over height of the scaled image, for example 200 / 100 = 2.
                    float ratio = sizeW / sizeH;
                    byte sizeType = size.type;
                    if (sizeType == 1) {
                        // COVER
                        float fitByW = boundsW / ratio;
                        // With bounds 300x200 and ratio 2, fitByW = 150 is below 200, so the
                        // height becomes 200 and the width 400; the image covers the bounds and
                        // the overflow is clipped.
                        if (!(fitByW < boundsH)) {
                            sizeH = fitByW;
                            sizeW = boundsW;
                        } else {
                            sizeH = boundsH;
                            sizeW = ratio * boundsH;
                        }
                    } else if (sizeType == 2) {
                        // CONTAIN
                        float fitByW = boundsW / ratio;
                        // With the same 300x200 bounds and ratio 2, fitByW = 150 is not above 200,
                        // so the size becomes 300x150 and fits entirely inside.
                        if (!(fitByW > boundsH)) {
                            sizeH = fitByW;
                            sizeW = boundsW;
                        } else {
                            sizeH = boundsH;
                            sizeW = ratio * boundsH;
                        }
                    } else {
                        if (sizeType == 3) {
                            // fixed width, height keeps the aspect ratio
                            sizeW = size.widthPercent ? boundsW * size.width : size.width;
                            sizeH = sizeW / ratio;
                        } else {
                            if (sizeType == 4) {
                                // fixed height, width keeps the aspect ratio
                                sizeH = size.heightPercent ? boundsH * size.height : size.height;
                                sizeW = sizeH * ratio;
                            } else if (sizeType == 5) {
                                // fixed width and height
                                sizeW = size.widthPercent ? boundsW * size.width : size.width;
                                sizeH = size.heightPercent ? boundsH * size.height : size.height;
                            }
                        }
                    }
                    // A NaN size or a side below one pixel aborts the whole image draw; this also
                    // keeps the tiling loops below from stepping by zero. Type 0 or any value
                    // outside 1 to 5 keeps the intrinsic size and only passes through this check.
                    if (Float.isNaN(sizeH) || Float.isNaN(sizeW) || sizeW < 1.0f || sizeH < 1.0f) {
                        return;
                    }
                }

                // Without a position the image starts at the top-left corner of the content
                // bounds.
                float offX = bounds.left;
                float offY = bounds.top;
                HWViewBackgroundManager.BackgroundPosition pos = manager.backgroundPosition;
                if (pos != null) {
                    // Percent positions use the free space, so 0 aligns the left or top edge, 1
                    // the right or bottom edge, and 0.5 centres; with bounds 300 and image 400 the
                    // range is -100 and x = 0.5 moves the image 50 px to the left.
                    float rangeW = bounds.width() - sizeW;
                    float rangeH = bounds.height() - sizeH;
                    offX = pos.xPercent ? offX + pos.x * rangeW : offX + pos.x;
                    offY = pos.yPercent ? offY + pos.y * rangeH : offY + pos.y;
                }

                // The returned save count lets restoreToCount below unwind this save and every
                // nested one in one call.
                int save = canvas.save();
                canvas.clipRect(bounds);
                if (path != null) {
                    canvas.clipPath(path, Region.Op.INTERSECT);
                }
                // The drawable is always sized at the origin; each copy is placed by translating
                // the canvas, not by moving its bounds.
                hawkBackgroundDrawable.setBounds(new Rect(0, 0, Math.round(sizeW), Math.round(sizeH)));

                // A repeat value of 1 means one copy on that axis, because the loops break after
                // the first step; 0 first moves the start back to cover the area before the
                // offset; any other value tiles forward from the offset only. When both axes are
                // 1, the single draw in the else branch is used.
                if (manager.repeatX != 1 || manager.repeatY != 1) {
                    float right = bounds.right;
                    float bottom = bounds.bottom;
                    if (manager.repeatX == 0) {
                        // The start moves back by whole tiles so that it lands in (-sizeW, 0]; for
                        // offX 50 and tile 40, ceil(1.25) = 2 gives -30, and for offX -50,
                        // ceil(-1.25) = -1 gives -10.
                        offX -= (float)((int)Math.ceil((double)offX / (double)sizeW)) * sizeW;
                    }
                    if (manager.repeatY == 0) {
                        offY -= (float)((int)Math.ceil((double)offY / (double)sizeH)) * sizeH;
                    }
                    // This second clip, to the view rectangle, sits inside the earlier clip to the
                    // content bounds and rounded path.
                    Rect clip = new Rect(0, 0, view.getWidth(), view.getHeight());
                    canvas.save();
                    canvas.clipRect(clip);

                    while (offX < right) {
                        float tmpY = offY;
                        // Each column restarts at the same top offset, so rows stay aligned from
                        // column to column.
                        while (tmpY < bottom) {
                            canvas.save();
                            canvas.translate(offX, tmpY);
                            hawkBackgroundDrawable.draw(canvas);
                            canvas.restore();
                            // With repeatY 1 each column holds exactly one copy.
                            if (manager.repeatY == 1) break;
                            tmpY += sizeH;
                        }
                        if (manager.repeatX == 1) break;
                        offX += sizeW;
                    }
                    canvas.restore();
                } else {
                    canvas.save();
                    canvas.translate(offX, offY);
                    hawkBackgroundDrawable.draw(canvas);
                    canvas.restore();
                }
                // Undoes the content clip and the rounded-path clip taken after the saved count.
                canvas.restoreToCount(save);
            }
        }
    }

    @Override
    public final void drawOverlay(@NotNull Canvas canvas) {
        // Skew comes only from view tags, so nothing is drawn differently until those tags are
        // set.
        T view = this.view;
        if (view == null) {
            return;
        }

        // skewX/skewY are read from view tags; apply the skew and compensate for the pivot
        Object skewXTag = view.getTag(R.id.transform_skew_x);
        // A tag that is missing or not a Float counts as zero skew on that axis.
        Float skewXObj = skewXTag instanceof Float ? (Float)skewXTag : null;
        float skewX = skewXObj != null ? skewXObj.floatValue() : 0.0f;

        Object skewYTag = view.getTag(R.id.transform_skew_y);
        Float skewYObj = skewYTag instanceof Float ? (Float)skewYTag : null;
        float skewY = skewYObj != null ? skewYObj.floatValue() : 0.0f;

        Pair<Float, Float> translation = new Pair<Float, Float>(
                skewX, skewY
        );
        // With no skew on either axis the canvas is left untouched.
        if (((Number)translation.getFirst()).floatValue() == 0.0f
                && ((Number)translation.getSecond()).floatValue() == 0.0f) {
            return;
        }
        canvas.skew(((Number)translation.getFirst()).floatValue(),
                ((Number)translation.getSecond()).floatValue());
        // For a single-axis skew the translate cancels the shift at the pivot: with skewX 0.5 and
        // pivotY 100 the skew moves that row by 50 and the translate moves it back by 50. When
        // both axes are skewed the pivot still moves by a factor of skewX * skewY.
        float f1 = -view.getPivotY();
        float f2 = -view.getPivotX();
        canvas.translate(
                ((Number)translation.getFirst()).floatValue() * f1,
                ((Number)translation.getSecond()).floatValue() * f2);
    }

    @Override
    public final int getType() {
        T view = this.view;
        // The view id serves as the type; 0 when no view is attached.
        return view != null 
               ? view.getId() : 0;
    }

    @Override
    public void onRecycle() {}

    /** Called once the component's view is created and its props are set; text components load their fonts here. */
    @Override
    public void onCreate() {}

    @Override
    public void setup(@NotNull T view) {
        // Both managers are created per view here; until then every setter that reads
        // backgroundManager or renderer does nothing.
        this.backgroundManager = new HWViewBackgroundManager(view, this);
        this.renderer = new AnimationManager<>(this);
    }

    @Override
    @Nullable
    public T resetView() {
        // Without a view there is nothing to reset, and null is returned.
        T viewItem = this.view;
        if (viewItem == null) {
            return null;
        }
        // Only the view's single untagged object is cleared; tags stored under ids, such as the
        // skew tags read in drawOverlay, are kept.
        viewItem.setTag(null);
        viewItem.setPivotX(0.0f);
        viewItem.setPivotY(0.0f);
        viewItem.setTop(0);
        viewItem.setBottom(0);
        viewItem.setLeft(0);
        viewItem.setRight(0);
        viewItem.setElevation(0.0f);
        viewItem.setRotation(0.0f);
        viewItem.setRotationX(0.0f);
        viewItem.setRotationY(0.0f);
        viewItem.setTranslationX(0.0f);
        viewItem.setTranslationY(0.0f);
        viewItem.setScaleX(1.0f);
        viewItem.setScaleY(1.0f);
        // Outline shadow colours exist only from API 28; black is restored as their default.
        if (Build.VERSION.SDK_INT >= 28) {
            viewItem.setOutlineAmbientShadowColor(android.graphics.Color.BLACK);
            viewItem.setOutlineSpotShadowColor(android.graphics.Color.BLACK);
        }
        // -1 drops every focus link to other views.
        viewItem.setNextFocusDownId(-1);
        viewItem.setNextFocusLeftId(-1);
        viewItem.setNextFocusForwardId(-1);
        viewItem.setNextFocusRightId(-1);
        viewItem.setNextFocusUpId(-1);
        viewItem.setFocusable(false);
        viewItem.setFocusableInTouchMode(false);
        viewItem.setElevation(0.0f);
        viewItem.setAlpha(1.0f);
        // Only the view background and the border drawable are reset here; gradient, image, size,
        // position and repeat settings on the manager keep their values.
        HWViewBackgroundManager manager = this.backgroundManager;
        if (manager != null) {
            ViewCompat.setBackground(manager.view, null);
            manager.borderDrawable = null;
        }
        // Queued configs, running animators and active ids are cleared, so the isActive checks in
        // onBind no longer hold back frame updates.
        AnimationManager<T, E> animationManager = this.renderer;
        if (animationManager != null) {
            animationManager.configs.clear();
            animationManager.runningAnimators.clear();
            animationManager.activeIds.clear();
            animationManager.currentAnimation = null;
            animationManager.savedX = 0;
            animationManager.savedY = 0;
        }
        // The cached frame is zeroed and the attributes cleared, so the next onBind and prop pass
        // start from nothing.
        this.height = 0;
        this.width = 0;
        this.top = 0;
        this.left = 0;
        this.attributes.clear();
        return viewItem;
    }

    @Override
    public void onBind(@NotNull Record record) {
        T view = this.view;
        if (view == null) {
            return;
        }

        // --- layout metrics ---
        LayoutMetrics layoutMetrics = new LayoutMetrics();
        // A zero offset means the field is absent; without layout metrics the error is logged and
        // no layout, border or bounds are applied.
        int metricsOffset = record.b(16);
        if (metricsOffset != 0) {
            layoutMetrics.c(record.a(metricsOffset + record.a), record.b);
        } else {
            layoutMetrics = null;
        }
        if (layoutMetrics == null) {
            AppLogBridge.logErrorWithTag("a", "childLayoutMetrics\u4e3a\u7a7a child:" + record.getTimestamp() + " " + record.getName());
            return;
        }

        // --- frame ---
        Frame frame = new Frame();
        // A missing frame likewise logs and stops before any layout change.
        int frameOffset = layoutMetrics.b(4);
        if (frameOffset != 0) {
            frame.a(frameOffset + layoutMetrics.a, layoutMetrics.b);
        } else {
            frame = null;
        }
        if (frame == null) {
            AppLogBridge.logErrorWithTag("a", "frame\u4e3a\u7a7a child:" + record.getTimestamp() + " " + record.getName());
            return;
        }

        int framePos = frame.a;
        ByteBuffer frameBuffer = frame.b;
        if (frameBuffer == null) {
            framePos = 0;
        }
        Size size = frame.getSize();
        // x sits at the start of the frame and y four bytes later; every value is rounded to whole
        // pixels, e.g. 10.4 to 10 and 10.6 to 11.
        int roundedX = MathKt.roundToInt(frameBuffer.getFloat(framePos));
        int roundedY = MathKt.roundToInt(frameBuffer.getFloat(framePos + 4));
        int roundedWidth = MathKt.roundToInt(size.b.getFloat(size.a));
        int roundedHeight = MathKt.roundToInt(size.getHeight());

        AppLogBridge.logDebug("a", "--- start ---");
        AppLogBridge.logDebug("a", "child id = " + record.getId());
        AppLogBridge.logDebug("a", "x = " + frameBuffer.getFloat(framePos)
                + " roundX = " + MathKt.roundToInt(frameBuffer.getFloat(framePos)));
        AppLogBridge.logDebug("a", "y = " + frameBuffer.getFloat(framePos + 4)
                + " roundY = " + MathKt.roundToInt(frameBuffer.getFloat(framePos + 4)));
        AppLogBridge.logDebug("a", "width = " + size.b.getFloat(size.a)
                + " roundWidth = " + MathKt.roundToInt(size.b.getFloat(size.a)));
        AppLogBridge.logDebug("a", "height = " + size.getHeight()
                + " roundHeight = " + MathKt.roundToInt(size.getHeight()));
        AppLogBridge.logDebug("a", "--- end ---");

        AnimationManager<T, E> renderer = this.renderer;
        // Keys 5 to 8 are width, height, x and y, as stored below; if the renderer is running any
        // of them, the new frame is not applied directly.
        if (renderer == null || !renderer.isActive(7) && !renderer.isActive(8)
                && !renderer.isActive(5) && !renderer.isActive(6)) {
            this.top = roundedY;
            this.left = roundedX;
            this.width = roundedWidth;
            this.height = roundedHeight;
            this.updateLayout();
        } else {
            // a running transition owns the frame: keep the current layout and record the target values
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            int px = this.left;
            int py = this.top;
            view.layout(px, py, this.width + px, this.height + py);
            // The targets wait in attributes under the same keys checked in isActive above.
            this.attributes.put(8, roundedX);
            this.attributes.put(7, roundedY);
            this.attributes.put(5, roundedWidth);
            this.attributes.put(6, roundedHeight);
        }

        // --- border ---
        EdgeInsets border = new EdgeInsets();
        // Border widths come from slot 8 and go to the manager per side; without them the earlier
        // widths are left as they are.
        int borderOffset = layoutMetrics.b(8);
        if (borderOffset != 0) {
            border.a(borderOffset + layoutMetrics.a, layoutMetrics.b);
        } else {
            border = null;
        }
        if (border != null) {
            AppLogBridge.logDebug("a", "border: " + border.b.getFloat(border.a) + ". "
                    + border.getTop() + ". " + border.getRight() + ". " + border.getBottom());
            this.applyBorder(view, border);
        }

        // --- padding ---
        EdgeInsets padding = new EdgeInsets();
        // Padding comes from slot 6; a missing padding makes the content bounds the whole frame.
        int paddingOffset = layoutMetrics.b(6);
        if (paddingOffset != 0) {
            padding.a(paddingOffset + layoutMetrics.a, layoutMetrics.b);
        } else {
            padding = null;
        }

        // --- bounds ---
        Size frameSize = frame.getSize();
        // Bounds are in view-local coordinates: a 300x200 frame with padding 10 on every side
        // gives (10, 10, 290, 190). drawUnderlay sizes and places the image against these bounds.
        RectF contentBounds = padding == null
                ? new RectF(0.0f, 0.0f, frameSize.b.getFloat(frameSize.a), frameSize.getHeight())
                : new RectF(padding.b.getFloat(padding.a),
                padding.getTop(),
                frameSize.b.getFloat(frameSize.a) - padding.getRight(),
                frameSize.getHeight() - padding.getBottom());
        this.applyBounds(view, contentBounds);

        // --- overflow inset (Overflowable) ---
        if (view instanceof Overflowable) {
            EdgeInsets overflowInset = new EdgeInsets();
            // The overflow inset from slot 12 is rounded to whole pixels per side.
            int ovfOff = layoutMetrics.b(12);
            if (ovfOff != 0) {
                overflowInset.a(ovfOff + layoutMetrics.a, layoutMetrics.b);
            } else {
                overflowInset = null;
            }
            if (overflowInset != null) {
                int l = MathKt.roundToInt(overflowInset.b.getFloat(overflowInset.a));
                int t = MathKt.roundToInt(overflowInset.getTop());
                int r = MathKt.roundToInt(overflowInset.getRight());
                int b = MathKt.roundToInt(overflowInset.getBottom());
                boolean nonZero;
                // An all-zero inset is not pushed, so this method then leaves the view's current
                // inset untouched.
                nonZero = (l == 0 && t == 0 && r == 0 && b == 0) ? false : true;
                if (nonZero) {
                    ((Overflowable)view).setOverflowInset(l, t, r, b);
                }
            }
        }

        // --- surface relayout ---
        ViewParent parent = view.getParent();
        // Only an HWSurfaceView parent is asked to lay out again after the child's frame changes.
        if (parent instanceof HWSurfaceView) {
            AppLogBridge.logInfo("SurfaceMountingManager", "requestLayout");
            AppLogBridge.logInfo("HWSurfaceView", "width=" + roundedWidth + "  height=" + roundedHeight);
            parent.requestLayout();
        }
    }

    /**
     * Applies the cached frame: measures the view at exactly width x height, places it at left/top
     * and redraws it. onBind calls it when no transition holds the frame.
     */
    public void updateLayout() {
        T view;
        view = this.view;
        if (view == null) {
            return;
        }

        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            );
        int left = this.left;
        int top = this.top;
        view.layout(left, top, width + left, height + top);
        view.invalidate();
    }

    /**
     * Side indexes are 0 left, 1 top, 2 right and 3 bottom, the same order used by the border
     * colour and style setters; the first inset field is the left one.
     */
    public void applyBorder(@NotNull T view, @NotNull EdgeInsets insets) {
        HWViewBackgroundManager manager = this.backgroundManager;
        if (manager != null) {
            manager.setBorderWidth(1, insets.getTop());
        }

        manager = this.backgroundManager;
        if (manager != null) {
            manager.setBorderWidth(0, insets.b.getFloat(insets.a));
        }

        manager = this.backgroundManager;
        if (manager != null) {
            manager.setBorderWidth(2, insets.getRight());
        }

        manager = this.backgroundManager;
        if (manager != null) {
            manager.setBorderWidth(3, insets.getBottom());
        }
    }

    public void applyBounds(@NotNull T view, @NotNull RectF bounds) {
        HWViewBackgroundManager manager = this.backgroundManager;
        if (manager != null) {
            // The bounds are copied into the manager's existing rectangle, so the same RectF
            // object stays in place.
            manager.contentBounds.set(bounds);
        }
    }

    @HawkProp(name = 68)
    public void setBackgroundColor(@NotNull T view, int backgroundColor) {
        // The colour is only stored under attribute key 2, not applied to the view in this method.
        this.attributes.put(2, backgroundColor);
    }

    @HawkProp(name = 73)
    public void setBackgroundPosition(@NotNull T view, @NotNull BackgroundPositionSpec position) {
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            // Each field is optional: a missing percent flag reads as false, a missing x or y as
            // 0, and any non-zero flag byte means percent.
            int xPercentOffset = position.b(4);
            boolean xPercent = xPercentOffset != 0 && position.b.get(xPercentOffset + position.a) != 0;
            int yPercentOffset = position.b(6);
            boolean yPercent = yPercentOffset != 0 && position.b.get(yPercentOffset + position.a) != 0;
            int xOffset = position.b(8);
            float x = xOffset != 0 ? position.b.getFloat(xOffset + position.a) : 0.0f;
            int yOffset = position.b(10);
            float y = yOffset != 0 ? position.b.getFloat(yOffset + position.a) : 0.0f;
            hWViewBackgroundManager.backgroundPosition =
                    new HWViewBackgroundManager.BackgroundPosition(xPercent, yPercent, x, y);
            AppLogBridge.logDebug("HWViewBackgroundManager", "imgPos: xPercent = " + xPercent
                    + " yPercent = " + yPercent + " x = " + x + " y = " + y);
        }
    }

    @HawkProp(name = 70)
    public void setBackgroundRepeatX(@NotNull T view, int backgroundRepeat) {
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            // 1 draws a single column, 0 tiles back before the offset, and any other value tiles
            // forward, as drawUnderlay reads it.
            hWViewBackgroundManager.repeatX = backgroundRepeat;
            AppLogBridge.logDebug("HWViewBackgroundManager", "mRepeatX = " + backgroundRepeat);
        }
    }

    @HawkProp(name = 71)
    public void setBackgroundRepeatY(@NotNull T view, int backgroundRepeat) {
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            // Same meaning as repeatX, for rows.
            hWViewBackgroundManager.repeatY = backgroundRepeat;
            AppLogBridge.logDebug("HWViewBackgroundManager", "mRepeatY = " + backgroundRepeat);
        }
    }

    @HawkProp(name = 72)
    public void setBackgroundSize(@NotNull T view, @NotNull BackgroundSizeSpec sizeSpec) {
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            int typeOffset = sizeSpec.b(4);
            // A missing type reads as 0, which drawUnderlay treats as keeping the image's own
            // size.
            byte type = typeOffset != 0 ? sizeSpec.b.get(typeOffset + sizeSpec.a) : (byte) 0;
            int widthPercentOffset = sizeSpec.b(6);
            boolean widthPercent = widthPercentOffset != 0 && sizeSpec.b.get(widthPercentOffset + sizeSpec.a) != 0;
            int heightPercentOffset = sizeSpec.b(8);
            boolean heightPercent = heightPercentOffset != 0 && sizeSpec.b.get(heightPercentOffset + sizeSpec.a) != 0;
            int widthOffset = sizeSpec.b(10);
            float width = widthOffset != 0 ? sizeSpec.b.getFloat(widthOffset + sizeSpec.a) : 0.0f;
            int heightOffset = sizeSpec.b(12);
            float height = heightOffset != 0 ? sizeSpec.b.getFloat(heightOffset + sizeSpec.a) : 0.0f;
            hWViewBackgroundManager.backgroundSize =
                    new HWViewBackgroundManager.BackgroundSize(type, widthPercent, heightPercent, width, height);
            AppLogBridge.logDebug("HWViewBackgroundManager", "imgPos: type = " + (int) type
                    + " widthPercent = " + widthPercent + " heightPercent = " + heightPercent
                    + " width = " + width + " height = " + height);
        }
    }

    @HawkProp(name = 69)
    public void setBackgroundUrl(@NotNull T view, @NotNull String backgroundUrl) {
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            hWViewBackgroundManager.view.getContext();
            // Each call replaces the image drawable with a new one built from the URL and
            // connected to the manager's callback.
            hWViewBackgroundManager.imageDrawable = new HawkBackgroundDrawable(backgroundUrl);
            hWViewBackgroundManager.imageDrawable.callback = hWViewBackgroundManager.callback;
        }
    }

    @HawkProp(name = 5)
    public void setBorderColorBottom(@NotNull T view, int borderColor) {
        // The ARGB colour is split into its 24-bit RGB part and its alpha byte, both as floats;
        // 0x80FF0000 gives 16711680 and 128. Any 24-bit value fits a float exactly.
        float f = (float)(borderColor & 0xFFFFFF);
        float f2 = borderColor >>> 24;
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            // Side index 3 is the bottom.
            hWViewBackgroundManager.setBorderColor(3, f, f2);
        }
    }

    @HawkProp(name = 6)
    public void setBorderColorLeft(@NotNull T view, int borderColor) {
        float f = (float)(borderColor & 0xFFFFFF);
        float f2 = borderColor >>> 24;
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            // Side index 0 is the left.
            hWViewBackgroundManager.setBorderColor(0, f, f2);
        }
    }

    @HawkProp(name = 4)
    public void setBorderColorRight(@NotNull T view, int borderColor) {
        float f = (float)(borderColor & 0xFFFFFF);
        float f2 = borderColor >>> 24;
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            // Side index 2 is the right.
            hWViewBackgroundManager.setBorderColor(2, f, f2);
        }
    }

    @HawkProp(name = 3)
    public void setBorderColorTop(@NotNull T view, int borderColor) {
        float f = (float)(borderColor & 0xFFFFFF);
        float f2 = borderColor >>> 24;
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            // Side index 1 is the top.
            hWViewBackgroundManager.setBorderColor(1, f, f2);
        }
    }

    @HawkProp(name = 9)
    public void setBorderLeftBottom(@NotNull T view, float borderLeftBottom) {
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            // Corner indexes follow a different order from the sides: 0 left-bottom, 1 left-top, 2
            // right-top, 3 right-bottom; the radius comes first and the index second.
            hWViewBackgroundManager.setBorderRadius(borderLeftBottom, 0);
        }
    }

    @HawkProp(name = 7)
    public void setBorderLeftTop(@NotNull T view, float borderLeftTop) {
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            hWViewBackgroundManager.setBorderRadius(borderLeftTop, 1);
        }
    }

    @HawkProp(name = 10)
    public void setBorderRightBottom(@NotNull T view, float borderRightBottom) {
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            hWViewBackgroundManager.setBorderRadius(borderRightBottom, 3);
        }
    }

    @HawkProp(name = 8)
    public void setBorderRightTop(@NotNull T view, float borderRightTop) {
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            hWViewBackgroundManager.setBorderRadius(borderRightTop, 2);
        }
    }

    @HawkProp(name = 13)
    public void setBorderStyleBottom(@NotNull T view, int borderStyle) {
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            // Style comes first and the side index second, with the same side indexes as the
            // border widths.
            hWViewBackgroundManager.setBorderStyle(borderStyle, 3);
        }
    }

    @HawkProp(name = 14)
    public void setBorderStyleLeft(@NotNull T view, int borderStyle) {
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            hWViewBackgroundManager.setBorderStyle(borderStyle, 0);
        }
    }

    @HawkProp(name = 12)
    public void setBorderStyleRight(@NotNull T view, int borderStyle) {
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            hWViewBackgroundManager.setBorderStyle(borderStyle, 2);
        }
    }

    @HawkProp(name = 11)
    public void setBorderStyleTop(@NotNull T view, int borderStyle) {
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            hWViewBackgroundManager.setBorderStyle(borderStyle, 1);
        }
    }

    @HawkProp(name = 67)
    public void setLinearGradient(@NotNull T view, @NotNull LinearGradientSpec gradientSpec) {
        HWViewBackgroundManager hWViewBackgroundManager = this.backgroundManager;
        if (hWViewBackgroundManager != null) {
            int defaultValue = BackgroundDrawable.DEFAULT_VALUE;
            // The new gradient replaces any earlier one and, in drawUnderlay, hides the background
            // image while it is set.
            hWViewBackgroundManager.linearGradient = BackgroundDrawable.GradientFactory.create(gradientSpec);
        }
    }

    @HawkProp(name = 26)
    public final void setOpacity(@NotNull T view, float opacity) {
        // Opacity is stored under attribute key 1 rather than set on the view here.
        this.attributes.put(1, opacity);
    }

    @HawkProp(name = 19)
    public final void setShadowColor(@NotNull T view, int shadowColor) {
        // Below API 28 the shadow colour is ignored.
        if (Build.VERSION.SDK_INT >= 28) {
            view.setOutlineAmbientShadowColor(shadowColor);
            view.setOutlineSpotShadowColor(shadowColor);
        }
    }

    @HawkProp(name = 31)
    public final void setTransform(@NotNull View view, @Nullable TransformSpec transform) {
        ViewTransformer.TransformDecomposition decomposed;
        if (transform == null) {
            // A null transform stores the identity decomposition, which clears any earlier
            // transform.
            decomposed = ViewTransformer.TransformDecomposition.IDENTITY;
        } else {
            float m0 = transform.getValue(0);
            float m1 = transform.getValue(1);
            float m2 = transform.getValue(2);
            float m3 = transform.getValue(3);
            float translateX = transform.getValue(4);
            float translateY = transform.getValue(5);
            // m0 to m3 form the 2D matrix and values 4 and 5 the translation; scaleX is the length
            // of the first column.
            float scaleX = (float)Math.sqrt(m1 * m1 + m0 * m0);
            ViewTransformer.TransformDecomposition base;
            // A nearly zero first column cannot give a direction, so only the translation is kept
            // and scale, rotation and skew are zero.
            if (scaleX < 0.0001) {
                base = new ViewTransformer.TransformDecomposition(translateX, translateY, 0.0f, 0.0f, 0.0f, 0.0f);
            } else {
                // decompose the 2D affine matrix into scale, rotation and skew
                float cos = m0 / scaleX;
                float sin = m1 / scaleX;
                // Rotation is the first column's angle in degrees; a 90 degree rotation (m0 0, m1
                // 1, m2 -1, m3 0) gives scaleX 1, rotation 90, skew 0 and scaleY 1.
                double rotation = (float)Math.atan2(sin, cos) * 180.0 / 3.141592653589793;
                // Skew is the second column's share along the first column's direction; what is
                // left over gives scaleY.
                float skew = (m1 * m3 + m0 * m2) / scaleX;
                float restX = m2 - cos * skew;
                float restY = m3 - sin * skew;
                float scaleY = (float)Math.sqrt(restY * restY + restX * restX);
                base = new ViewTransformer.TransformDecomposition(translateX, translateY, scaleX, scaleY, (float)rotation, skew);
            }

            int originXOffset = transform.b(4);
            // Transform origin sits at slots 4 and 6 and defaults to 0 when absent.
            float originX = originXOffset != 0 ? transform.b.getFloat(originXOffset + transform.a) : 0.0f;
            int originYOffset = transform.b(6);
            float originY = originYOffset != 0 ? transform.b.getFloat(originYOffset + transform.a) : 0.0f;

            float scaleYValue = base.scaleY;
            float rotationValue = base.rotation;
            float translateXValue = base.translateX;
            float translateYValue = base.translateY;
            float scaleXValue = base.scaleX;
            float skewXValue = base.skewX;
            float skewYValue = base.skewY;

            decomposed = new ViewTransformer.TransformDecomposition(translateXValue, translateYValue, scaleXValue,
                    scaleYValue, rotationValue, skewXValue, skewYValue, originX, originY);
        }

        // The result waits under attribute key 19 and is not applied to the view in this method.
        this.attributes.put(19, decomposed);
    }

    @HawkProp(name = 74)
    public final void setTransitionStyle(@NotNull T view, @NotNull TransitionStyleSpec transitionStyle) {
        AnimationManager<T, E> animationManager = this.renderer;
        if (animationManager != null) {
            // The style becomes the renderer's current animation and stays there until the next
            // call or until resetView clears it.
            animationManager.currentAnimation = transitionStyle;
        }
    }

}
