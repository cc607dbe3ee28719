/*
 * Reacts to edits of the bid text field by updating the hint, the view model's price LiveData, the
 * seek bar and the price guide. Text is taken in whole units and stored times one hundred,
 * matching the hundredths PriceSeekBarListener uses. It does nothing while the view's
 * suppressPriceChange flag is set or while priceLoaded is true during a seek bar drag, so text
 * written from code is not parsed back.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsPriceInputV4Binding;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class PriceTextWatcher implements TextWatcher {
    public final WBSPriceInputViewV4 inputView;

    public PriceTextWatcher(WBSPriceInputViewV4 inputView) {
        this.inputView = inputView;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(@Nullable Editable editable) {
        WBSPriceInputViewV4 view = inputView;
        if (view.suppressPriceChange || view.priceLoaded) {
            return;
        }
        LayoutWbsPriceInputV4Binding latestBinding = null;
        String string = StringsKt.trim((CharSequence) String.valueOf(editable)).toString();
        LayoutWbsPriceInputV4Binding binding = view.binding;
        if (binding == null) {
            binding = null;
        }
        // When the input gets cleared here, price and seek bar are left untouched
        boolean inputCleared = false;
        if (TextUtils.isEmpty(string)) {
            binding.tvInputHint.setVisibility(0);
        } else if (string.startsWith("0")) {
            inputCleared = true;
            binding.tvInputHint.setVisibility(0);
            // Calling setText on the watched field runs this watcher again right away with empty
            // text, and that nested pass is the one that resets price and progress.
            binding.etBidInput.setText("");
        } else {
            binding.tvInputHint.setVisibility(8);
        }
        if (!inputCleared) {
            long price = 0;
            if (string.length() != 0) {
                Long parsedPrice = StringsKt.toLongOrNull(string);
                // "123" becomes 12300; text that is not a number, or overflows a long, gives null
                // and so a price of 0.
                price = (parsedPrice != null ? parsedPrice.longValue() : 0L) * 100;
            }
            view.getViewModel().getPriceLiveData().setValue(price);
            int progress = view.priceToProgress(price);
            // Smooth progress animation is used only from API 24; older versions jump straight to
            // the progress.
            if (Build.VERSION.SDK_INT >= 24) {
                WBSSeekBarUtils.setProgressSmooth(binding.sbPrice, progress);
            } else {
                binding.sbPrice.setProgress(progress);
            }
        }
        LayoutWbsPriceInputV4Binding currentBinding = view.binding;
        if (currentBinding != null) {
            latestBinding = currentBinding;
        }
        Long typedPrice = StringsKt.toLongOrNull(StringsKt.trim((CharSequence) String.valueOf(latestBinding.etBidInput.getText())).toString());
        view.fetchPriceGuide((typedPrice != null ? typedPrice.longValue() : 0L) * 100);
    }
}
