/*
 * Declares label width measurement against an integer limit and a setter for a nullable click
 * callback. JumpIconCheck decides from a label's font style and jump fields whether a jump icon
 * may be shown.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel;

import com.torveria.duapp.libs.frontlabel.ProductFrontLabelFontStyle;
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FrontLabelClickable {
    float measureLabelWidth(@NotNull ProductFrontLabelInfo info, int limit);

    /**
     * The callback takes the ProductFrontLabelInfo as its single argument and may be null.
     */
    void setOnLabelClick(@Nullable Function1<? super ProductFrontLabelInfo, Unit> function1);

    final class JumpIconCheck {
        // true when the background or frame color is 0 and the label has both a jump url and a jump icon
        public static boolean canShowJumpIcon(@NotNull ProductFrontLabelInfo info) {
            ProductFrontLabelFontStyle fontStyle = info.getFontStyle();
            // The result starts false and becomes true only at the final step, once both jump
            // strings are non-empty.
            boolean result = false;
            Integer textBgColor;
            // A text background color of exactly 0 skips the frame check. A null or non-zero
            // background then requires a font style whose frame color is 0, so a null font style
            // always returns false.
            if (fontStyle == null || (textBgColor = fontStyle.getTextBgColor()) == null || textBgColor.intValue() != 0) {
                ProductFrontLabelFontStyle style = info.getFontStyle();
                if (style == null) {
                    return result;
                }
                Integer frameColor = style.getFrameColor();
                if (frameColor == null || frameColor.intValue() != 0) {
                    return result;
                }
            }
            String jumpUrl = info.getJumpUrl();
            // With a frame color of 0, a jump URL and a jump icon that are both non-empty give
            // true; an empty jump URL gives false whatever the colors are.
            if (jumpUrl != null && jumpUrl.length() > 0) {
                String jumpIcon = info.getJumpIcon();
                if (jumpIcon != null && jumpIcon.length() > 0) {
                    result = true;
                }
            }
            return result;
        }
    }
}
