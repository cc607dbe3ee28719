/*
 * Contract a payment action uses to reach its host: the shared CcViewModel, the host activity,
 * message display and closing its dialog.
 */
package com.torveria.duapp.modules.pay.ccv2.helper;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.modules.pay.ccv2.CcViewModel;

import org.jetbrains.annotations.NotNull;

public interface CcPayActionCallback {
    @NotNull
    public CcViewModel getViewModel();

    public void dismissDialog();

    public void showMessage(@NotNull String message);

    @NotNull
    public AppCompatActivity context();
}
