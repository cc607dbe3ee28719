/*
 * Applies a channel chosen from the bill list filter. It copies the item's channel and name into
 * the activity's selected-channel holder and posts a BillChannelHolder event on the shared
 * dispatcher. It then collapses the filter panel and styles the first filter label to show whether
 * a concrete channel is now active.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.graphics.Typeface;
import android.widget.TextView;

import bill.channel.BillChannelHolder;

import events.EventDispatcher;

import com.torveria.duapp.modules.tcc.databinding.ActivityBillListBinding;
import com.torveria.duapp.modules.tcc.model.BillChannelItem;

import org.jetbrains.annotations.NotNull;

public final class BillChannelSelector {
    public final BillListActivity activity;

    public BillChannelSelector(BillListActivity billListActivity) {
        this.activity = billListActivity;
    }

    public final void updateChannel(@NotNull BillChannelItem billChannelItem) {
        BillListActivity billListActivity = this.activity;
        billListActivity.getSelectedChannel().setChannel(billChannelItem.getChannel());
        billListActivity.getSelectedChannel().setName(billChannelItem.getName());
        // The holder is updated before the event is posted, so the holder already has the new
        // channel and name when the event goes out.
        EventDispatcher.getInstance().post(new BillChannelHolder(billChannelItem));

        ActivityBillListBinding activityBillListBinding = billListActivity.binding;
        if (activityBillListBinding == null) {
            activityBillListBinding = null;
        }
        activityBillListBinding.channelFilterView.collapse();

        ActivityBillListBinding activityBillListBinding2 = billListActivity.binding;
        if (activityBillListBinding2 == null) {
            activityBillListBinding2 = null;
        }
        // A null channel leaves the label unselected, and any non-null channel selects it.
        activityBillListBinding2.firstTextView.setSelected(billChannelItem.getChannel() != null);

        ActivityBillListBinding activityBillListBinding3 = billListActivity.binding;
        ActivityBillListBinding activityBillListBinding4 = null;
        if (activityBillListBinding3 != null) {
            activityBillListBinding4 = activityBillListBinding3;
        }
        TextView textView = activityBillListBinding4.firstTextView;
        // The typeface follows the selected state set just above: a selected label is bold and an
        // unselected one uses the default weight.
        textView.setTypeface(activityBillListBinding4.firstTextView.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
