/*
 * Handles the result of the address-preference request while showing a progress dialog. A non-null
 * model is published through the edit view model's preference holder; a null result instead shows
 * the my_select_delivery_address string as a toast.
 */
package com.torveria.duapp.modules.du_mall_address.vm;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_address.R;
import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.model.AddressPreferenceModel;

/**
 * 收货地址选择偏好Callback
 * <p>
 * 包含进度弹窗控制
 */
public final class AddressPreferenceCallback extends ProgressDialogCallback<AddressPreferenceModel> {

    public final BaseActivity activity;

    public final AddressEditViewModel viewModel;

    public AddressPreferenceCallback(BaseActivity baseActivity, AddressEditViewModel addressEditViewModel) {
        super(baseActivity, false);
        this.activity = baseActivity;
        this.viewModel = addressEditViewModel;
    }

    @Override
    public final void onSuccess(AddressPreferenceModel model) {
        // The base class's success handling runs before the model is inspected, for null and
        // non-null results alike.
        super.onSuccess(model);
        if (model != null) {
            // Observers of getPreference() receive the new model through this holder; a null
            // result never reaches them.
            this.viewModel.getPreference().setValue(model);
        } else {
            ToastUtils.showToast(this.activity.getString(R.string.my_select_delivery_address));
        }
    }
}
