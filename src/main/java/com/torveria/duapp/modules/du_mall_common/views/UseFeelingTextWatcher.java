/*
 * Text watcher for the UseFeelingEvaluateView content field. It keeps a leading indent in place,
 * caps the text length, refreshes the length tip and reports the trimmed text. onTextChanged edits
 * the field directly, either restoring the indent or truncating, which re-enters the watcher with
 * the new text. afterTextChanged then toggles the hint and passes the trimmed content to the
 * optional listener.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.extension.StringExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class UseFeelingTextWatcher implements TextWatcher {

    public final UseFeelingEvaluateView evaluateView;
    public final Function1<String, Unit> listener;

    public UseFeelingTextWatcher(UseFeelingEvaluateView evaluateView, Function1<? super String, Unit> function1) {
        this.evaluateView = evaluateView;
        this.listener = (Function1<String, Unit>) function1;
    }

    @Override
    public final void beforeTextChanged(@NotNull CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(@NotNull CharSequence s,  int start, int before, int count) {
        UseFeelingEvaluateView this_its = this.evaluateView;
        UseFeelingEvaluateModel data = (UseFeelingEvaluateModel) this_its.getData();
        if (data == null) {
            return;
        }
        Integer num = data.getCustomEmotionLength();
        // The limit comes from the model's customEmotionLength and defaults to 40 when it is
        // absent. The method returns early if the view has no data.
        int max = num != null ? num : 40;
        String indent = this_its.indent;
        // The indent does not count toward the limit. With an indent of length 2 and a limit of
        // 40, text that starts with the indent may be 42 chars long.
        if (s.toString().startsWith(indent)) {
            max += indent.length();
        }
        // If the text is blank and shorter than the indent, for example after deleting into the
        // indent, the indent is put back and the cursor is placed after it.
        if (StringsKt.isBlank(s) && s.length() < indent.length()) {
            this_its.getEtContent().setText(indent);
            this_its.getEtContent().setSelection(indent.length());
        } else if (s.length() > max) {
            CharSequence charSequence = s.subSequence(0, max);
            this_its.getEtContent().setText(charSequence);
            this_its.getEtContent().setSelection(charSequence.length());
            ToastUtils.showToast(ResourceExtensionsKt.getStringRes(2131756350));
        }
        Editable text = this_its.getEtContent().getText();
        String obj = text.toString();
        int length = obj.length();
        // Counts leading whitespace, capped at the indent length, and passes that count with the
        // current text to getEmotionLengthText. For example, with an indent of length 2, the text
        // '  ab' gives 2 and ' ab' gives 1.
        for (int i = 0; i < length; i++) {
            if (!CharsKt.isWhitespace(obj.charAt(i))) {
                int coerceAtMost = RangesKt.coerceAtMost(i, indent.length());
                this_its.tvTip.setText(data.getEmotionLengthText(coerceAtMost, this_its.getEtContent().getText().toString()));
                return;
            }
        }
        // Empty or all-whitespace text falls through to here and uses the full indent length.
        int coerceAtMost2 = indent.length();
        this_its.tvTip.setText(data.getEmotionLengthText(coerceAtMost2, this_its.getEtContent().getText().toString()));
    }

    @Override
    public final void afterTextChanged(@NotNull Editable s) {
        UseFeelingEvaluateView this_its = this.evaluateView;
        // Starting with the indent while being no longer than it means the text equals the indent
        // exactly, which is the only case where the hint is visible.
        this_its.getTvHint().setVisibility(s.length() > this_its.indent.length() || !s.toString().startsWith(this_its.indent) ? View.GONE : View.VISIBLE);
        Function1<String, Unit> function1 = listener;
        if (function1 != null) {
            // The listener receives the field's current text with leading and trailing whitespace
            // removed.
            function1.invoke(StringsKt.trim(StringExtensionsKt.toSafeString(this_its.getEtContent().getText())).toString());
        }
    }

}
