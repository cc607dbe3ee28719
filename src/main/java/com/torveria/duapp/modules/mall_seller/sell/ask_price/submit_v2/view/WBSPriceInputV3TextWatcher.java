package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsPriceInputV3Binding;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

/**
 * Copies the typed whole-unit price into the view model as cents. The placeholder (tvInputHint)
 * shows while the field is empty or starts with zero.
 */
public final class WBSPriceInputV3TextWatcher implements TextWatcher {
    public final WBSPriceInputViewV3 inputView;

    public WBSPriceInputV3TextWatcher(WBSPriceInputViewV3 wBSPriceInputViewV3) {
        this.inputView = wBSPriceInputViewV3;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(@Nullable Editable editable) {
        // While isUpdatingPrice is set (a switched SKU's price is being written), the edit is ignored entirely: no refresh and no price
        // update.
        if (this.inputView.isUpdatingPrice) {
            return;
        }
        String str = StringsKt.trim(String.valueOf(editable)).toString();
        this.inputView.updateSaveTip();
        LayoutWbsPriceInputV3Binding layoutWbsPriceInputV3Binding = null;
        // A leading zero clears the input and leaves the stored price untouched
        boolean leadingZero = false;
        if (TextUtils.isEmpty(str)) {
            LayoutWbsPriceInputV3Binding layoutWbsPriceInputV3Binding2 = this.inputView.binding;
            if (layoutWbsPriceInputV3Binding2 == null) {
                layoutWbsPriceInputV3Binding2 = null;
            }
            layoutWbsPriceInputV3Binding2.tvInputHint.setVisibility(0);
        } else if (str.startsWith("0")) {
            LayoutWbsPriceInputV3Binding layoutWbsPriceInputV3Binding3 = this.inputView.binding;
            if (layoutWbsPriceInputV3Binding3 == null) {
                layoutWbsPriceInputV3Binding3 = null;
            }
            layoutWbsPriceInputV3Binding3.tvInputHint.setVisibility(0);
            LayoutWbsPriceInputV3Binding layoutWbsPriceInputV3Binding4 = this.inputView.binding;
            if (layoutWbsPriceInputV3Binding4 == null) {
                layoutWbsPriceInputV3Binding4 = null;
            }
            // Clearing the text runs this watcher again with an empty string, which then stores
            // price 0, unless isUpdatingPrice is set.
            layoutWbsPriceInputV3Binding4.etBidInput.setText("");
            leadingZero = true;
        } else {
            LayoutWbsPriceInputV3Binding layoutWbsPriceInputV3Binding5 = this.inputView.binding;
            if (layoutWbsPriceInputV3Binding5 == null) {
                layoutWbsPriceInputV3Binding5 = null;
            }
            layoutWbsPriceInputV3Binding5.tvInputHint.setVisibility(8);
        }
        if (!leadingZero) {
            if (str.length() == 0) {
                this.inputView.getViewModel().getPriceLiveData().setValue(0L);
            } else {
                Long parsedPrice = StringsKt.toLongOrNull(str);
                // Whole units become cents: "25" stores 2500. Text that does not parse as a long
                // stores 0. A parsed value above Long.MAX_VALUE / 100 wraps when multiplied.
                long priceInCents = (parsedPrice != null ? parsedPrice.longValue() : 0L) * 100;
                this.inputView.getViewModel().getPriceLiveData().setValue(priceInCents);
            }
        }
        LayoutWbsPriceInputV3Binding layoutWbsPriceInputV3Binding6 = this.inputView.binding;
        if (layoutWbsPriceInputV3Binding6 != null) {
            layoutWbsPriceInputV3Binding = layoutWbsPriceInputV3Binding6;
        }
        // Reads the field again rather than reusing str, so it sees the text after any clearing
        // above.
        Long longOrNull = StringsKt.toLongOrNull(StringsKt.trim(String.valueOf(layoutWbsPriceInputV3Binding.etBidInput.getText())).toString());
        this.inputView.updatePriceHint((longOrNull == null ? 0L : longOrNull.longValue()) * 100, this.inputView.getViewModel().getPriceBan().getValue());
    }
}
