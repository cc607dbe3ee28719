/*
 * Adapts a Kotlin one-argument function into a LiveData Observer for the additional information
 * screen, passing each changed value straight to that function.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class AdditionalInfoObserver implements Observer {
    public final Function1 function;

    public AdditionalInfoObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = AdditionalInformationFragment.DEFAULT_FLAG;
        this.function.invoke(obj);
    }
}
