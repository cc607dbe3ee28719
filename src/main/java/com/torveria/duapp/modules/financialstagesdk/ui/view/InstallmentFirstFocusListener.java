package com.torveria.duapp.modules.financialstagesdk.ui.view;

import android.view.View;

/**
 * Passes every focus change of the view, both gained and lost, to reportNameFocusSensor together
 * with fieldName (the finance info JSON of the update that set the listener).
 */
public final class InstallmentFirstFocusListener implements View.OnFocusChangeListener {
    public InstallmentFirstFocusListener(FsInstallmentOpenCardInputView inputView, String fieldName) {
        this.inputView = inputView;
        this.fieldName = fieldName;
    }
    
    public final FsInstallmentOpenCardInputView inputView;
    
    public final String fieldName;
    
    /**
     * Called when the focus state of a view has changed.
     *
     * @param v        The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        FsInstallmentOpenCardInputView.reportNameFocusSensor(inputView, fieldName, hasFocus);
    }
}
