/*
 * onAction hands the whole action to the view model's handleAction with the stored context.
 * postPayEvent posts PayEvent(true) on that context's page event bus, the counterpart of the false
 * sent by CcBankCardAction.
 */
package app.payment;

import android.content.Context;

import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;

import org.jetbrains.annotations.NotNull;

import events.PayEvent;

public final class CcPrimaryAction implements CcActionCallback {
    @NotNull
    public final Context context;
    @NotNull
    public final CcViewModel viewModel;

    public CcPrimaryAction(@NotNull Context context, @NotNull CcViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final void postPayEvent() {
        PageEventBus.getInstanceFromContext(this.context).post(new PayEvent(true));
    }

    @Override
    public final void onAction() {
        this.viewModel.handleAction(this.context);
    }
}
