/*
 * Drives a dialog button's label from a countdown. Each tick appends the whole remaining seconds
 * in full-width parentheses to the title and marks the button finished once they reach zero.
 * onFinish shows the bare title as finished.
 */
package app.mall.countdown;

import com.torveria.duapp.modules.du_mall_common.dialog.view.CoNormalCountDownDialogView;
import com.torveria.duapp.modules.du_mall_common.extension.StringExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.helper.PmCountDownHelper;

public final class CountDownTextUpdater implements PmCountDownHelper.PmCountDownListener {
    public final CharSequence text;
    public final CoNormalCountDownDialogView dialogView;
    public CountDownTextUpdater(CharSequence text, CoNormalCountDownDialogView dialogView){
        this.text = text;
        this.dialogView = dialogView;
    }
    @Override
    public void onFinish() {
        CharSequence title = text;
        CoNormalCountDownDialogView view = dialogView;
        String buttonText = StringExtensionsKt.toSafeString(title);
        CoNormalCountDownDialogView.updateButton(view, buttonText, true);
    }

    @Override
    public void onTick(long remainTime) {
        CharSequence title = text;
        CoNormalCountDownDialogView view = dialogView;
        // Integer division truncates. For example, 4500 ms gives "title（4s）" and finished false,
        // while 800 ms gives 0, so the label is just the title and finished is true.
        long seconds = remainTime / 1000L;
        String buttonText = StringExtensionsKt.toSafeString(title) +
                (seconds <= 0L ? "" : "（" + seconds + "s）");
        boolean finished = seconds <= 0L;

        CoNormalCountDownDialogView.updateButton(view, buttonText, finished);
    }
}
