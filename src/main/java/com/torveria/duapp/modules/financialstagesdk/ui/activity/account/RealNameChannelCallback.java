/*
 * Bridges the real-name channel request into a suspended coroutine. The caller is resumed with the
 * channel only when there is a choice to offer, and with null otherwise, including on a business
 * error.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.financialstagesdk.model.CertificateItemModel;
import com.torveria.duapp.modules.financialstagesdk.model.RealNameChannel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CancellableContinuation;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class RealNameChannelCallback extends ToastErrorCallback<RealNameChannel> {
    public final CancellableContinuation<RealNameChannel> continuation;

    public RealNameChannelCallback(RealNameAuthenticationActivityV2 activity, CancellableContinuation<RealNameChannel> continuation) {
        super(activity);
        this.continuation = continuation;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        // Resuming with null lets the caller continue as if no channel choice existed. The null
        // second argument means no cancellation handler is given.
        this.continuation.resume(null, null);
    }

    @Override
    public final void onSuccess(RealNameChannel result) {
        CancellableContinuation<RealNameChannel> it = this.continuation;
        // a channel is only offered when mobile verification exists and there is more than one option
        boolean hasChoice = false;
        if (result != null && result.getHasMobile()) {
            List<CertificateItemModel> buttons = result.getButtons();
            if (buttons == null) {
                buttons = CollectionsKt.emptyList();
            }
            // For example, hasMobile with buttons [face] resumes with null, while [mobile, face]
            // resumes with the result. Null buttons count as an empty list.
            if (buttons.size() > 1) {
                hasChoice = true;
            }
        }
        // Unlike onBzError, this path does not call the superclass; each path resumes the
        // continuation once.
        it.resume(hasChoice ? result : null, null);
    }
}
