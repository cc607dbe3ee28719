/*
 * Image span that positions its drawable with one of several vertical alignment modes, plus a
 * fixed vertical offset and left and right padding. Each constructor takes a defaultsMask whose
 * bits reset the alignment to 2 or reset an offset or padding to 0. draw reuses a weakly held
 * drawable and translates the canvas by the mode's offset. getSize reports the padded width and,
 * in mode 2, rewrites the line metrics so the line is centered on the image.
 */
package app.span2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlignedImageSpan extends ImageSpan {
    public final int verticalOffset;
    public final int leftPadding;
    public final int rightPadding;
    @Nullable
    public WeakReference<Drawable> drawableRef;

    // each set bit of defaultsMask replaces the matching argument with its default value
    public AlignedImageSpan(Context context, int resourceId, int verticalAlignment, int leftPadding, int rightPadding, int verticalOffset, int defaultsMask) {
        // A mask of 0x24 gives alignment 2 and verticalOffset 0 but keeps both paddings as passed.
        super(context, resourceId, (defaultsMask & 4) != 0 ? 2 : verticalAlignment);
        this.verticalOffset = (defaultsMask & 0x20) != 0 ? 0 : verticalOffset;
        this.leftPadding = (defaultsMask & 8) != 0 ? 0 : leftPadding;
        this.rightPadding = (defaultsMask & 0x10) != 0 ? 0 : rightPadding;
    }

    // each set bit of defaultsMask replaces the matching argument with its default value
    public AlignedImageSpan(Drawable d, int verticalAlignment, int leftPadding, int rightPadding, int verticalOffset, int defaultsMask) {
        // Without the resourceId argument the bits are one lower: 2 alignment, 4 left padding, 8
        // right padding and 0x10 offset.
        super(d, (defaultsMask & 2) != 0 ? 2 : verticalAlignment);
        this.verticalOffset = (defaultsMask & 0x10) != 0 ? 0 : verticalOffset;
        this.leftPadding = (defaultsMask & 4) != 0 ? 0 : leftPadding;
        this.rightPadding = (defaultsMask & 8) != 0 ? 0 : rightPadding;
    }

    @Override
    public void draw(@NotNull Canvas canvas, @Nullable CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        // The drawable is reused while the weak reference still holds it; otherwise it is fetched
        // and cached again.
        Drawable b = this.drawableRef != null ? (Drawable) this.drawableRef.get() : null;
        if (b == null) {
            b = getDrawable();
            this.drawableRef = new WeakReference(b);
            b = getDrawable();
        }
        int transY = 0;
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Mode 2 centers the image on the text between ascent and descent. With y 100, ascent -30,
        // descent 10 and image height 20, transY is 100+10-20-10 = 80, so the image spans 80 to
        // 100, which is centered on 90.
        switch (getVerticalAlignment()) {
            case 0:
                transY = bottom - b.getBounds().bottom;
                break;
            case 1:
                transY = (bottom - b.getBounds().bottom) - fm.descent;
                break;
            case 2:
                transY = ((y + fm.descent) - ((fm.descent - fm.ascent) / 2)) - ((b.getBounds().bottom - b.getBounds().top) / 2);
                break;
            case 3:
                transY = bottom - (fm.descent - fm.ascent);
                break;
            default:
                transY = bottom - (fm.descent - fm.top);
                break;
        }
        // The left padding shifts the image right within the width that getSize reserves. save and
        // restore keep this translation from affecting later drawing on the canvas.
        canvas.translate(((float) this.leftPadding) + x, (float) (transY + this.verticalOffset));
        b.draw(canvas);
        canvas.restore();
    }

    /**
     * The width is the right bound plus both paddings, so right 24 with paddings 4 and 6 gives 34.
     * In mode 2 the local named baseline is the text midpoint: for ascent -30, descent 10 and
     * height 20, it is -10, so the metrics become -20 to 0.
     */
    public int getSize(@NotNull Paint paint, @NotNull CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Rect r = getDrawable().getBounds();
        if (fm != null) {
            if (getVerticalAlignment() == 2) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                int bottom = pfm.descent;
                int top = pfm.ascent;
                int height = r.bottom - r.top;
                int distance = bottom - top;
                int baseline = (distance / 2) + top;
                fm.top = baseline - (height / 2);
                fm.ascent = fm.top;
                fm.bottom = baseline + (height / 2);
                fm.descent = fm.bottom;
            }
        }
        return ((r.right + this.leftPadding) + 0) + this.rightPadding;
    }
}
