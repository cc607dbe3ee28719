/*
 * Watches the express-number text in MallExpressEditView and hides the tvExpressWarn warning after
 * any edit. Only afterTextChanged does work; the other two callbacks are empty.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMallExpressEditInfoBinding;

import org.jetbrains.annotations.Nullable;

public final class ExpressEditTextWatcher implements TextWatcher {

    public final MallExpressEditView editView;

    public ExpressEditTextWatcher(MallExpressEditView editView) {
        this.editView = editView;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        LayoutMallExpressEditInfoBinding binding;
        int i = MallExpressEditView.DEFAULT_VALUE;
        MallExpressEditView this_its = this.editView;
        binding = this_its.binding;
        if (binding == null) {
            binding = null;
        }
        // GONE also removes the warning's space from the layout, so the layout closes around the
        // field while the user types.
        binding.tvExpressWarn.setVisibility(View.GONE);
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3) {
    }

}
