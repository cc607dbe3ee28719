/*
 * Holds the truncation mode views use when text does not fit, fixed in a static initializer to an
 * ellipsis at the end of the text.
 */
package app.ui.style;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

public final class ViewConstants {
    /**
     * Assigned exactly once in the static block to TruncateAt.END; being static final, it cannot
     * change after the class has been initialized.
     */
    @NotNull
    public static final TextUtils.TruncateAt ellipsizeAt;

    static {
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        ImageView.ScaleType scaleType2 = ImageView.ScaleType.CENTER_CROP;
        ImageView.ScaleType scaleType3 = ImageView.ScaleType.CENTER;
        ImageView.ScaleType scaleType4 = ImageView.ScaleType.CENTER_INSIDE;
        ImageView.ScaleType scaleType5 = ImageView.ScaleType.FIT_CENTER;
        ImageView.ScaleType scaleType6 = ImageView.ScaleType.FIT_END;
        ImageView.ScaleType scaleType7 = ImageView.ScaleType.MATRIX;
        ImageView.ScaleType scaleType8 = ImageView.ScaleType.FIT_START;
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        GradientDrawable.Orientation orientation2 = GradientDrawable.Orientation.TR_BL;
        GradientDrawable.Orientation orientation3 = GradientDrawable.Orientation.RIGHT_LEFT;
        GradientDrawable.Orientation orientation4 = GradientDrawable.Orientation.BR_TL;
        GradientDrawable.Orientation orientation5 = GradientDrawable.Orientation.BOTTOM_TOP;
        GradientDrawable.Orientation orientation6 = GradientDrawable.Orientation.BL_TR;
        GradientDrawable.Orientation orientation7 = GradientDrawable.Orientation.LEFT_RIGHT;
        GradientDrawable.Orientation orientation8 = GradientDrawable.Orientation.TL_BR;
        ellipsizeAt = TextUtils.TruncateAt.END;
        TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.MARQUEE;
        TextUtils.TruncateAt truncateAt2 = TextUtils.TruncateAt.MIDDLE;
        TextUtils.TruncateAt truncateAt3 = TextUtils.TruncateAt.START;
    }
}
