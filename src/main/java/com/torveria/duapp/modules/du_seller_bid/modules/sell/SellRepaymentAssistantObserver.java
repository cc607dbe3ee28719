/*
 * Observes LiveData in two modes, chosen by kind. In kind 0 it forwards each value to a function
 * held in target. In any other mode target is a RepaymentAssistantActivity, and each value causes
 * a new repayment-assistant data request.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentAssistantActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentAssistantCallback;

import app.applystatus.RepaymentAssistantRequests;

import event.bind.FeedbackSignal;

import kotlin.jvm.functions.Function1;

public final class SellRepaymentAssistantObserver implements Observer {
    public final int kind;
    public final Object target;

    /**
     * Takes target first and kind second, the reverse of the other observers' constructors.
     */
    public SellRepaymentAssistantObserver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        Object target = this.target;
        switch(this.kind) {
            case 0: {
                ((Function1)target).invoke(value);
                break;
            }
            default: {
                // The value must be a FeedbackSignal, or this cast throws; beyond that, the value
                // only triggers the request.
                FeedbackSignal signal = (FeedbackSignal)value;
                int defaultValue = RepaymentAssistantActivity.DEFAULT_VALUE;
                RepaymentAssistantActivity activity = (RepaymentAssistantActivity)target;
                activity.getClass();
                RepaymentAssistantRequests requests = RepaymentAssistantRequests.INSTANCE;
                boolean firstLoad = activity.firstLoad;
                // The activity's current firstLoad flag is read here and handed to the callback
                // together with the activity.
                requests.getRepaymentAssistantData(new RepaymentAssistantCallback(activity, firstLoad));
            }
        }
    }
}
