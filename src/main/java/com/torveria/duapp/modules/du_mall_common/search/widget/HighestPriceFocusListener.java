/*
 * Handles focus changes on the highest-price field of UniversalMenuFilterPriceView. When the field
 * loses focus, it shows a hint only if the field is empty, parses the typed text into the filter
 * item's temporary highest price and rebinds the price inputs. When the field gains focus, it
 * clears the hint and changes nothing else.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget;

import android.view.View;
import android.widget.EditText;

import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel;

public final class HighestPriceFocusListener implements View.OnFocusChangeListener {
    public final UniversalMenuFilterPriceView priceView;
    public final FilterItemModel filterItem;

    public HighestPriceFocusListener(UniversalMenuFilterPriceView priceView, FilterItemModel filterItem) {
        this.priceView = priceView;
        this.filterItem = filterItem;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText highestInput = priceView.highestInput;
        String hint = "";
        if (!hasFocus) {
            // Show the hint string resource only while the field is empty
            CharSequence input = highestInput.getText();
            String text = input == null || input.length() == 0 ? ResourceExtensionsKt.getStringRes(2131757549) : "";
            hint = text;
        }
        // The hint is set on every focus change, so regaining focus always clears it, even when
        // the field is empty.
        priceView.highestInput.setHint(hint);

        FilterItemModel filterItemModel = this.filterItem;
        // With no filter item, only the hint updates and no price is stored.
        if (filterItemModel != null) {
            if (!hasFocus) {
                String priceText = priceView.highestInput.getText().toString();
                long price;
                // Empty or non-numeric text, such as "" or "12.5", fails to parse and is stored as
                // 0.
                try {
                    price = Long.parseLong(priceText);
                } catch (Exception e) {
                    e.printStackTrace();
                    price = 0L;
                }
                filterItemModel.setTempHighest(price);
                // The rebind runs after setTempHighest, so the inputs are refreshed from the
                // updated model.
                priceView.bindPriceInputs(filterItemModel, true);
            }
        }
    }
}
