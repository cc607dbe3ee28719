/*
 * Loads refund detail into the refund detail page. On a business error it fills the error layout's
 * hint and button text: two fixed strings for a network error, or the server message plus a fixed
 * button string otherwise. On success it builds a row list with one TOP row for the whole info,
 * then one BOTTOM_ITEM row per deduction entry. It replaces the adapter's items, refreshes them
 * and stores the info on the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRefundDetailBinding;
import com.torveria.duapp.modules.financialstagesdk.model.RefundDetail;
import com.torveria.duapp.modules.financialstagesdk.model.RefundDetailInfo;
import com.torveria.duapp.modules.financialstagesdk.model.RefundDetailItemModel;
import com.torveria.duapp.modules.financialstagesdk.model.RefundItemType;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener;

import api.model.SimpleErrorMsg;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class RefundDetailCallback extends BaseCoreListenerCallback<RefundDetailInfo> {
    public final RefundDetailActivity activity;

    public RefundDetailCallback(RefundDetailActivity context) {
        super(context, true);
        this.activity = context;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        // The base handling runs first; isNetError is then read from this callback's own field.
        super.onBzError(errorMsg);

        ActivityFsRefundDetailBinding binding = activity.binding;
        View errorLayout = (binding == null ? null : binding).errorLayout;

        RefundDetailCallback context = this;
        // A null message becomes an empty string before it is shown as the hint.
        String errorStr = (errorMsg != null ? errorMsg.msg : (String) null);
        if (errorStr == null) {
            errorStr = "";
        }
        boolean isNetError = context.isNetError;

        // The hint and button views are looked up inside errorLayout, not in the whole page.
        TextView tvHint = errorLayout.findViewById(R.id.networkErrorHint);
        TextView tvBt = errorLayout.findViewById(R.id.networkErrorBt);
        if (isNetError) {
            DismissDialogListener.setTwoResourceTexts(2131755581, tvHint, 2131755582, tvBt);
        } else {
            DismissDialogListener.setErrorText(tvHint, errorStr, 2131755583, tvBt);
        }
    }

    @Override
    public final void onSuccess(RefundDetailInfo obj) {
        RefundDetailInfo refundDetailInfo = (RefundDetailInfo) obj;
        super.onSuccess(refundDetailInfo);
        if (refundDetailInfo != null) {
            ArrayList<RefundDetailItemModel> list = new ArrayList<>();
            // Example: with two deduction entries the list holds three rows, TOP then two
            // BOTTOM_ITEM rows in the server's order.
            list.add(new RefundDetailItemModel(RefundItemType.TOP.getType(), refundDetailInfo, null));
            List<RefundDetail> refundDeductList = refundDetailInfo.getRefundDeductList();
            // A null deduction list leaves only the TOP row.
            if (refundDeductList != null) {
                for (RefundDetail it : refundDeductList) {
                    list.add(new RefundDetailItemModel(RefundItemType.BOTTOM_ITEM.getType(), null, it));
                }
            }
            RefundDetailActivity context = activity;
            RefundDetailAdapter listAdapter = context.adapter;
            if (listAdapter == null) {
                listAdapter = null;
            }
            // The adapter's list is replaced, not appended to, so each success shows only the
            // latest response.
            listAdapter.items = list;
            listAdapter.notifyDataSetChanged();
            // The info is stored on the activity after the adapter refresh.
            context.refundDetailInfo = refundDetailInfo;
        }
    }
}
