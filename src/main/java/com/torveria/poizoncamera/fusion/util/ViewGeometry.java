/*
 * Computes rectangles between views for screenshot cropping. getRelativeRect expresses one view's
 * bounds relative to another through their nearest shared ancestor. getFittedRect converts such a
 * rectangle into bottom-up coordinates, optionally limited to a band whose height follows
 * aspectRatio and whose position follows gravity. Both static fields are shared global state read
 * only by getFittedRect, so callers set them before fitting.
 */
package com.torveria.poizoncamera.fusion.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import com.torveria.poizoncamera.fusion.DisplayGravity;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 计算视图之间的相对位置以及截图区域
 */
public final class ViewGeometry {
    /**
     * Vertical placement of the aspect-ratio band in getFittedRect: Center and Bottom shift the
     * band, and every other value pins it to the top.
     */
    @NotNull
    public static DisplayGravity gravity = DisplayGravity.None;
    /**
     * Target width-to-height ratio. Zero or negative disables banding, so getFittedRect only flips
     * the rectangle vertically.
     */
    public static float aspectRatio;

    /**
     * 计算 source 相对于 target 的位置（两者需有共同的父布局）
     */
    public static @Nullable Rect getRelativeRect(@Nullable View source, @Nullable View target) {
        if (target == null || source == null) {
            return null;
        }
        // Collects every ancestor of target. The variables prefixed source hold target's data and
        // vice versa: target is the reference and source is the view being located.
        HashSet<ViewParent> sourceParentTree = new HashSet<>();

        ViewParent sourceRoot = target.getParent();
        while (sourceRoot != null) {
            sourceParentTree.add(sourceRoot);
            sourceRoot = sourceRoot.getParent();
        }
        // Walks up from source to the first ancestor that is also in target's chain, which is the
        // nearest common ancestor; without one the result is null.
        ViewParent parentTarget = source.getParent();
        while (true) {
            if (parentTarget != null) {
                if (sourceParentTree.contains(parentTarget)) {
                    break;
                }
                parentTarget = parentTarget.getParent();
            } else {
                parentTarget = null;
                break;
            }
        }

        if (parentTarget == null) {
            return null;
        }
        // Offset of target inside the common ancestor, summing getLeft/getTop of target and of
        // each View ancestor below that ancestor.
        int sourceLeft = target.getLeft();
        int sourceTop = target.getTop();

        ViewParent viewParent = target.getParent();
        while (true) {
            if (viewParent != parentTarget && viewParent != null) {
                if (viewParent instanceof View) {
                    sourceLeft += ((View) viewParent).getLeft();
                    sourceTop += ((View) viewParent).getTop();
                }
                viewParent = viewParent.getParent();
            } else {
                // Same accumulation for source. The difference gives source's position relative to
                // target, with source's size; for example, target at (10,120) and source at
                // (30,40) in the ancestor yield left 20, top -80.
                int targetLeft = source.getLeft();
                int targetTop = source.getTop();
                ViewParent parent = source.getParent();
                while (parent != null && parent != parentTarget) {
                    if (parent instanceof View) {
                        targetLeft += ((View) parent).getLeft();
                        targetTop += ((View) parent).getTop();
                    }
                    parent = parent.getParent();
                }
                int left = targetLeft - sourceLeft;
                int top = targetTop - sourceTop;
                int width = source.getWidth();
                int right = left + width;
                int height = source.getHeight();
                return new Rect(left, top, right, top + height);
            }
        }
    }

    /**
     * 获取和目标比例相符的rect(用于截图)
     */
    public static @Nullable Rect getFittedRect(@Nullable Rect rect, @NotNull View source) {
        if (rect == null) {
            return null;
        }
        int offsetX = rect.left;
        // The rectangle must lie within source's left/top/right/bottom, which are source's bounds
        // in its parent's coordinates; otherwise the result is null.
        if (offsetX >= source.getLeft() && offsetX <= source.getRight() && rect.right >= source.getLeft() && rect.right <= source.getRight() && rect.top >= source.getTop() && rect.top <= source.getBottom() && rect.bottom >= source.getTop() && rect.bottom <= source.getBottom()) {
            int offsetY;
            int y;
            int height;
            if (aspectRatio <= 0.0f) {
                // Vertical flip to a bottom-up origin: top becomes height minus bottom, and bottom
                // becomes height minus top.
                offsetX = rect.left;
                offsetY = source.getHeight() - (rect.top + rect.height());
                y = rect.right;
                height = source.getHeight();
                int i = rect.top;
                return new Rect(offsetX, offsetY, y, height - i);
            }
            int height2 = source.getHeight();
            if (height2 == 0) {
                return null;
            }
            float ratio = (float) source.getWidth() / height2;
            // A target ratio narrower than the view's own ratio falls back to the plain flip.
            if (aspectRatio < ratio) {
                offsetX = rect.left;
                offsetY = source.getHeight() - (rect.top + rect.height());
                y = rect.right;
                height = source.getHeight();
                int i = rect.top;
                return new Rect(offsetX, offsetY, y, height - i);
            }
            // Band height at full view width. For example, a 1080x1920 view with aspectRatio 0.75
            // gives 1440, and Center places the band at 240..1680.
            float scaledHeight = source.getWidth() / aspectRatio;
            if (scaledHeight <= source.getHeight()) {
                switch (gravity) {
                    case Center:
                        offsetY = (int) (((source.getHeight() - scaledHeight) / 2) + 0.5d);
                        break;
                    case Bottom:
                        offsetY = (int) ((source.getHeight() - scaledHeight) + 0.5f);
                        break;
                    default:
                        offsetY = 0;
                }
                Rect rect2 = new Rect(0, offsetY, source.getWidth(), (int) (offsetY + scaledHeight + 0.5f));

                // Inside the band, x is measured from the band's left edge and y is flipped
                // against the band's bottom, so rect (100,300,500,700) becomes (100,980,500,1380).
                // Rectangles outside the band give null.
                if (rect2.contains(rect)) {
                    offsetX = rect.left - rect2.left;
                    offsetY = rect2.bottom - rect.bottom;
                    y = rect.height();
                    height = offsetY + y;
                    return new Rect(offsetX, offsetY, offsetX + rect.width(), height);
                }
                return null;
            }
            return null;
        }
        return null;

    }
}
