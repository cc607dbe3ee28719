/*
 * Root component that holds the surface. setup seeds the component's bounds from the
 * HWSurfaceView's initial width and height. onBind reads the child layout metrics and frame from
 * the bound Record and compares the new size with the stored right and bottom values. Only when
 * the size differs does it notify the surface and store the new bounds. Both methods skip the
 * surface work unless the view is an HWSurfaceView. updateLayout is overridden empty, so the base
 * layout step does not run here.
 */
package com.torveria.duapp.hawk.render.components;

import android.view.View;
import android.widget.FrameLayout;

import com.torveria.duapp.hawk.common.HWSurfaceView;
import com.torveria.duapp.hawk.event.BaseEventEmitter;
import com.torveria.duapp.hawk.event.EventEmitterWrapper;
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext;

import action.AppLogBridge;

import java.nio.ByteBuffer;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

import schema.LayoutMetrics;
import schema.Line;
import schema.Point2;
import schema.Record;

public final class HawkRootComponentInstance extends ViewGroupComponent2 {

    @Override
    public final long getViewId() {
        return 7911182L;
    }

    @Override
    public final void setup(@NotNull View view) {
        FrameLayout layout = (FrameLayout) view;
        super.setup(layout);

        if (layout instanceof HWSurfaceView) {
            HWSurfaceView hwSurfaceView = (HWSurfaceView) layout;
            int initWidth = hwSurfaceView.getHwSurfaceImpl().getInitWidth();
            int initHeight = hwSurfaceView.getHwSurfaceImpl().getInitHeight();
            // Bounds start at the origin with the surface's initial size, so a first bind carrying
            // that same size is logged as unchanged and does not call onRootSizeChanged.
            top = 0;
            left = 0;
            right = initWidth;
            bottom = initHeight;
        }
    }

    @Override
    public final void onBind(@NotNull Record record) {
        View view = this.view;
        HWSurfaceView hwSurfaceView = null;

        if (view instanceof HWSurfaceView) {
            hwSurfaceView = (HWSurfaceView) view;
        }
        if (hwSurfaceView == null) {
            return;
        }

        LayoutMetrics childRecord = new LayoutMetrics();
        // An offset of 0 means the record has no layout-metrics field; that case is logged and
        // bind stops with the bounds left as they were.
        int metricsOffset = record.b(16);
        if (metricsOffset != 0) {
            childRecord.c(record.a(metricsOffset + record.a), record.b);
        } else {
            childRecord = null;
        }
        if (childRecord == null) {
            AppLogBridge.logErrorWithTag("HWRootViewComponentInstance", "childLayoutMetrics为空 child:" + record.getTimestamp() + " " + record.getName());
            return;
        }

        Line frame = new Line();
        // The same zero-offset check, this time for the frame inside the metrics; a missing frame
        // also logs and returns early.
        int frameOffset = childRecord.b(4);
        if (frameOffset != 0) {
            frame.a(frameOffset + childRecord.a, childRecord.b);
        } else {
            frame = null;
        }
        if (frame == null) {
            AppLogBridge.logErrorWithTag("HWRootViewComponentInstance", "frame为空 child:" + record.getTimestamp() + " " + record.getName());
            return;
        }

        // frame 前两个 float 为位置，position 中为宽高
        int x = frame.a;
        ByteBuffer rect = frame.b;
        if (rect == null) {
            x = 0;
        }

        Point2 position = frame.getPosition();

        // Each value is rounded to whole pixels (359.6 becomes 360), so the comparisons below work
        // on ints and ignore sub-pixel jitter.
        int newLeft = MathKt.roundToInt(rect.getFloat(x));
        int newTop = MathKt.roundToInt(rect.getFloat(x + 4));
        // right and bottom receive the width and height from position, so these fields hold a size
        // rather than far edges, matching what setup stored.
        int newRight = MathKt.roundToInt(position.b.getFloat(position.a));
        int newBottom = MathKt.roundToInt(position.getY());

        // Only width and height are compared. A move alone, such as left going from 0 to 10 with
        // the same 1080*1920 size, is logged as unchanged, and the stored left and top stay stale.
        if (right == newRight && bottom == newBottom) {
            AppLogBridge.logErrorWithTag("HawkSurface", "size没变化 " + newRight + "*" + newBottom);
        } else {
            AppLogBridge.logErrorWithTag("HawkSurface", "size变化 newSize:" + newRight + "*" + newBottom + "  oldSize:" + right + "*" + bottom);
            // The surface is told first, then all four fields are stored, so the next bind
            // compares against this size.
            hwSurfaceView.getHwSurfaceImpl().onRootSizeChanged(newRight, newBottom);
            this.top = newTop;
            this.left = newLeft;
            this.right = newRight;
            this.bottom = newBottom;
        }
    }

    @Override
    public final void updateLayout() {
    }

    @Override
    public final EventEmitterWrapper createEventEmitter(long viewId) {
        return new BaseEventEmitter(viewId);
    }

    @Override
    public final View createView(@NotNull HawkRuntimeContext hawkRuntimeContext) {
        return new FrameLayout(hawkRuntimeContext);
    }

    public HawkRootComponentInstance(@NotNull HawkRuntimeContext hawkRuntimeContext) {
        super(hawkRuntimeContext);
    }
}
