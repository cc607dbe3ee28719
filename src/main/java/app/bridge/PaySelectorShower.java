/*
 * Shows a pay selector over a non-null activity for an int pay type, with an optional order
 * number, title and finance source model; the outcome goes to an IPayService.ResultCallback and
 * dismissal to a DialogInterface listener, both nullable.
 */
package app.bridge;

import android.app.Activity;
import android.content.DialogInterface;

import com.torveria.duapp.modules.router.model.PaySelectorDialogFinanceSourceModel;
import com.torveria.duapp.modules.router.service.IPayService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PaySelectorShower {
    void showPaySelector(@NotNull Activity activity, int payType, @Nullable String orderNo, @Nullable String title,
            @Nullable PaySelectorDialogFinanceSourceModel packOrderSource, @Nullable IPayService.ResultCallback callback,
            @Nullable DialogInterface.OnDismissListener onDismiss);
}
