/*
 * Draws a drawable inline with text so that its vertical centre lines up with the centre of the
 * font's ascent-to-descent band. getSize reserves the drawable's advance and rewrites the line's
 * font metrics around that centre. draw then translates the canvas to the computed position and
 * paints the drawable there. Between draws, the drawable is cached in a weak reference.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CenteredImageSpan extends ImageSpan {

    public @Nullable WeakReference<Drawable> drawableRef;

    public CenteredImageSpan(final Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(
            final @NotNull Canvas canvas,
            final @NotNull CharSequence text,
            final int start,
            final int end,
            final float x,
            final int top,
            final int y,
            final int bottom,
            final @NotNull Paint paint
    ) {
        // The weak reference may have been cleared. In that case the drawable is fetched again and
        // re-cached before drawing.
        final Drawable b = drawableRef != null ? drawableRef.get() : null;
        Drawable dr = b;
        if (b == null) {
            final Drawable b2 = getDrawable();
            drawableRef = new WeakReference<>(b2);
            dr = getDrawable();
        }
        canvas.save();
        // 获取字体度量信息
        final Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 计算文本占据的高度
        int fontHeight = fm.descent - fm.ascent;
        // 计算文本的中心线位置
        final int center = y + fm.descent - fontHeight / 2;
        // 计算图标高度
        int iconHeight = dr.getBounds().bottom - dr.getBounds().top;
        // 计算需要居中的位置，使图标的中心对准文本的中心
        final int translationY = center - iconHeight / 2;
        // 将位置偏移到计算出的居中位置
        canvas.translate(x, translationY);
        dr.draw(canvas);
        canvas.restore();
    }

    // 返回图片宽度，并调整字体度量使图片垂直居中
    @Override
    public int getSize(
            final @NotNull Paint paint,
            final @NotNull CharSequence text,
            final int start,
            final int end,
            final @Nullable Paint.FontMetricsInt fm
    ) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            // 获取字体度量信息
            final Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // 计算文本占据的高度
            int fontHeight = fontMetrics.descent - fontMetrics.ascent;
            // 计算文本的中心位置
            int centerY = fontMetrics.ascent + fontHeight / 2;
            // 计算图片高度的一半
            int imageHalfHeight = (rect.bottom - rect.top) / 2;
            // 设置字体度量信息，使图片居中对齐
            fm.ascent = centerY - imageHalfHeight;
            fm.top = fm.ascent;
            fm.bottom = centerY + imageHalfHeight;
            fm.descent = fm.bottom;
        }
        // bounds.right is returned as the advance, which equals the image width only when the
        // bounds start at x = 0.
        return rect.right;
    }
}
