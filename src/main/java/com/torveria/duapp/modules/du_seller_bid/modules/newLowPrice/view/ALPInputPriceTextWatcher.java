/*
 * Reacts to edits in the price field of an ALPInputPriceView. After each edit it trims the text,
 * empties the field when the text starts with a zero, and otherwise shows the hint only while the
 * text is blank and hands the trimmed text to the view's debouncer. It reads the view's binding
 * and debouncer but owns no state of its own.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.torveria.duapp.modules.du_mall_common.widget.searchV2.Debouncer;
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutAlpInputPriceBinding;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class ALPInputPriceTextWatcher implements TextWatcher {
    public final ALPInputPriceView view;

    public ALPInputPriceTextWatcher(ALPInputPriceView view) {
        super();
        this.view = view;
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        ALPInputPriceView inputView = this.view;
        // Trimming comes before the zero check, so " 07" counts as a leading zero and "12 " is
        // submitted as "12".
        String text = StringsKt.trim(String.valueOf(s)).toString();
        // When the check against "0" passes, the field is cleared and this call returns. The
        // clear runs this watcher again, which updates the hint and the debouncer.
        if(text.startsWith("0")) {
            LayoutAlpInputPriceBinding binding = inputView.binding;
            binding.etInput.setText("");
            return;
        }

        boolean blank = StringsKt.isBlank(text);
        int gone = 8;
        // Android's View.GONE is 8 and View.VISIBLE is 0, so the hint shows only for blank text:
        // "" gives 0 and "15" gives 8.
        int visibility = !blank ? gone : 0;
        inputView.binding.hintText.setVisibility(visibility);
        Debouncer debouncer = inputView.debouncer;
        // With no debouncer set, the hint still updates but the text is not submitted anywhere.
        if(debouncer != null) {
            debouncer.submit(text);
        }
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
}
