/*
 * Handles the success of a default pay method setting request by showing a toast and closing the
 * dialog.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;

import org.jetbrains.annotations.Nullable;

public final class DefaultPayMethodSettingSubscriber extends ProgressDialogCallback<Object> {
    public final DefaultPayMethodSettingDialog dialog;

    public DefaultPayMethodSettingSubscriber(FragmentActivity activity, DefaultPayMethodSettingDialog dialog) {
        super(activity, false);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(@Nullable Object data) {
        // The parent's success handling runs first, then the toast with a fixed string resource,
        // then the dialog is dismissed.
        super.onSuccess(data);
        ToastUtils.showToast(ResourceExtensionsKt.getStringRes(2131756285));
        dialog.dismiss();
    }
}
