/*
 * Controls the hint of the holder's minPriceInput field as its focus changes. It inspects that
 * field from the holder's binding rather than the view passed in. The hint is restored from a
 * string resource when the field loses focus while empty, and removed in every other case.
 */
package com.torveria.duapp.modules.du_mall_common.widget.filter.adapter;

import android.view.View;

import com.torveria.duapp.modules.du_mall_common.databinding.ItemCategoryFilterPriceBinding;

public final class PriceSecondFieldFocusListener implements View.OnFocusChangeListener {
    public final MultiCategoryChildAdapter.MultiCategoryPriceViewHolder holder;

    public PriceSecondFieldFocusListener(MultiCategoryChildAdapter.MultiCategoryPriceViewHolder multiCategoryPriceViewHolder) {
        this.holder = multiCategoryPriceViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MultiCategoryChildAdapter.MultiCategoryPriceViewHolder viewHolder = this.holder;
        // the hint is shown only while the field is empty and unfocused
        if (!hasFocus) {
            CharSequence text = viewHolder.binding.minPriceInput.getText();
            // Both null and zero-length text count as empty, so losing focus with "" restores the
            // hint while "50" leaves it blank.
            if (text == null || text.length() == 0) {
                ItemCategoryFilterPriceBinding binding = viewHolder.binding;
                // The hint string is fetched through the root view's context each time focus
                // leaves an empty field.
                binding.minPriceInput.setHint(binding.getRoot().getContext().getString(2131757445));
                return;
            }
        }
        // This line is reached when the field gains focus, or when it loses focus while holding
        // text.
        viewHolder.binding.minPriceInput.setHint("");
    }
}
