/*
 * Small TextView helpers. One tags the view with R.id.du_trans_forbid, one applies a font weight
 * on Android P and newer, and one places an icon-font drawable on the left or right side of the
 * text.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_common.product.channel.TypefaceHelper;
import com.torveria.duapp.modules.du_mall_common.widget.IconFontDrawable;

import org.jetbrains.annotations.NotNull;

public final class TextViewUtils {

    /**
     * @Description: 向TextView标记不需要翻译
     */
    public static final void markTransForbid(@NotNull TextView tv) {
        tv.setTag(R.id.du_trans_forbid, "true");
    }

    public static final void applyTypeface(@NotNull TextView view, int weight) {
        // Below API 28 the typeface is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setTypeface(TypefaceHelper.withWeight(view.getTypeface(), weight));
        }
    }

    public static void setTextDrawables(TextView view, int iconRes, int iconSize, String iconColor, int leftPadding, int type) {
        // 0: left, 1: top, 2: right, 3: bottom
        int position;
        // Bit 1 of type puts the icon on the right and otherwise it goes on the left, so positions
        // 1 and 3 are never chosen here.
        if ((type & 1) != 0) {
            position = 2;
        } else {
            position = 0;
        }
        // Bit 64 sets the padding to 0 before it is scaled. For example, type 65 places the icon
        // on the right with no padding.
        if ((type & 64) != 0) {
            leftPadding = 0;
        }
        IconFontDrawable iconLeftDrawable = null;
        // A non-positive iconRes creates no drawable, so the call below clears all four compound
        // drawables.
        if (iconRes > 0) {
            // iconColor must be a string that Color.parseColor accepts, or this throws
            // IllegalArgumentException. The padding rect applies the padding only on its third
            // side.
            iconLeftDrawable = new IconFontDrawable(
                    view.getContext(),
                    view.getContext().getString(iconRes),
                    DesignWidthUtils.scaleWidthDefault(iconSize, 1, false),
                    null,
                    ColorStateList.valueOf(Color.parseColor(iconColor)),
                    new Rect(
                            DesignWidthUtils.scaleWidthDefault(0, 1, false),
                            DesignWidthUtils.scaleWidthDefault(0, 1, false),
                            DesignWidthUtils.scaleWidthDefault(leftPadding, 1, false),
                            DesignWidthUtils.scaleWidthDefault(0, 1, false)
                    ),
                    false,
                    8
            );
            // Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds
            // variant, draws with the drawable's existing bounds.
            iconLeftDrawable.setBounds(0, 0, iconLeftDrawable.getIntrinsicWidth(), iconLeftDrawable.getIntrinsicHeight());
        }
        view.setCompoundDrawables(
                position == 0 ? iconLeftDrawable : null,
                position == 1 ? iconLeftDrawable : null,
                position == 2 ? iconLeftDrawable : null,
                position == 3 ? iconLeftDrawable : null
        );
    }
}
