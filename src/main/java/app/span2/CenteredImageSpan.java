/*
 * Image span that draws its drawable vertically centered on the text between ascent and descent,
 * and centers the line metrics in getSize the same way. The drawable is held through a weak
 * reference and fetched again once the reference is cleared.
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

public final class CenteredImageSpan extends ImageSpan {
    @Nullable
    public WeakReference<Drawable> drawableRef;

    public void draw(@NotNull Canvas canvas, @NotNull CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        Drawable b = this.drawableRef != null ? (Drawable) this.drawableRef.get() : null;
        if (b == null) {
            b = getDrawable();
            this.drawableRef = new WeakReference(b);
            b = getDrawable();
        }
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // With y 100, ascent -30, descent 10 and image height 20, the translation is 100+10-20-10
        // = 80, centering the image on 90.
        canvas.translate(x, (float) (((y + fm.descent) - ((fm.descent - fm.ascent) / 2)) - ((b.getBounds().bottom - b.getBounds().top) / 2)));
        b.draw(canvas);
        canvas.restore();
    }

    /**
     * Returns the bare right bound with no padding. A non-null fm is always recentered: for ascent
     * -30, descent 10 and height 20, top and ascent become -20 and bottom and descent become 0.
     */
    public int getSize(@NotNull Paint paint, @NotNull CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Rect r = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int bottom = fontMetricsInt.descent;
            int top = fontMetricsInt.ascent;
            int height = r.bottom - r.top;
            int distance = bottom - top;
            int baseline = (distance / 2) + top;
            fm.top = baseline - (height / 2);
            fm.ascent = fm.top;
            fm.bottom = baseline + (height / 2);
            fm.descent = fm.bottom;
        }
        return r.right;
    }

    /**
     * Both constructors keep ImageSpan's default alignment, which draw and getSize never read.
     */
    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable b) {
        super(b);
    }
}
