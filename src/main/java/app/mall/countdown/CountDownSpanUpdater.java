/*
 * Shows a countdown in a dialog's subtitle on each tick. The remaining time is formatted and
 * written into the view's spannableContent at a fixed offset, and that text persists across ticks.
 * The first tick builds the text from the template and colors the time. Later ticks overwrite it
 * in place, and onFinish does nothing.
 */
package app.mall.countdown;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.torveria.duapp.modules.du_mall_common.dialog.view.MallCountDownContentDialogView;
import com.torveria.duapp.modules.du_mall_common.helper.PmCountDownHelper;
import com.torveria.duapp.modules.du_mall_common.utils.DateTimeUtils;

import org.jetbrains.annotations.NotNull;

public final class CountDownSpanUpdater implements PmCountDownHelper.PmCountDownListener {
    public final MallCountDownContentDialogView dialogView;
    public final String template;
    public final int offset;
    public CountDownSpanUpdater(@NotNull MallCountDownContentDialogView dialogView,
                         @NotNull String template,
                         int offset) {
        this.dialogView = dialogView;
        this.template = template;
        this.offset = offset;
    }
    @Override
    public void onFinish() { }

    @Override
    public void onTick(long remainTime) {
        MallCountDownContentDialogView view = dialogView;
        // any failure while rendering the countdown is ignored
        try {
            String timeText = DateTimeUtils.formatDuration(remainTime);
            SpannableStringBuilder content = view.spannableContent;
            int start = offset;
            // With no text yet, it is built from the template and the two characters at offset are
            // replaced by the time, which is then colored. For offset 3 and an eight-character
            // time, characters 3 to 5 are replaced and the span covers 3 to 11.
            if (content == null) {
                (view.spannableContent = new SpannableStringBuilder(template)).replace(start, start + 2, timeText);
                SpannableStringBuilder created = view.spannableContent;
                if (created != null) {
                    created.setSpan(new ForegroundColorSpan(Color.parseColor("#16A5AF")), start, timeText.length() + start, 33);
                }
            } else {
                // Replaces as many characters as the new text has, so this lines up with the
                // earlier time only while the formatted length stays the same.
                content.replace(start, timeText.length() + start, timeText);
            }
            view.getViewBinding().subtitleView.setText(view.spannableContent);
            view.getViewBinding().subtitleView.setVisibility(0);
        } catch (Throwable ignored) {
        }
    }
}
