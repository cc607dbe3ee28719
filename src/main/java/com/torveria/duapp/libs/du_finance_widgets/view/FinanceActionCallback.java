/*
 * Declares a single no-argument callback that is invoked to signal an action.
 */
package com.torveria.duapp.libs.du_finance_widgets.view;

public interface FinanceActionCallback {

    void onAction();

}
