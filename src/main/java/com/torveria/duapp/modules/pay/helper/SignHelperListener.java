/*
 * Callback for a signing flow: either a cancellation, or a result carrying a
 * CashierPollingResultPayFailedMsg.
 */
package com.torveria.duapp.modules.pay.helper;

import org.jetbrains.annotations.NotNull;

public interface SignHelperListener {
    void onSignCancelled();

    void onSignResult(@NotNull CashierPollingResultPayFailedMsg cashierPollingResultPayFailedMsg);
}
