/*
 * Observer whose behaviour depends on kind. Kind 0 forwards each value to a Function1 target. Any
 * other kind treats the target as a QuickBindCardActivity and shows its bank list using the
 * observed flag.
 */
package com.torveria.duapp.libs.network.request;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.model.QuickBindSupportBankModel;
import com.torveria.duapp.modules.pay.ui.QuickBindCardActivity;

import model.flag.BooleanFlag;

import kotlin.jvm.functions.Function1;

public final class QuickBindSupportObserver implements Observer {
    public final int kind;
    public final Object target;

    public QuickBindSupportObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(obj);
                return;
            default:
                // For any non-zero kind, the observed value must be a BooleanFlag and the target
                // must be a QuickBindCardActivity.
                BooleanFlag booleanFlag = (BooleanFlag) obj;
                boolean enabled = booleanFlag.enabled;
                QuickBindCardActivity quickBindCardActivity = (QuickBindCardActivity) this.target;
                QuickBindSupportBankModel quickBindSupportBankModel = (QuickBindSupportBankModel) quickBindCardActivity.getViewModel().getModelLiveData().getValue();
                // If the view model holds no bank model yet, the change is ignored.
                if (quickBindSupportBankModel != null) {
                    quickBindCardActivity.showBankList(quickBindSupportBankModel, enabled);
                    return;
                }
                return;
        }
    }
}
