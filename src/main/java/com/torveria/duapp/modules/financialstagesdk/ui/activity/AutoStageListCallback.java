/*
 * Applies an auto-stage record list response to FsAutoStageRecordListActivity. isRefresh is fixed
 * at construction and decides the list path: a refresh replaces the adapter's items or shows the
 * empty view, while a load-more appends to them. On success it also sets the toolbar title, the
 * customer service jump URL and the customer service icon. On a business error it fills the error
 * view's hint and button, choosing the network texts when the inherited isNetError flag is set.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsAutoStageRecordListBinding;
import com.torveria.duapp.modules.financialstagesdk.model.AutoStageRecordItem;
import com.torveria.duapp.modules.financialstagesdk.model.AutoStageRecordListModel;
import com.torveria.duapp.modules.financialstagesdk.model.CustomerServiceInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;

import api.model.SimpleErrorMsg;
import app.resource.ResourceStrings;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AutoStageListCallback extends BaseCoreListenerCallback {
    public final FsAutoStageRecordListActivity ownerActivity;
    /**
     * true replaces the list and toggles between the data and empty views; false appends to the
     * existing items.
     */
    public final boolean isRefresh;

    public AutoStageListCallback(FsAutoStageRecordListActivity ownerActivity, boolean showProgressBar, boolean isRefresh) {
        super(ownerActivity, showProgressBar);
        this.ownerActivity = ownerActivity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errModel) {
        super.onBzError(errModel);
        ActivityFsAutoStageRecordListBinding binding = ownerActivity.binding;
        View errorView = (binding == null ? null : binding).errorView;
        String str = errModel == null ? null : errModel.msg;
        if (str == null) {
            str = "";
        }
        // isNetError is inherited from BaseCoreListenerCallback and is read only after
        // super.onBzError has run.
        boolean isNetError = this.isNetError;
        TextView textView = errorView.findViewById(R.id.networkErrorHint);
        TextView button = errorView.findViewById(R.id.networkErrorBt);
        // A network error shows two fixed texts and drops the server message. Any other error
        // shows the server message, or an empty hint when there is none, with a fixed button text.
        if (isNetError) {
            DismissDialogListener.setTwoResourceTexts(2131755581, textView, 2131755582, button);
        } else {
            DismissDialogListener.setErrorText(textView, str, 2131755583, button);
        }
    }

    @Override
    public final void onSuccess(Object t) {
        final AutoStageRecordListModel autoStageRecordListModel = (AutoStageRecordListModel) t;
        super.onSuccess(autoStageRecordListModel);
        // A null model or a finished activity returns before any view is touched, including the
        // layout calls at the end.
        if (autoStageRecordListModel == null) {
            return;
        }
        final FsAutoStageRecordListActivity fsAutoStageRecordListActivity = ownerActivity;
        if (!ViewAliveKt.isActivityAlive(fsAutoStageRecordListActivity)) {
            return;
        }
        String navigationBar = autoStageRecordListModel.getNavigationBar();
        ActivityFsAutoStageRecordListBinding binding = fsAutoStageRecordListActivity.binding;
        (binding == null ? null : binding).toolbar.setTitle(navigationBar == null ? ResourceStrings.getString(2131755306) : navigationBar);
        CustomerServiceInfo customerServiceCenter = autoStageRecordListModel.getCustomerServiceCenter();
        // jumpUrl is kept on the activity; with no customer service info it becomes null and the
        // icon below is loaded with a null URL.
        fsAutoStageRecordListActivity.jumpUrl = customerServiceCenter == null ? null : customerServiceCenter.getUrl();
        ActivityFsAutoStageRecordListBinding binding2 = fsAutoStageRecordListActivity.binding;
        DuImageLoaderView duImageLoaderView = (binding2 == null ? null : binding2).ivCustomerService;
        CustomerServiceInfo customerServiceCenter2 = autoStageRecordListModel.getCustomerServiceCenter();
        duImageLoaderView.loadUrl(customerServiceCenter2 != null ? customerServiceCenter2.getIconUrl() : null).start();
        List<AutoStageRecordItem> records = autoStageRecordListModel.getRecords();
        if (isRefresh) {
            // A null or empty record list switches to the empty view without calling setItems, so
            // the adapter keeps whatever items it held before.
            if (records != null && !records.isEmpty()) {
                fsAutoStageRecordListActivity.showDataView();
                DuDelegateInnerAdapter duDelegateInnerAdapter = fsAutoStageRecordListActivity.mAdapter;
                (duDelegateInnerAdapter == null ? null : duDelegateInnerAdapter).setItems(records);
            } else {
                fsAutoStageRecordListActivity.showEmptyView();
            }
            // The refresh path ends with a() and the load-more path with j(); both then call
            // t(true).
            ActivityFsAutoStageRecordListBinding binding3 = fsAutoStageRecordListActivity.binding;
            (binding3 == null ? null : binding3).smartLayout.a();
            ActivityFsAutoStageRecordListBinding binding4 = fsAutoStageRecordListActivity.binding;
            (binding4 == null ? null : binding4).smartLayout.t(true);
            return;
        }
        // Only a non-null list is appended; an empty one appends nothing but still reaches the
        // layout calls.
        if (records != null) {
            DuDelegateInnerAdapter duDelegateInnerAdapter2 = fsAutoStageRecordListActivity.mAdapter;
            (duDelegateInnerAdapter2 == null ? null : duDelegateInnerAdapter2).appendItems(records);
        }
        ActivityFsAutoStageRecordListBinding binding5 = fsAutoStageRecordListActivity.binding;
        (binding5 == null ? null : binding5).smartLayout.j();
        ActivityFsAutoStageRecordListBinding binding6 = fsAutoStageRecordListActivity.binding;
        (binding6 == null ? null : binding6).smartLayout.t(true);
    }
}
