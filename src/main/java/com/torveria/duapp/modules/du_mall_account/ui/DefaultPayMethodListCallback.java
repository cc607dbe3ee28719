/*
 * Fills DefaultPayMethodActivity with the payment methods a user may choose as default. A
 * non-empty list is stored on the activity, the selected method is applied, and the adapter
 * receives the list. A null model, a null list or an empty list shows the empty state instead.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;
import com.torveria.duapp.modules.du_mall_account.model.SupportDefaultPayMethodModel;
import com.torveria.duapp.modules.du_mall_common.model.DefaultPayMethodModel;

import java.util.List;

public final class DefaultPayMethodListCallback extends LoadingRequestCallback<SupportDefaultPayMethodModel> {
    public final DefaultPayMethodActivity activity;

    public DefaultPayMethodListCallback(DefaultPayMethodActivity defaultPayMethodActivity) {
        super(defaultPayMethodActivity, false);
        this.activity = defaultPayMethodActivity;
    }

    @Override
    public void onSuccess(SupportDefaultPayMethodModel supportDefaultPayMethodModel) {
        super.onSuccess(supportDefaultPayMethodModel);
        DefaultPayMethodActivity defaultPayMethodActivity = this.activity;
        if (supportDefaultPayMethodModel != null) {
            List<DefaultPayMethodModel> supportUserDefaultPayMethodList = supportDefaultPayMethodModel.getSupportUserDefaultPayMethodList();
            if (supportUserDefaultPayMethodList != null && !supportUserDefaultPayMethodList.isEmpty()) {
                // The list is stored on the activity first; setItems below reads it back from that
                // field.
                defaultPayMethodActivity.payMethods = supportDefaultPayMethodModel.getSupportUserDefaultPayMethodList();
                String selectedMethodCodeMapping = supportDefaultPayMethodModel.getSelectedMethodCodeMapping();
                // A missing selection code is passed as an empty string, never null.
                DefaultPayMethodActivity.selectPayMethod(defaultPayMethodActivity, selectedMethodCodeMapping == null ? "" : selectedMethodCodeMapping);
                DuDelegateInnerAdapter adapter = defaultPayMethodActivity.adapter4;
                List<DefaultPayMethodModel> list = defaultPayMethodActivity.payMethods;
                adapter.setItems(list);
                // Returning here keeps showEmpty from running after a successful fill.
                return;
            }
        }
        defaultPayMethodActivity.showEmpty();
    }
}
