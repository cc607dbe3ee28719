/*
 * Binds a layout whose root is itself a CustomInputView; every field of the binding refers to that
 * one view.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.tcc.view.CustomInputView;

public final class ItemTccAggregateInputBinding implements ViewBinding {
    @NonNull
    public final CustomInputView rootView;
    @NonNull
    public final CustomInputView firstInput;
    /** The name the aggregate views read: the same input view. */
    @NonNull
    public final CustomInputView secondInput;
    /**
     * A further name for firstInput, set in the constructor.
     */
    @NonNull
    public final CustomInputView inputView;

    /**
     * Sets secondInput and inputView to firstInput, so all three names read one view.
     */
    public ItemTccAggregateInputBinding(
            @NonNull CustomInputView rootView,
            @NonNull CustomInputView firstInput
    ) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = firstInput;
        this.inputView = firstInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTccAggregateInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Inflates by a numeric layout id without attaching to parent; parent only shapes the
        // layout params.
        View root = inflater.inflate(2131493678, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is also the input view itself.
        CustomInputView customInputView = (CustomInputView) root;
        // Passing the cast root twice means getRoot and all three input fields return one object;
        // the cast throws ClassCastException if the root is not a CustomInputView.
        return new ItemTccAggregateInputBinding(customInputView, customInputView);
    }

}
