/*
 * Request callback that fills the preferential activity's screen from a loaded reduce-activity
 * model. The title, the start-to-end time range, the fee-limit hint and the activity rule each go
 * into their own text view of the activity's binding. The base loading callback is built with the
 * activity and false, and it receives the result first through super.onSuccess, before any view is
 * written.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.activity;

import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivityPreferentialBinding;
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.ReduceActivityModel;

public final class ReduceActivityLoadCallback extends LoadingRequestCallback<ReduceActivityModel> {
    public final PreferentialActivity activity;

    public ReduceActivityLoadCallback(PreferentialActivity preferentialActivity) {
        super(preferentialActivity, false);
        this.activity = preferentialActivity;
    }

    @Override
    public final void onSuccess(ReduceActivityModel obj) {
        ReduceActivityModel reduceActivityModel = (ReduceActivityModel) obj;
        super.onSuccess(reduceActivityModel);
        PreferentialActivity preferentialActivity = this.activity;
        ActivityPreferentialBinding activityPreferentialBinding = preferentialActivity.binding;
        if (activityPreferentialBinding == null) {
            activityPreferentialBinding = null;
        }
        // Every field is read through a null check on the model, so a null result sets each text
        // to null, which a TextView shows as empty, instead of keeping old values.
        activityPreferentialBinding.tvTitle.setText(reduceActivityModel != null ? reduceActivityModel.getActivityName() : null);
        ActivityPreferentialBinding activityPreferentialBinding2 = preferentialActivity.binding;
        if (activityPreferentialBinding2 == null) {
            activityPreferentialBinding2 = null;
        }
        // Start and end are formatted separately by the activity's formatTime and joined as "start
        // - end"; a missing time reaches formatTime as null.
        ViewHelper.concatAndSetText(PreferentialActivity.formatTime(preferentialActivity, reduceActivityModel != null ? reduceActivityModel.getStartTime() : null), " - ", PreferentialActivity.formatTime(preferentialActivity, reduceActivityModel != null ? reduceActivityModel.getEndTime() : null), activityPreferentialBinding2.tvTime);
        ActivityPreferentialBinding activityPreferentialBinding3 = preferentialActivity.binding;
        if (activityPreferentialBinding3 == null) {
            activityPreferentialBinding3 = null;
        }
        activityPreferentialBinding3.tvHint.setText(reduceActivityModel != null ? reduceActivityModel.getPercentFeeLimitDesc() : null);
        ActivityPreferentialBinding activityPreferentialBinding4 = preferentialActivity.binding;
        (activityPreferentialBinding4 != null ? activityPreferentialBinding4 : null).tvHint2.setText(reduceActivityModel != null ? reduceActivityModel.getActivityRule() : null);
    }
}
