/*
 * Sets the theme description text. A separator image and the label are appended after the title
 * only when the title, label, the space allowance and the separator's intrinsic width together fit
 * inside the view width minus 30dp. Otherwise only the title is shown.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.FrontLabelUtils;

import app.span2.AlignedImageSpan;

import app.display.ScreenUtils;

public final class ThemeTextUpdater implements Runnable {
    public final QCThemeViewV3 view;
    public final String text;
    public final float textWidth;
    public final float labelWidth;
    public final float whiteSpaceWidth;
    public final String labelText;

    public ThemeTextUpdater(QCThemeViewV3 view, String text, float textWidth, float labelWidth, float whiteSpaceWidth, String labelText) {
        this.view = view;
        this.text = text;
        this.textWidth = textWidth;
        this.labelWidth = labelWidth;
        this.whiteSpaceWidth = whiteSpaceWidth;
        this.labelText = labelText;
    }

    @Override
    public final void run() {
        // Before layout the width is 0, so maxWidth is negative and only the title is set; a null
        // title becomes empty text.
        float maxWidth = view.getWidth() - ScreenUtils.dp2px(30);
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // 宽度足够时，在标题后追加分隔符与标签文字
        if (textWidth < maxWidth) {
            Drawable separatorDrawable = FrontLabelUtils.createSeparatorDrawable(-3684393, 2);
            if (textWidth + labelWidth + whiteSpaceWidth + separatorDrawable.getIntrinsicWidth() < maxWidth) {
                // The "#" character carries the separator image span, and a single space is added
                // on each side of it.
                builder.append(" ").append("#", new AlignedImageSpan(separatorDrawable, 2, 0, 0, 0, 28), 17).append(" ").append(labelText);
            }
        }
        view.binding.tvDes.setText(builder);
    }
}
