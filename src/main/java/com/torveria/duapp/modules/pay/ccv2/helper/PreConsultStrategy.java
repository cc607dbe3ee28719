/*
 * Strategy contract for acting on a pre-consult result; implementations receive the host activity,
 * the shared view model, and both the parsed model and its raw JSON, either possibly null.
 */
package com.torveria.duapp.modules.pay.ccv2.helper;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PreConsultStrategy {
    public void handleAction(@NotNull FragmentActivity fragmentActivity, @NotNull CcViewModel ccViewModel, @Nullable CashierBCPreConsultModel data, @Nullable String jsonData);
}
