/*
 * Wraps another bundle-list callback. Successful models pass through
 * HawkFacade.INSTANCE.mapV2BundleFields before they reach the delegate, and business errors go to
 * the delegate unchanged.
 */
package com.torveria.duapp.libs.du_hawk.api;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.hawk.model.HawkBundleListModel;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class HawkBundleListCallback extends ToastErrorCallback<HawkBundleListModel> {
    public final ToastErrorCallback<HawkBundleListModel> delegate;

    public HawkBundleListCallback(ToastErrorCallback<HawkBundleListModel> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        delegate.onBzError(simpleErrorMsg);
    }

    @Override
    public final void onSuccess(HawkBundleListModel hawkBundleListModel) {
        // The delegate receives the mapped model, not the one the network layer delivered. Neither
        // override calls the base class.
        HawkBundleListModel mapped = HawkFacade.INSTANCE.mapV2BundleFields(hawkBundleListModel);
        delegate.onSuccess(mapped);
    }
}
