/*
 * A Kotlin one-argument function that ignores the View it is given. It calls onEnterForeground on
 * the activity captured at construction and always returns true.
 */
package com.torveria.duapp.common.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class BaseActivityClickListener implements Function1 {
    public final BaseActivity activity;

    /**
     * The constructor accepts a BaseLeftBackActivity but stores it in a BaseActivity field.
     */
    public BaseActivityClickListener(BaseLeftBackActivity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z;
        View it = (View) obj;
        z = BaseActivity.isPreNougat;
        this.activity.onEnterForeground();
        return true;
    }
}
