/*
 * Adapts Android's TextWatcher to three Kotlin function objects, one per callback, so callers can
 * pass lambdas instead of subclassing. Each TextWatcher method forwards its arguments unchanged to
 * its function. The int positions are boxed into Integer for the Function4 calls.
 */
package com.torveria.duapp.common.extension;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.Nullable;

public final class FunctionTextWatcher implements TextWatcher {
    public final Function1<Editable, Unit> afterChangedAction;
    public final Function4<CharSequence, Integer, Integer, Integer, Unit> beforeChangedAction;
    public final Function4<CharSequence, Integer, Integer, Integer, Unit> onChangedAction;

    /**
     * The casts narrow the wildcard parameter types to the exact stored types. All three functions
     * are required, because each callback invokes its function without a null check.
     */
    public FunctionTextWatcher(Function1<? super Editable, Unit> afterChanged, Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> beforeChanged, Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> onChanged) {
        this.afterChangedAction = (Function1<Editable, Unit>) afterChanged;
        this.beforeChangedAction = (Function4<CharSequence, Integer, Integer, Integer, Unit>) beforeChanged;
        this.onChangedAction = (Function4<CharSequence, Integer, Integer, Integer, Unit>) onChanged;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(@Nullable Editable editable) {
        this.afterChangedAction.invoke(editable);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
        // Per the TextWatcher contract, count characters from start are about to be replaced by
        // after new ones.
        this.beforeChangedAction.invoke(charSequence, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after));
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
        // Here before characters from start have just been replaced by count new ones.
        this.onChangedAction.invoke(charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count));
    }
}
