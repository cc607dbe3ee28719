/*
 * A Kotlin one-argument function that calls onVisible on the BaseFragment captured at construction
 * and returns null. It ignores the argument, but the argument must still be a View or the cast
 * throws ClassCastException.
 */
package com.torveria.duapp.common.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class BaseFragmentOnVisibleFunction implements Function1 {
    public final BaseFragment fragment;

    public BaseFragmentOnVisibleFunction(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        View it = (View) obj;
        BaseFragment baseFragment = this.fragment;
        int i = BaseFragment.DEFAULT_STATE;
        baseFragment.onVisible();
        return null;
    }
}
